package com.google.android.material.datepicker;

import android.view.View;

/** R8-merged lambda holder: index 4 opens the clicked row's context menu. */
public final class t_2 implements View.OnClickListener {
    private final int idx;
    private final Object view;

    public t_2(int idx, Object view) {
        this.idx = idx;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        ((View) view).showContextMenu();
    }
}
