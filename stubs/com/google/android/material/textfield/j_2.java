// Stands in for Material's drop-down menu end-icon delegate of a text field: h is the text view
// the field edits, d the end icon view whose accessibility importance TouchExplorationListener sets.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.TextView;

public class j_2 {
    public TextView h;
    public View d;
}
