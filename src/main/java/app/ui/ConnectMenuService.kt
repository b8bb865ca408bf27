/*
 * Binds the main menu to the toolkit's core service and suspends until the
 * ServiceConnectionHandler resumes. The service interface, or null, is stored in
 * viewModel.service, and ConnectMenuService2 then runs on the main dispatcher.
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
import tech.snaggle.ksw_toolkit.MainMenu

suspend fun MainMenu.ConnectMenuService() {
    viewModel.service = suspendCancellableCoroutine<IKSWToolKitService?> { coroutine ->
        try {
            val intent =
                Intent().setComponent(
                    ComponentName(
                        "tech.snaggle.ksw_toolkit.wits.service",
                        "tech.snaggle.ksw_toolkit.core.service.CoreService",
                    ),
                )
            // Only this bind passes a MenuServiceCallback to the handler. The other connect
            // functions pass null.
            bindService(
                intent,
                ServiceConnectionHandler(
                    coroutine,
                    this@ConnectMenuService,
                    MenuServiceCallback(this@ConnectMenuService),
                ),
                Int.MIN_VALUE,
            )
        } catch (e: Exception) {
            // If binding throws, viewModel.service becomes null and ConnectMenuService2 still
            // runs.
            coroutine.resume(null)
        }
    }

    // The service is assigned before this switch, so it is already set when ConnectMenuService2
    // starts.
    withContext(Dispatchers.Main) {
        ConnectMenuService2()
    }
}
