/*
 * Binds to the toolkit's core service by explicit component and suspends until the
 * ServiceConnectionHandler resumes with the service interface or null. It then passes that value
 * to ConnectButtonMapper2 on the main dispatcher.
 */
package app.ui

import android.content.ComponentName
import android.content.Intent
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import service.ServiceConnectionHandler
import tech.snaggle.ksw_toolkit.ButtonMapper
import tech.snaggle.ksw_toolkit.IKSWToolKitService

suspend fun ButtonMapper.ConnectButtonMapper() {
    val service =
        suspendCancellableCoroutine<IKSWToolKitService?> { coroutine ->
            try {
                // Naming both the package and the class makes the intent target that one service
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
                    ServiceConnectionHandler(coroutine, this@ConnectButtonMapper, null),
                    Int.MIN_VALUE,
                )
            } catch (e: Exception) {
                // If binding throws, the coroutine resumes with null, so ConnectButtonMapper2
                // still runs, with a null service.
                coroutine.resume(null)
            }
        }
    withContext(Dispatchers.Main) { ConnectButtonMapper2(service) }
}
