/*
 * Handles clicks and focus for one app row and writes the choice back into the shared fields of
 * AppSelectAdapter. In multi-choice mode a click toggles the row's checkbox and its entry in
 * checkedPositions. Otherwise it moves the single radio selection from the previously selected
 * holder to this one. Either way the chosen entry is reported 250 ms later by a
 * DelayedSelectRunnable posted to the main thread; focus changes only recolour the buttons.
 */
package app.ui.filter;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tech.snaggle.ksw_toolkit.R;

public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    public final AppSelectAdapter adapter;
    public final CheckBox checkBox;
    public final AppClickListener clickListener;
    public final ImageView icon;
    public final View layout;
    public final TextView label;
    public final RadioButton radioButton;

    public AppViewHolder(AppSelectAdapter appSelectAdapter, View view, AppClickListener onClickListener) {
        super(view);
        this.adapter = appSelectAdapter;
        this.clickListener = onClickListener;
        this.layout = view.findViewById(R.id.apps_list_layout);
        View findViewById = view.findViewById(R.id.apps_list_icon);
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.apps_list_text);
        this.label = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.apps_list_radioBtn);
        this.radioButton = (RadioButton) findViewById3;
        View findViewById4 = view.findViewById(R.id.apps_list_checkBox);
        this.checkBox = (CheckBox) findViewById4;
        // The whole row, not just its button, receives clicks and focus.
        view.setOnClickListener(this);
        view.setOnFocusChangeListener(this);
    }

    @Override
    public final void onClick(View view) {
        AppSelectAdapter appSelectAdapter = this.adapter;
        CompoundButton view2 = null;
        if (appSelectAdapter.selectionMode) {
            CompoundButton view3 = this.checkBox;
            view3.setChecked(true ^ view3.isChecked());
            // The clicked checkbox gets the selected tint even when this click unticks it;
            // onFocusChange greys it once focus leaves.
            ColorStateList colorStateList = appSelectAdapter.selectedTint;
            view3.setButtonTintList(colorStateList);
            // The position of the latest click is stored whether it ticked or unticked the row,
            // and this is the position the delayed runnable reports.
            appSelectAdapter.selectedPosition = Integer.valueOf(c());
            if (view3.isChecked()) {
                appSelectAdapter.checkedPositions.add(Integer.valueOf(c()));
            } else {
                // Integer.valueOf selects remove(Object), so the matching position value is
                // removed rather than the element at that index.
                appSelectAdapter.checkedPositions.remove(Integer.valueOf(c()));
            }
            // Reporting runs 250 ms after the click on the main looper and reads selectedPosition
            // at that moment, not now.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedSelectRunnable(appSelectAdapter, this, 0), 250L);
            return;
        }
        // Single selection: uncheck the previously selected row first
        AppViewHolder appViewHolder = appSelectAdapter.selectedHolder;
        if (appViewHolder != null) {
            view2 = appViewHolder.radioButton;
        }
        if (view2 != null) {
            view2.setChecked(false);
        }
        AppViewHolder appViewHolder2 = appSelectAdapter.selectedHolder;
        if (appViewHolder2 != null) {
            View view4 = appViewHolder2.radioButton;
            if (view4 != null) {
                // Skips the unchecking animation so the old radio button shows its new state at
                // once.
                view4.jumpDrawablesToCurrentState();
            }
        }
        this.radioButton.setChecked(true);
        appSelectAdapter.selectedHolder = this;
        appSelectAdapter.selectedPosition = Integer.valueOf(c());
        View view5 = this.layout;
        if (view5 != null) {
            view5.setBackgroundResource(R.drawable.ksw_id7_itme_select_bg_focused);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedSelectRunnable(appSelectAdapter, this, 1), 250L);
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        RadioButton radioButton = this.radioButton;
        CheckBox checkBox = this.checkBox;
        AppSelectAdapter appSelectAdapter = this.adapter;
        if (z) {
            ColorStateList colorStateList = appSelectAdapter.selectedTint;
            radioButton.setButtonTintList(colorStateList);
            ColorStateList colorStateList2 = appSelectAdapter.selectedTint;
            checkBox.setButtonTintList(colorStateList2);
            return;
        }
        ColorStateList colorStateList3 = appSelectAdapter.unselectedTint;
        radioButton.setButtonTintList(colorStateList3);
        // A checked box keeps the selected tint after losing focus, which matches how binding
        // tints checked boxes.
        if (checkBox.isChecked()) {
            return;
        }
        ColorStateList colorStateList4 = appSelectAdapter.unselectedTint;
        checkBox.setButtonTintList(colorStateList4);
    }
}
