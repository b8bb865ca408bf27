/*
 * Click listener that opens the context menu of the view it was built with. That Object is cast to
 * View on each click.
 */
package app.ui.filter;

import android.view.View;

/** Index 4 opens the clicked row's context menu. */
public final class ContextMenuClickListener implements View.OnClickListener {
    private final int idx;
    private final Object view;

    public ContextMenuClickListener(int idx, Object view) {
        this.idx = idx;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        ((View) view).showContextMenu();
    }
}
