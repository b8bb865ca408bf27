/*
 * Runs after a row click and hands the currently chosen app entry to the row's click listener,
 * treated as an AppSelectionListener.
 */
package app.ui.filter;

import app.ui.AppSelectionListener;

import apps.AppEntry;

public final class DelayedSelectRunnable implements Runnable {
    /**
     * Posted as 0 from multi-choice clicks and 1 from single-choice clicks.
     */
    public final int kind;
    public final AppSelectAdapter adapter;
    public final AppViewHolder holder;

    public DelayedSelectRunnable(AppSelectAdapter appSelectAdapter, AppViewHolder appViewHolder, int i) {
        this.kind = i;
        this.adapter = appSelectAdapter;
        this.holder = appViewHolder;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AppViewHolder viewHolder = this.holder;
        AppSelectAdapter selectAdapter = this.adapter;
        switch (i) {
            case 0:
                // The position is read when the runnable runs, so if another click lands within
                // the delay both runs report the newer choice; it must still be a valid index into
                // items.
                Integer num = selectAdapter.selectedPosition;
                if (num != null) {
                    int intValue = num.intValue();
                    Object obj3 = selectAdapter.items.get(intValue);
                    ((AppSelectionListener) viewHolder.clickListener).onAppSelected((AppEntry) obj3);
                    return;
                }
                // When no choice is recorded, nothing is reported.
                return;
            default:
                Integer num2 = selectAdapter.selectedPosition;
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    Object obj4 = selectAdapter.items.get(intValue2);
                    ((AppSelectionListener) viewHolder.clickListener).onAppSelected((AppEntry) obj4);
                    return;
                }
                return;
        }
    }
}
