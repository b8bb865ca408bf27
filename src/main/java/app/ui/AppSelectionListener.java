package app.ui;

import app.ui.filter.AppClickListener;

import apps.AppEntry;

/* Told of the entry chosen in an AppSelectAdapter list (250 ms after the row click). */
public interface AppSelectionListener extends AppClickListener {
    void onAppSelected(AppEntry entry);
}
