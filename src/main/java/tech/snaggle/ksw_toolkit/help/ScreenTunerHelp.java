/*
 * Shows the screen tuner's help as one padded text view that fills the activity, under the help
 * title.
 */
package tech.snaggle.ksw_toolkit.help;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import tech.snaggle.ksw_toolkit.R;

/* Help screen of the screen tuner: its title and one text. */
public class ScreenTunerHelp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.screen_tuner_help);
        TextView text = new TextView(this);
        // Turns 16 dp into whole pixels, cut down: at density 1.5 that gives 24 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(R.string.screen_tuner_help_text);
        setContentView(text);
    }
}
