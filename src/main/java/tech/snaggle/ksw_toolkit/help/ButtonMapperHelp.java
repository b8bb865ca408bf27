/*
 * Shows the button mapper's help as one padded text view that fills the activity, under the help
 * title.
 */
package tech.snaggle.ksw_toolkit.help;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import tech.snaggle.ksw_toolkit.R;

/* Help screen of the button mapper: its title and one text. */
public class ButtonMapperHelp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.button_mapper_help);
        TextView text = new TextView(this);
        // Turns 16 dp into whole pixels, cut down: at density 1.5 that gives 24 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(R.string.button_mapper_help_text);
        setContentView(text);
    }
}
