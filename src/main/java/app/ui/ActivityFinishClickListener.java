/*
 * A dialog button listener that finishes the activity it was built with, whichever button was
 * pressed. The which argument is ignored, and the action code only decides which activity type the
 * stored reference is cast to before finish() is called.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import tech.snaggle.ksw_toolkit.AutoVolumeConfig;
import tech.snaggle.ksw_toolkit.ButtonMapper;
import tech.snaggle.ksw_toolkit.McuReader;
import tech.snaggle.ksw_toolkit.ScreenTuner;
import tech.snaggle.ksw_toolkit.Settings;
import tech.snaggle.ksw_toolkit.SystemTweaks;

public final class ActivityFinishClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Activity activity;

    public ActivityFinishClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        // Codes 0 to 5 each cast to one specific activity type, and any other code calls finish()
        // without a cast. A code that does not match the activity's real type throws
        // ClassCastException instead of finishing.
        switch (this.action) {
            case 0:
                ((AutoVolumeConfig) activity).finish();
                return;
            case 1:
                ((ButtonMapper) activity).finish();
                return;
            case 2:
                ((McuReader) activity).finish();
                return;
            case 3:
                ((ScreenTuner) activity).finish();
                return;
            case 4:
                ((Settings) activity).finish();
                return;
            case 5:
                ((SystemTweaks) activity).finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
