// Stands in for Material's drop-down menu end-icon delegate of a text field: autoCompleteTextView is the
// text view the field edits, endIconView the end icon whose accessibility importance TouchExplorationListener sets.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.TextView;

public class DropdownMenuEndIconDelegate {
    public TextView autoCompleteTextView;
    public View endIconView;
}
