/*
 * Supplies spinner rows that show an app's icon and label, drawing labels whose id is in
 * selectedIds in normal white and the rest in grey italics. Both the closed spinner and its
 * drop-down list go through bindView, so they look the same.
 */
package app.ui.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import spinner.AppSpinnerItem;

import tech.snaggle.ksw_toolkit.R;

public final class AppSpinnerAdapter extends ArrayAdapter<AppSpinnerItem> {
    public final ArrayList items;
    /**
     * Ids of the items to draw as selected, matched against item.id with contains; the list starts
     * empty, so every row starts grey.
     */
    public final ArrayList selectedIds;

    public AppSpinnerAdapter(Context context, ArrayList items) {
        super(context, 0, items);
        this.items = items;
        this.selectedIds = new ArrayList();
    }

    public final View bindView(int i, View view, ViewGroup viewGroup) {
        // A recycled row passed in is reused as it is, and a new one is inflated only when none is
        // given.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.apps_spinner, viewGroup, false);
        }
        AppSpinnerItem item = (AppSpinnerItem) getItem(i);
        // When getItem returns null the view is returned unchanged, so a reused row keeps whatever
        // it showed last.
        if (item != null) {
            ((ImageView) view.findViewById(R.id.apps_list_icon)).setBackground(item.icon);
            // Selected entries are shown in white, the others in grey italics
            if (this.selectedIds.contains(item.id)) {
                TextView textView = (TextView) view.findViewById(R.id.apps_list_text);
                textView.setText(item.label);
                Context context = textView.getContext();
                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                // Each branch sets both colour and style because a reused view may carry the other state.
                textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            } else {
                TextView textView2 = (TextView) view.findViewById(R.id.apps_list_text);
                textView2.setText(item.label);
                Context context2 = textView2.getContext();
                textView2.setTextColor(ContextCompat.getColor(context2, R.color.grey));
                textView2.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
            }
        }
        return view;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // The drop-down rows use the same layout and styling as the closed spinner.
        return bindView(i, view, viewGroup);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        return bindView(i, view, viewGroup);
    }
}
