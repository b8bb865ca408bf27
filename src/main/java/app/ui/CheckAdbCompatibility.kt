/*
 * Checks whether the welcome flow can go on by running CheckAdbPermission on the IO dispatcher and
 * waiting for its result. If the check passes, the stage moves on. If it fails, the loading view
 * is replaced by an error view and a dialog is shown.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.snaggle.ksw_toolkit.R
import tech.snaggle.ksw_toolkit.Welcome
import android.app.AlertDialog

suspend fun Welcome.CheckAdbCompatibility(scope: CoroutineScope) {
    var result = false
    // join() suspends until the IO job ends, so result is read only after CheckAdbPermission has
    // set it.
    scope.launch(Dispatchers.IO) {
        result = CheckAdbPermission()
    }.join()
    if (result) {
        // The stage is changed before nextStage() is called.
        viewModel.stage = 'C'
        nextStage()
    } else {
        binding.loadingLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.VISIBLE
        // The same message goes into the error text, with a fixed code appended, and into the
        // dialog.
        binding.errorText.text = getString(R.string.app_not_compatible_adb) + "\n\nError: 103"
        AlertDialog.Builder(this@CheckAdbCompatibility, R.style.alertDialogNight)
            .setTitle(R.string.app_not_supported)
            .setMessage(R.string.app_not_compatible_adb)
            .setNeutralButton(
                getString(R.string.close),
                DialogCloseListener(this@CheckAdbCompatibility),
            )
            .setIcon(android.R.drawable.stat_notify_error)
            .create()
            .show()
    }
}
