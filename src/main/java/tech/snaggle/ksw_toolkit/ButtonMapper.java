package tech.snaggle.ksw_toolkit;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityFinishClickListener;
import app.ui.ActivityFinishDismissListener;
import app.ui.AppSelectionListener;
import app.ui.ButtonMapperClickListener;
import app.ui.ButtonMapperActionListener;
import app.ui.ButtonMapperFocusListener;
import app.ui.ConnectButtonMapperKt;
import app.ui.filter.AppSelectAdapter;
import app.ui.layouts.ButtonMapperLayoutHolder;

import apps.AppEntry;

import coroutine.IoUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

import net.dinglisch.android.taskerm.TaskerIntent;

import tech.snaggle.ksw_toolkit.util.list.events.types.EventManagerTypes;
import tech.snaggle.ksw_toolkit.util.list.events.types.EventMode;

import viewmodel.ButtonMapperViewModel;

/**
 * Button mapper: pick a hardware button, then assign it a key event, touch event, app, MCU command,
 * Tasker task or nothing. Assignments live in the core service's event control, one per (event,
 * MCU data): the event is the button's EventManagerTypes ordinal, the MCU data is empty and the
 * action is "<EventMode name>:<entry action>".
 */
public class ButtonMapper extends AppCompatActivity implements AppSelectionListener {
    public ButtonMapperLayoutHolder binding;
    public ButtonMapperViewModel viewModel;
    /* The 24 hardware buttons in EventManagerTypes order; ButtonMapperFocusListener stores indexes into it. */
    public final ArrayList<View> focusableViews = new ArrayList<>();
    public AppSelectAdapter keyEventsListAdapter;
    public AppSelectAdapter touchEventsListAdapter;
    public AppSelectAdapter appsListAdapter;
    public AppSelectAdapter mcuCommandsListAdapter;
    public AppSelectAdapter taskerListAdapter;
    /* The chosen hardware button and its type; null until one is selected. */
    public Button selectedButton;
    public EventManagerTypes selectedType;
    private Drawable selectedButtonBackground;
    /* The mode a choice from the open list is assigned with, and that list's dialog. */
    public EventMode listMode;
    public AlertDialog listDialog;
    public View progressView;

