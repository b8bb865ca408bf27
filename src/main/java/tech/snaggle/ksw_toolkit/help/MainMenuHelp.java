/*
 * Shows the main menu's help as one padded text view that fills the activity, under the help
 * title.
 */
package tech.snaggle.ksw_toolkit.help;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import tech.snaggle.ksw_toolkit.R;

/** Plain help screen of the main menu. */
public class MainMenuHelp extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.main_menu_help);
        TextView text = new TextView(this);
        // Turns 16 dp into whole pixels, cut down: at density 2 that gives 32 px of padding on
        // each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(R.string.main_menu_help_text);
        setContentView(text);
    }
}
