/*
 * Lists MCU events as rows showing the code, the name and the formatted data bytes. The list
 * starts with a placeholder event that has code 0, no data and an empty name, and position 0 gets
 * its own view type and layout. Later positions use the event row layout. The filter given to the
 * constructor is shared with the view holders, which use it to decide how clicks are handled.
 */
package app.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import events.McuEventFilter;

import java.util.ArrayList;

import mcu.McuEvent;

import sources.McuFilterSource;

import tech.snaggle.ksw_toolkit.R;

public final class McuEventAdapter extends RecyclerView.Adapter {
    public final ArrayList events;
    public final McuEventFilter filter;
    /**
     * Set to a row's event when that row's context menu opens.
     */
    public McuEvent selectedEvent;

    public McuEventAdapter(McuFilterSource mcuFilterSource) {
        this.filter = mcuFilterSource;
        // The first entry is a placeholder row
        McuEvent[] initial = new McuEvent[1];
        byte[] emptyData = new byte[0];
        initial[0] = new McuEvent(0, emptyData, "");
        ArrayList collection = CollectionsKt.arrayListOf(initial);
        ArrayList list = new ArrayList(collection);
        this.events = new ArrayList(list);
    }

    @Override
    public final int getItemCount() {
        return this.events.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Position 0 gets view type 0, the placeholder layout; positions 1 and up get type 1.
        return i > 0 ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        McuEventViewHolder mcuEventViewHolder = (McuEventViewHolder) holder;
        Object obj = this.events.get(i);
        McuEvent mcuEvent = (McuEvent) obj;
        // The holder keeps the bound event so its click and context-menu handlers act on the row
        // currently shown.
        mcuEventViewHolder.event = (McuEvent) this.events.get(i);
        mcuEventViewHolder.eventNameView.setText(mcuEvent.code + " - " + mcuEvent.name);
        mcuEventViewHolder.dataView.setText(McuEvent.formatData(mcuEvent.data));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        McuEventViewHolder mcuEventViewHolder;
        if (i == 1) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.mcu_event, parent, false);
            mcuEventViewHolder = new McuEventViewHolder(this, inflate);
        } else {
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.dummy_list, parent, false);
            mcuEventViewHolder = new McuEventViewHolder(this, inflate2);
        }
        return mcuEventViewHolder;
    }

    @Override
    public final void f(RecyclerView.ViewHolder holder) {
        // Clears any long-click listener from the holder's item view.
        holder.itemView.setOnLongClickListener(null);
    }
}
