/*
 * Shows the MCU events reported by the bound core service, and lets the user hide events by moving
 * them into a filter list. onCreate builds two adapters and starts ConnectMcuReader in a
 * main-scope coroutine, which hands the service, or null, to ConnectMcuReader2. That method
 * registers a McuListenerStub with the service. The context menu and removeFromFilter change
 * viewModel.filter, then call refreshEvents, which rebuilds both adapters from viewModel.events
 * and viewModel.filter.
 */
package tech.snaggle.ksw_toolkit;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityFinishClickListener;
import app.ui.ActivityFinishDismissListener;
import app.ui.ConnectMcuReaderKt;
import app.ui.McuListenerStub;
import app.ui.filter.McuEventAdapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import mcu.McuEvent;

import sources.McuFilterSource;

import viewmodel.McuReaderViewModel;

/**
 * Lists the MCU events the core service reports, each once. Events added to the filter through a
 * row's context menu leave the list until they are removed from the filter list again.
 */
public class McuReader extends AppCompatActivity {
    /**
     * Holds the bound service plus the events and filter lists that refreshEvents copies into the
     * two adapters.
     */
    public McuReaderViewModel viewModel;
    public McuEventAdapter eventsAdapter;
    public McuEventAdapter filterAdapter;
    public McuListenerStub listener;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcu_reader);
        viewModel = new McuReaderViewModel();
        progressView = findViewById(R.id.progressView);
        eventsAdapter = new McuEventAdapter(null);
        filterAdapter = new McuEventAdapter(new McuFilterSource(this));
        ((RecyclerView) findViewById(R.id.eventList)).setAdapter(eventsAdapter);
        ((RecyclerView) findViewById(R.id.filterList)).setAdapter(filterAdapter);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ConnectMcuReaderKt.ConnectMcuReader(this, (Continuation) continuation));
    }

    /** Called on the main thread with the bound service, or null when binding failed. */
    public void ConnectMcuReader2(IKSWToolKitService service) {
        // Hidden in both outcomes, before the null check.
        progressView.setVisibility(View.GONE);
        if (service == null) {
            // OK and dismissal both get a listener built with this activity and code 2, so either
            // way takes the same path.
            new AlertDialog.Builder(this, R.style.alertDialogNight)
                    .setTitle(getString(R.string.failed_to_connect_to_service))
                    .setMessage(R.string.try_another_time)
                    .setPositiveButton(getString(R.string.ok), new ActivityFinishClickListener(this, 2))
                    .setOnDismissListener(new ActivityFinishDismissListener(this, 2))
                    .show();
            return;
        }
        // Both fields are set before registering, which is what onDestroy checks before
        // unregistering.
        viewModel.service = service;
        listener = new McuListenerStub(this);
        service.registerMcuListener(listener);
    }

    /** The context menu's item (group 0, id 1) puts the row's event into the filter. */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Without a selected event the item falls through to the superclass, and the filter is
        // left alone.
        if (item.getGroupId() == 0 && item.getItemId() == 1 && eventsAdapter.selectedEvent != null) {
            // The contains check keeps the filter free of duplicates, so a single remove in
            // removeFromFilter takes the event out completely.
            if (!viewModel.filter.contains(eventsAdapter.selectedEvent)) {
                viewModel.filter.add(eventsAdapter.selectedEvent);
            }
            refreshEvents();
            return true;
        }
        return super.onContextItemSelected(item);
    }

    public void removeFromFilter(McuEvent event) {
        viewModel.filter.remove(event);
        refreshEvents();
    }

    /** Shows the received events that the filter does not hold, and the filter itself. */
    public void refreshEvents() {
        show(eventsAdapter, viewModel.events, true);
        show(filterAdapter, viewModel.filter, false);
    }

    /**
     * Keeps position 0 and replaces every later row. adapter.events must already hold the
     * placeholder, because subList(1, 0) on an empty list throws.
     */
    private void show(McuEventAdapter adapter, java.util.List<McuEvent> events, boolean filtered) {
        // Position 0 is the adapter's placeholder row.
        adapter.events.subList(1, adapter.events.size()).clear();
        // For example, events [A, B, C] with filter [B] leave the events adapter as [placeholder,
        // A, C], while the filter adapter shows [placeholder, B].
        for (McuEvent event : events) {
            if (!filtered || !viewModel.filter.contains(event)) {
                adapter.events.add(event);
            }
        }
        // A full refresh is used because every row after the placeholder was replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // After a failed bind the service stays null, and listener is only set once a service
        // arrives, so both checks are needed.
        if (viewModel.service != null && listener != null) {
            viewModel.service.unregisterMcuListener(listener);
        }
        super.onDestroy();
    }
}
