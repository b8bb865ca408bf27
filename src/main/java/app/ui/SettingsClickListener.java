/*
 * Handles clicks on the Settings screen, with one action code per listener. Code 0 resets the
 * service settings and stores local defaults. Code 1 copies the crash-log switch to three places.
 * Code 2 asks the service to reboot. Code 3 exports the configuration to an internal file and
 * shares it through a content Uri. Code 4 opens the import picker, and any other code finishes the
 * screen. Every service call goes through the Settings view model, and its late-initialized fields
 * throw if they are read too early.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import app.ui.layouts.SettingsBinding;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import prefs.PreferenceDefaults;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.ISettings;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.Settings;
import viewmodel.SettingsViewModel;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final Settings settings;

    public SettingsClickListener(Settings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    /**
     * Checked exceptions from file writing, path resolution and binder calls are rethrown
     * unchanged through sneakyThrow.
     */
    @Override
    public final void onClick(View view) {
        try {
            switch (this.action) {
                case 0:
                    Settings settings = this.settings;
                    int marker = Settings.CLASS_MARKER;
                    SettingsViewModel settingsViewModel = settings.viewModel;
                    if (settingsViewModel != null) {
                        IKSWToolKitService iKSWToolKitService = settingsViewModel.toolKitService;
                        Intrinsics.checkNotNull(iKSWToolKitService);
                        // The service is reset first. The five local values below are written only
                        // if that call returns without throwing.
                        iKSWToolKitService.getSettingsControl().resetSettings();
                        PreferenceDefaults preferenceDefaults = new PreferenceDefaults(settings);
                        preferenceDefaults.putInt("Mode_key", 0);
                        preferenceDefaults.putInt("Map_key", 0);
                        preferenceDefaults.putInt("phone_key", 1);
                        preferenceDefaults.putInt("Voice_key", 2);
                        preferenceDefaults.putInt("Backlight_auto_set", 1);
                        // loadSettings runs only after both the service and the local values have
                        // been reset.
                        settings.loadSettings();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                case 1:
                    Settings settings2 = this.settings;
                    int marker2 = Settings.CLASS_MARKER;
                    SettingsViewModel settingsViewModel2 = settings2.viewModel;
                    if (settingsViewModel2 != null) {
                        IKSWToolKitService iKSWToolKitService2 = settingsViewModel2.toolKitService;
                        Intrinsics.checkNotNull(iKSWToolKitService2);
                        ISettings settingsControl = iKSWToolKitService2.getSettingsControl();
                        SettingsBinding settingsBinding = settings2.binding;
                        if (settingsBinding != null) {
                            // The same switch state goes to three places: the service under
                            // uploadCrashLog, the private shared preferences under
                            // allowSubmittingCrashlogs, and the logger's collection flag. binding
                            // is read again before each write, and each read throws if binding has
                            // not been set.
                            settingsControl.setBoolean("uploadCrashLog", settingsBinding.crashLogSwitch.isChecked());
                            // Mode 0 is MODE_PRIVATE. apply() below saves the change
                            // asynchronously.
                            SharedPreferences.Editor edit = settings2.getSharedPreferences("tech.snaggle.ksw_toolkit.preferences", 0).edit();
                            SettingsBinding settingsBinding2 = settings2.binding;
                            if (settingsBinding2 != null) {
                                edit.putBoolean("allowSubmittingCrashlogs", settingsBinding2.crashLogSwitch.isChecked());
                                edit.apply();
                                AppLogger crashReporting = AppLogger.getInstance();
                                SettingsBinding settingsBinding3 = settings2.binding;
                                if (settingsBinding3 != null) {
                                    crashReporting.setCrashlyticsCollectionEnabled(settingsBinding3.crashLogSwitch.isChecked());
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                case 2:
                    Settings settings3 = this.settings;
                    int marker3 = Settings.CLASS_MARKER;
                    SettingsViewModel settingsViewModel3 = settings3.viewModel;
                    if (settingsViewModel3 != null) {
                        IKSWToolKitService iKSWToolKitService3 = settingsViewModel3.toolKitService;
                        Intrinsics.checkNotNull(iKSWToolKitService3);
                        // The service receives the reboot call and nothing else is done here.
                        iKSWToolKitService3.reboot();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                case 3:
                    Settings settings4 = this.settings;
                    int marker4 = Settings.CLASS_MARKER;
                    // The export file is in the app's internal files directory. FileWriter(String)
                    // truncates it, so each click replaces the previous export.
                    String str = settings4.getFilesDir() + "/KSW-ToolKit.json";
                    FileWriter fileWriter = new FileWriter(str);
                    try {
                        SettingsViewModel settingsViewModel4 = settings4.viewModel;
                        if (settingsViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        IKSWToolKitService iKSWToolKitService4 = settingsViewModel4.toolKitService;
                        Intrinsics.checkNotNull(iKSWToolKitService4);
                        fileWriter.write(iKSWToolKitService4.getConfig());
                    } catch (Throwable error) {
                        CloseableKt.closeFinally(fileWriter, error);
                        throw error;
                    }
                    // The writer is closed before the share intent is built, so the full
                    // configuration is on disk before another app reads it.
                    CloseableKt.closeFinally(fileWriter, null);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/json");
                    File file = new File(str);
                    // Builds the content Uri by hand from the path strategy's configured roots and
                    // authority, instead of asking for a Uri directly.
                    FileProvider.SimplePathStrategy pathStrategy = FileProvider.getPathStrategy(settings4, "tech.snaggle.ksw_toolkit.provider");
                    try {
                        String canonicalPath = file.getCanonicalPath();
                        Map.Entry entry = null;
                        // Keeps the root with the longest path that is a prefix of the canonical
                        // path. For example, with the roots /data/x/files and /data/x/files/out,
                        // the file /data/x/files/out/c.json matches both roots and the longer one
                        // wins.
                        for (Map.Entry entry2 : (Set<Map.Entry>) pathStrategy.mRoots.entrySet()) {
                            String path = ((File) entry2.getValue()).getPath();
                            if (canonicalPath.startsWith(path) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                                entry = entry2;
                            }
                        }
                        if (entry != null) {
                            String path2 = ((File) entry.getValue()).getPath();
                            // Removes the root and its separator. The root /data/x/files and the
                            // file /data/x/files/c.json give c.json. A root that already ends in
                            // '/' skips only its own length.
                            String substring = canonicalPath.substring(path2.endsWith("/") ? path2.length() : path2.length() + 1);
                            // The path is the encoded root name, a slash, and then the relative
                            // path encoded with '/' kept, so each directory level stays a separate
                            // Uri segment.
                            Uri.Builder uriBuilder = new Uri.Builder().scheme("content").authority(pathStrategy.mAuthority).encodedPath(Uri.encode((String) entry.getKey()) + '/' + Uri.encode(substring, "/"));
                            intent.putExtra("android.intent.extra.STREAM", uriBuilder.build());
                            // The Uri is attached as the stream extra, and a chooser titled
                            // export_config lets the user pick the receiving app.
                            settings4.startActivity(Intent.createChooser(intent, settings4.getString(R.string.export_config)));
                            return;
                        }
                        // A file that lies under no configured root cannot be mapped to a Uri, so
                        // nothing is shared.
                        throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
                    } catch (IOException e) {
                        // A failure to resolve the canonical path is reported as
                        // IllegalArgumentException naming the file.
                        throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                    }
                case 4:
                    Settings settings5 = this.settings;
                    int marker5 = Settings.CLASS_MARKER;
                    ActivityResultLauncher launcher = settings5.importResultLauncher;
                    if (launcher != null) {
                        launcher.launch("*/*");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("importResultLauncher");
                        throw null;
                    }
                default:
                    Settings settings6 = this.settings;
                    int marker6 = Settings.CLASS_MARKER;
                    // Any code outside 0 to 4 closes the Settings screen.
                    settings6.finish();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the original throwable escapes unwrapped and
        // undeclared.
        throw (T) thrown;
    }
}
