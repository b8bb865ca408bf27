/*
 * Binds a list of app entries into rows that show an icon, a label, and either a radio button for
 * a single choice or a checkbox for several. The adapter holds the shared selection state:
 * selectedPosition, selectedHolder, checkedPositions, selectionMode and the two tints.
 * AppViewHolder changes that state on click and focus, and onBindViewHolder redraws each row from
 * it whenever the row is rebound.
 */
package app.ui.filter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppSelectionListener;

import apps.AppEntry;

import java.util.ArrayList;

import tech.snaggle.ksw_toolkit.R;

public final class AppSelectAdapter extends RecyclerView.Adapter {
    /**
     * Adapter positions ticked in multi-choice mode, stored as Integer objects; AppViewHolder adds
     * and removes them, and binding reads them back.
     */
    public final ArrayList checkedPositions;
    public final ArrayList items;
    public final AppClickListener listener;
    public AppViewHolder selectedHolder;
    /**
     * Position of the current choice, or null while nothing has been chosen.
     */
    public Integer selectedPosition;
    /**
     * Both tints stay null until onCreateViewHolder first runs.
     */
    public ColorStateList selectedTint;
    public boolean selectionMode;
    public ColorStateList unselectedTint;

    public AppSelectAdapter(ArrayList items, AppSelectionListener listener) {
        this.items = items;
        this.listener = listener;
        this.selectedPosition = null;
        this.checkedPositions = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        Object obj = this.items.get(i);
        AppEntry appEntry = (AppEntry) obj;
        appViewHolder.icon.setImageDrawable(appEntry.icon);
        appViewHolder.label.setText(appEntry.label);
        RadioButton radioButton = appViewHolder.radioButton;
        if (this.selectionMode) {
            radioButton.setVisibility(View.GONE);
            CheckBox checkBox = appViewHolder.checkBox;
            checkBox.setVisibility(View.VISIBLE);
            // The tick comes only from checkedPositions, so a recycled checkbox never keeps the
            // tick of the row it showed before.
            checkBox.setChecked(this.checkedPositions.contains(Integer.valueOf(i)));
            if (checkBox.isFocused() || checkBox.isChecked()) {
                ColorStateList colorStateList = this.selectedTint;
                checkBox.setButtonTintList(colorStateList);
            } else {
                ColorStateList colorStateList2 = this.unselectedTint;
                checkBox.setButtonTintList(colorStateList2);
            }
        }
        Integer num = this.selectedPosition;
        if (num == null || i != num.intValue()) {
            radioButton.setChecked(false);
        } else {
            radioButton.setChecked(true);
            // Remembering the bound holder lets the next single-choice click uncheck this radio
            // button directly, without rebinding the row.
            this.selectedHolder = appViewHolder;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The tints are resolved again from the parent's context each time a holder is created;
        // binding and focus handling read them from these fields.
        ColorStateList valueOf = ColorStateList.valueOf(parent.getContext().getColor(R.color.purple_200));
        this.selectedTint = valueOf;
        ColorStateList valueOf2 = ColorStateList.valueOf(parent.getContext().getColor(R.color.grey));
        this.unselectedTint = valueOf2;
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_view_list, parent, false);
        return new AppViewHolder(this, inflate, this.listener);
    }
}
