// Stand-in for AndroidX RecyclerView: a vertical LinearLayout that creates and binds one child view
// per adapter item (no recycling, no LayoutManager) and rebuilds its children on the adapter's notify* calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    /** The holder of each child, in child order. */
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attached.add(this);
        }
        rebuild();
    }

    /** Drops every child (the adapter sees each holder in f) and creates and binds one per item. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        Adapter current = adapter;
        for (ViewHolder holder : holders) {
            holder.position = -1;
            if (holder.owner != null) {
                holder.owner.f(holder);
                holder.owner = null;
            }
        }
        holders.clear();
        removeAllViews();
        if (current == null) {
            return;
        }
        int count = current.getItemCount();
        for (int position = 0; position < count; position++) {
            int viewType = current.getItemViewType(position);
            ViewHolder holder = current.onCreateViewHolder(this, viewType);
            holder.owner = current;
            holder.position = position;
            current.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** Makes item views and binds items to them. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** onViewRecycled: the holder's view is being dropped. */
        public void f(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.rebuild();
            }
        }
    }

    /** One item's view and its place in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        Adapter owner;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("A row needs a view");
            }
            this.itemView = itemView;
        }

        /** getBindingAdapterPosition: the adapter position this holder shows, -1 when it shows none. */
        public final int c() {
            return position;
        }
    }
}
