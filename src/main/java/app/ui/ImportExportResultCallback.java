/*
 * Handles the Uri returned by a document picker on the Settings screen. Action 0 exports: it
 * writes the service's configuration string to the chosen document. Any other action imports: it
 * reads the document, joins its lines and hands the result to the service, then reloads the
 * settings. In both directions a null Uri returns at once without touching anything, and the
 * reader or writer is closed before its file descriptor. An empty file or a failing setConfig
 * shows a dialog instead of changing anything.
 */
package app.ui;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.Settings;
import viewmodel.SettingsViewModel;

public final class ImportExportResultCallback implements ActivityResultCallback {
    /**
     * Fixed at construction: 0 selects export, and every other value selects import.
     */
    public final int action;
    public final Settings settings;

    public ImportExportResultCallback(Settings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    /**
     * obj is cast to Uri in both branches. I/O and binder exceptions, including checked ones,
     * leave this method through sneakyThrow.
     */
    @Override
    public final void onActivityResult(Object obj) {
        try {
            switch (this.action) {
                case 0:
                    Uri uri = (Uri) obj;
                    Settings settings = this.settings;
                    int marker = Settings.CLASS_MARKER;
                    if (uri != null) {
                        // The document is opened in write mode, so the exported text goes to the
                        // start of the document.
                        ParcelFileDescriptor openFileDescriptor = settings.getContentResolver().openFileDescriptor(uri, "w");
                        try {
                            FileWriter fileWriter = new FileWriter(openFileDescriptor != null ? openFileDescriptor.getFileDescriptor() : null);
                            try {
                                SettingsViewModel settingsViewModel = settings.viewModel;
                                // viewModel is a late-initialized property, so reading it before
                                // Settings has set it throws UninitializedPropertyAccessException.
                                if (settingsViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                IKSWToolKitService iKSWToolKitService = settingsViewModel.toolKitService;
                                // Throws if toolKitService is still null, before anything is
                                // written.
                                Intrinsics.checkNotNull(iKSWToolKitService);
                                // The whole configuration is written as one string from
                                // getConfig().
                                fileWriter.write(iKSWToolKitService.getConfig());
                            } catch (Throwable error) {
                                // closeFinally closes the writer and attaches any failure from
                                // close to error as a suppressed exception, then error is
                                // rethrown.
                                CloseableKt.closeFinally(fileWriter, error);
                                throw error;
                            }
                            // On both the success and failure paths, the writer is passed to
                            // closeFinally before the descriptor, inner before outer.
                            CloseableKt.closeFinally(fileWriter, null);
                        } catch (Throwable error) {
                            CloseableKt.closeFinally(openFileDescriptor, error);
                            throw error;
                        }
                        CloseableKt.closeFinally(openFileDescriptor, null);
                        return;
                    } else {
                        return;
                    }
                default:
                    Uri uri2 = (Uri) obj;
                    Settings settings2 = this.settings;
                    int marker2 = Settings.CLASS_MARKER;
                    if (uri2 != null) {
                        // The document is opened in read mode for import.
                        ParcelFileDescriptor openFileDescriptor2 = settings2.getContentResolver().openFileDescriptor(uri2, "r");
                        List lines;
                        try {
                            FileReader fileReader = new FileReader(openFileDescriptor2 != null ? openFileDescriptor2.getFileDescriptor() : null);
                            try {
                                // readLines collects every line of the file with its line
                                // terminators removed.
                                lines = TextStreamsKt.readLines(fileReader);
                            } catch (Throwable error) {
                                CloseableKt.closeFinally(fileReader, error);
                                throw error;
                            }
                            CloseableKt.closeFinally(fileReader, null);
                        } catch (Throwable error) {
                            CloseableKt.closeFinally(openFileDescriptor2, error);
                            throw error;
                        }
                        CloseableKt.closeFinally(openFileDescriptor2, null);
                        // An empty file produces no lines. It shows the file_empty alert and never
                        // reaches setConfig or loadSettings.
                        if (lines.isEmpty()) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(settings2, R.style.alertDialogNight);
                            dialogBuilder.setTitle(R.string.import_config);
                            dialogBuilder.setMessage(R.string.file_empty);
                            dialogBuilder.show();
                            return;
                        }
                        // The lines are joined with nothing between them, so a file with the lines
                        // "{" and "}" yields "{}".
                        String str = "";
                        Iterator iterator = lines.iterator();
                        while (iterator.hasNext()) {
                            // The lines are folded together in file order with
                            // string concatenation.
                            str = str + (String) iterator.next();
                        }
                        // Only setConfig and the success toast are inside this try. Any Exception
                        // here, including an uninitialized viewModel or a null service, shows
                        // failed_import with the exception's message and skips loadSettings.
                        try {
                            SettingsViewModel settingsViewModel2 = settings2.viewModel;
                            if (settingsViewModel2 != null) {
                                IKSWToolKitService iKSWToolKitService2 = settingsViewModel2.toolKitService;
                                Intrinsics.checkNotNull(iKSWToolKitService2);
                                iKSWToolKitService2.setConfig(str);
                                Toast.makeText(settings2, R.string.import_successful, Toast.LENGTH_SHORT).show();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } catch (Exception e) {
                            AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(settings2, R.style.alertDialogNight);
                            errorDialogBuilder.setTitle(R.string.import_config);
                            errorDialogBuilder.setMessage(settings2.getString(R.string.failed_import, new Object[]{e.getMessage()}));
                            errorDialogBuilder.show();
                            return;
                        }
                        // Runs only after setConfig returned normally, so the screen reloads only
                        // after an import has been applied.
                        settings2.loadSettings();
                        return;
                    } else {
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
