/*
 * Holds the name and data views of one MCU event row and wires its clicks according to whether the
 * adapter has a filter. With a filter, the row and its remove button forward the event to that
 * filter. Without one, the row opens a context menu that offers to add the event to a filter.
 */
package app.ui.filter;

import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import mcu.McuEvent;

import tech.snaggle.ksw_toolkit.R;

public final class McuEventViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
    public static final int MENU_GROUP_ID;
    public McuEvent event;
    public final McuEventAdapter adapter;
    public final TextView eventNameView;
    public final TextView dataView;

    static {
        MENU_GROUP_ID = 0;
    }

    public McuEventViewHolder(McuEventAdapter mcuEventAdapter, View view) {
        super(view);
        this.adapter = mcuEventAdapter;
        View findViewById = view.findViewById(R.id.mcuEventName);
        this.eventNameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.mcuDataString);
        this.dataView = (TextView) findViewById2;
        View removeButton = view.findViewById(R.id.mcuEventRemoveFromFilterBtn);
        // Without a filter, the remove button keeps the visibility set in the layout.
        if (mcuEventAdapter.filter != null) {
            removeButton.setVisibility(View.VISIBLE);
        }
        // Without a filter, events are added to one through the context menu
        if (mcuEventAdapter.filter == null) {
            view.setOnCreateContextMenuListener(this);
            view.setOnClickListener(new ContextMenuClickListener(4, view));
        } else {
            view.setOnClickListener(new McuEventClickListener(mcuEventAdapter, this, 0));
            removeButton.setOnClickListener(new McuEventClickListener(mcuEventAdapter, this, 1));
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        McuEvent current = this.event;
        // Recording the event on the adapter ties the menu choice to this row.
        this.adapter.selectedEvent = current;
        // The menu item uses group 0, id 1 and order 0, and its title is formatted with the bound
        // event.
        menu.add(0, 1, 0, view.getContext().getString(R.string.add_to_filter, this.event));
    }
}
