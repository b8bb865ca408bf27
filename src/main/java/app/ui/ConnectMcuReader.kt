/*
 * Binds the MCU reader to the toolkit's core service and suspends until the
 * ServiceConnectionHandler resumes with the service interface or null. It then calls
 * ConnectMcuReader2 with that value on the main dispatcher.
 */
package app.ui

import android.content.ComponentName
import android.content.Intent
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import service.ServiceConnectionHandler
import tech.snaggle.ksw_toolkit.IKSWToolKitService
import tech.snaggle.ksw_toolkit.McuReader

suspend fun McuReader.ConnectMcuReader() {
    val service =
        suspendCancellableCoroutine<IKSWToolKitService?> { coroutine ->
            try {
                // The explicit package and class name point the intent at that single service
                // component.
                val intent =
                    Intent().setComponent(
                        ComponentName(
                            "tech.snaggle.ksw_toolkit.wits.service",
                            "tech.snaggle.ksw_toolkit.core.service.CoreService",
                        ),
                    )
                bindService(
                    intent,
                    ServiceConnectionHandler(coroutine, this@ConnectMcuReader, null),
                    Int.MIN_VALUE,
                )
            } catch (e: Exception) {
                // If binding throws, the coroutine resumes with null instead of suspending, and
                // ConnectMcuReader2 receives null.
                coroutine.resume(null)
            }
        }
    withContext(Dispatchers.Main) { ConnectMcuReader2(service) }
}
