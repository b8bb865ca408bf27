/*
 * Binds the system tweaks screen to the toolkit's core service and suspends until the
 * ServiceConnectionHandler resumes with the service interface or null. It then passes that result
 * to ConnectSystemTweaks2 on the main dispatcher.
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
import tech.snaggle.ksw_toolkit.SystemTweaks

suspend fun SystemTweaks.ConnectSystemTweaks() {
    val service =
        suspendCancellableCoroutine<IKSWToolKitService?> { coroutine ->
            try {
                // The explicit component means only that package's CoreService can match the
                // intent.
                val intent =
                    Intent().setComponent(
                        ComponentName(
                            "tech.snaggle.ksw_toolkit.wits.service",
                            "tech.snaggle.ksw_toolkit.core.service.CoreService",
                        ),
                    )
                bindService(
                    intent,
                    ServiceConnectionHandler(coroutine, this@ConnectSystemTweaks, null),
                    Int.MIN_VALUE,
                )
            } catch (e: Exception) {
                // If binding throws, the coroutine resumes with null, and ConnectSystemTweaks2
                // receives null instead of never being called.
                coroutine.resume(null)
            }
        }
    withContext(Dispatchers.Main) {
        ConnectSystemTweaks2(service)
    }
}