    // ButtonMapperClickListener index of each hardware button, in EventManagerTypes order (29 is its
    // default branch, volume decrease); volume increase goes through ButtonMapperActionListener id 0.
    private static final int[] SELECT_CASES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 22, 24, 25, 26, 27, 28, 29, -1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.button_mapper);
        binding = new ButtonMapperLayoutHolder(
                findViewById(R.id.voiceBtn), findViewById(R.id.modeBtn), findViewById(R.id.knobPressBtn),
                findViewById(R.id.knobTiltUpBtn), findViewById(R.id.knobTiltDownBtn), findViewById(R.id.knobTiltLeftBtn),
                findViewById(R.id.knobTiltRightBtn), findViewById(R.id.knobTurnLeftBtn), findViewById(R.id.knobTurnRightBtn),
                findViewById(R.id.menuButtonBtn), findViewById(R.id.backButtonBtn), findViewById(R.id.telefonBtn),
                findViewById(R.id.optionsButtonBtn), findViewById(R.id.navigationButtonBtn), findViewById(R.id.hiCarAppBtn),
                findViewById(R.id.hiCarVoiceBtn), findViewById(R.id.telefonPickUpBtn), findViewById(R.id.telefonHangUpBtn),
                findViewById(R.id.telefonLongPressBtn), findViewById(R.id.mediaPreviousBtn), findViewById(R.id.mediaNextBtn),
                findViewById(R.id.mediaPauseBtn), findViewById(R.id.volumeDecBtn), findViewById(R.id.volumeIncBtn));
        viewModel = new ButtonMapperViewModel();
        progressView = findViewById(R.id.progressView);
        focusableViews.addAll(Arrays.asList(buttons()));
        for (int i = 0; i < focusableViews.size(); i++) {
            Button button = (Button) focusableViews.get(i);
            button.setText(EventManagerTypes.values()[i].name());
            button.setOnClickListener(SELECT_CASES[i] < 0 ? new ButtonMapperActionListener(this, 0) : new ButtonMapperClickListener(this, SELECT_CASES[i]));
            button.setOnFocusChangeListener(new ButtonMapperFocusListener(this, i));
        }
        findViewById(R.id.resetLayoutBtn).setOnClickListener(new ButtonMapperClickListener(this, 16));
        findViewById(R.id.noAssignmentBtn).setOnClickListener(new ButtonMapperClickListener(this, 17));
        findViewById(R.id.keyEventBtn).setOnClickListener(new ButtonMapperClickListener(this, 18));
        findViewById(R.id.touchEventBtn).setOnClickListener(new ButtonMapperClickListener(this, 19));
        findViewById(R.id.startAppBtn).setOnClickListener(new ButtonMapperClickListener(this, 20));
        findViewById(R.id.mcuCommandBtn).setOnClickListener(new ButtonMapperClickListener(this, 21));
        findViewById(R.id.taskerTaskBtn).setOnClickListener(new ButtonMapperClickListener(this, 23));
        findViewById(R.id.closeBtn).setOnClickListener(new ButtonMapperActionListener(this, 1));
        findViewById(R.id.helpBtn).setOnClickListener(new ButtonMapperActionListener(this, 2));

        // Key events: the framework's key codes, named by KeyEvent's KEYCODE_ constants (no native lookup).
        ArrayList<AppEntry> keyEvents = new ArrayList<>();
        String[] keyNames = new String[KeyEvent.getMaxKeyCode() + 1];
        for (Field field : KeyEvent.class.getFields()) {
            if (field.getName().startsWith("KEYCODE_") && field.getType() == int.class && Modifier.isStatic(field.getModifiers())) {
                try {
                    int code = field.getInt(null);
                    if (code > 0 && code < keyNames.length) {
                        keyNames[code] = field.getName();
                    }
                } catch (IllegalAccessException e) {
                    // Public constants: not reached.
                }
            }
        }
        for (int code = 1; code < keyNames.length; code++) {
            if (keyNames[code] != null) {
                keyEvents.add(new AppEntry(null, keyNames[code], String.valueOf(code)));
            }
        }
        // Touch events: the framework's motion event actions.
        ArrayList<AppEntry> touchEvents = new ArrayList<>();
        for (int action = MotionEvent.ACTION_DOWN; action <= MotionEvent.ACTION_BUTTON_RELEASE; action++) {
            touchEvents.add(new AppEntry(null, MotionEvent.actionToString(action), String.valueOf(action)));
        }
        // MCU commands: the MCU events of the hardware buttons, so a button can send another one's.
        ArrayList<AppEntry> mcuCommands = new ArrayList<>();
        for (EventManagerTypes type : EventManagerTypes.values()) {
            mcuCommands.add(new AppEntry(null, type.name(), String.valueOf(type.ordinal())));
        }
        keyEventsListAdapter = new AppSelectAdapter(keyEvents, this);
        touchEventsListAdapter = new AppSelectAdapter(touchEvents, this);
        mcuCommandsListAdapter = new AppSelectAdapter(mcuCommands, this);
        appsListAdapter = new AppSelectAdapter(new ArrayList(), this);
        taskerListAdapter = new AppSelectAdapter(new ArrayList(), this);

        IoUtils.run(Dispatchers.getMain(), (scope, continuation) -> ConnectButtonMapperKt.ConnectButtonMapper(this, (Continuation) continuation));
    }

    /* Called by ConnectButtonMapper on the main thread with the bound service, or null when binding failed. */
    public final void ConnectButtonMapper2(IKSWToolKitService service) {
        progressView.setVisibility(View.GONE);
        if (service == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialogNight);
            builder.setTitle(getString(R.string.failed_to_connect_to_service));
            builder.setMessage(R.string.try_another_time);
            builder.setPositiveButton(getString(R.string.ok), new ActivityFinishClickListener(this, 1));
            builder.setOnDismissListener(new ActivityFinishDismissListener(this, 1));
            builder.show();
            return;
        }
        viewModel.toolKitService = service;
        loadApps();
        loadTasker();
        reloadLayout();
    }

    /* The core service's apps (package name -> PNG icon), labelled from the package manager where it knows them. */
    public final void loadApps() {
        ArrayList items = appsListAdapter.items;
        items.clear();
        Map apps = viewModel.toolKitService.getApps();
        if (apps != null) {
            AppEntry.addApps(this, apps, items);
        }
        appsListAdapter.notifyDataSetChanged();
    }

    /* Tasker's status and, when it answers, its tasks. */
    public final void loadTasker() {
        viewModel.taskerStatus = TaskerIntent.testStatus(this);
        ArrayList items = taskerListAdapter.items;
        items.clear();
        if (viewModel.taskerStatus == TaskerIntent.Status.OK) {
            List<String> tasks = TaskerIntent.getTasks(this);
            for (String task : tasks) {
                items.add(new AppEntry(null, task, task));
            }
        }
        taskerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The Tasker button asked for the run-tasks permission (request 0): read the status again.
        if (requestCode == 0) {
            loadTasker();
        }
    }

    /* Marks the chosen hardware button; the next assignment goes to it. */
    public final void selectButton(Button button, EventManagerTypes type) {
        if (selectedButton != null) {
            selectedButton.setSelected(false);
            selectedButton.setBackground(selectedButtonBackground);
        }
        selectedButton = button;
        selectedType = type;
        selectedButtonBackground = button.getBackground();
        button.setSelected(true);
        button.setBackgroundResource(R.drawable.ksw_id7_itme_select_bg_focused);
    }

    /* Stores the selected button's assignment in the core service, then shows it. */
    public final void assignEvent(EventMode mode, String action) {
        IKSWToolKitService service = viewModel.toolKitService;
        if (selectedType == null || service == null) {
            return;
        }
        try {
            service.getEventControl().changeEventWhenOccurs(selectedType.ordinal(), new byte[0], mode.name() + ":" + action);
        } catch (RemoteException e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
        }
        reloadLayout();
    }

    /* Reads every button's assignment from the core service and shows it on the button. */
    public final void reloadLayout() {
        IKSWToolKitService service = viewModel.toolKitService;
        if (service == null) {
            return;
        }
        try {
            IEventControl control = service.getEventControl();
            Button[] buttons = buttons();
            for (EventManagerTypes type : EventManagerTypes.values()) {
                String strategy = control.getStrategyForEvent(type.ordinal(), new byte[0]);
                buttons[type.ordinal()].setText(type.name() + "\n" + describe(strategy));
            }
        } catch (RemoteException e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }

    /* "-" when nothing is stored, else the mode and the label of the entry its action names. */
    public final String describe(String strategy) {
        if (strategy == null || strategy.isEmpty()) {
            return "-";
        }
        int colon = strategy.indexOf(':');
        String mode = colon < 0 ? strategy : strategy.substring(0, colon);
        String action = colon < 0 ? "" : strategy.substring(colon + 1);
        if (action.isEmpty()) {
            return mode;
        }
        AppSelectAdapter adapter = null;
        if (EventMode.KeyEvent.name().equals(mode)) {
            adapter = keyEventsListAdapter;
        } else if (EventMode.TouchEvent.name().equals(mode)) {
            adapter = touchEventsListAdapter;
        } else if (EventMode.StartApp.name().equals(mode)) {
            adapter = appsListAdapter;
        } else if (EventMode.McuCommand.name().equals(mode)) {
            adapter = mcuCommandsListAdapter;
        }
        if (adapter != null) {
            for (Object item : adapter.items) {
                AppEntry entry = (AppEntry) item;
                if (entry.action.equals(action)) {
                    return mode + " " + entry.label;
                }
            }
        }
        return mode + " " + action;
    }

    /* Shows the adapter's list; a choice is assigned with mode (onAppSelected). */
    public final void showEventList(AppSelectAdapter adapter, EventMode mode) {
        if (selectedType == null) {
            return;
        }
        listMode = mode;
        adapter.selectedPosition = null;
        adapter.selectedHolder = null;
        RecyclerView list = new RecyclerView(this);
        list.setAdapter(adapter);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialogNight);
        builder.setTitle(mode.name());
        builder.setView(scroll);
        builder.setNegativeButton(getString(R.string.close), null);
        AlertDialog dialog = builder.create();
        // Closing the list detaches it from the adapter; a later list keeps its own mode.
        dialog.setOnDismissListener(closed -> {
            list.setAdapter(null);
            if (listDialog == closed) {
                listDialog = null;
                listMode = null;
            }
        });
        listDialog = dialog;
        dialog.show();
    }

    @Override
    public void onAppSelected(AppEntry entry) {
        if (listMode == null) {
            return;
        }
        EventMode mode = listMode;
        if (listDialog != null) {
            listDialog.dismiss();
        }
        assignEvent(mode, entry.action);
        // Focus goes back to the button focused last.
        int position = viewModel.counter.position;
        if (position >= 0 && position < focusableViews.size()) {
            focusableViews.get(position).requestFocus();
        }
    }

    private Button[] buttons() {
        ButtonMapperLayoutHolder b = binding;
        return new Button[]{b.voiceBtn, b.modeBtn, b.knobPressBtn, b.knobTiltUpBtn, b.knobTiltDownBtn, b.knobTiltLeftBtn,
                b.knobTiltRightBtn, b.knobTurnLeftBtn, b.knobTurnRightBtn, b.menuButtonBtn, b.backButtonBtn, b.telefonBtn,
                b.optionsButtonBtn, b.navigationButtonBtn, b.hiCarAppBtn, b.hiCarVoiceBtn, b.telefonPickUpBtn,
                b.telefonHangUpBtn, b.telefonLongPressBtn, b.mediaPreviousBtn, b.mediaNextBtn, b.mediaPauseBtn,
                b.volumeDecBtn, b.volumeIncBtn};
    }
}
