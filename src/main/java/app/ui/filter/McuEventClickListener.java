/*
 * Click handler for an MCU event row and for its remove button; it passes the holder's current
 * event to the adapter's filter.
 */
package app.ui.filter;

import android.view.View;

import mcu.McuEvent;

public final class McuEventClickListener implements View.OnClickListener {
    /**
     * 0 for the row itself, 1 for its remove button.
     */
    public final int kind;
    public final McuEventAdapter adapter;
    public final McuEventViewHolder holder;

    public McuEventClickListener(McuEventAdapter mcuEventAdapter, McuEventViewHolder mcuEventViewHolder, int i) {
        this.kind = i;
        this.adapter = mcuEventAdapter;
        this.holder = mcuEventViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        McuEventViewHolder viewHolder = this.holder;
        McuEventAdapter eventAdapter = this.adapter;
        switch (i) {
            case 0: {
                // The event is read from the holder at click time, so a recycled holder reports
                // the event it is bound to now.
                McuEvent event = viewHolder.event;
                eventAdapter.filter.onEvent(event);
                return;
            }
            default: {
                McuEvent event = viewHolder.event;
                eventAdapter.filter.onEvent(event);
                return;
            }
        }
    }
}
