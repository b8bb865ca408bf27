package tech.snaggle.ksw_toolkit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppSelectionListener;
import app.ui.ConfigKeyListener;
import app.ui.ConnectSystemTweaksKt;
import app.ui.PredicateAdapter;
import app.ui.SystemTweaksConnectCoroutine;
import app.ui.SystemTweaksCheckedListener;
import app.ui.SystemTweaksClickListener;
import app.ui.ToggleSwitchListener;
import app.ui.filter.AppSelectAdapter;
import app.ui.layouts.MainLayoutHolder;

import apps.AppEntry;

import coroutine.IoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import viewmodel.SystemTweaksViewModel;

/**
 * System tweaks: switches saved in the core service, tablet mode for all apps or for the apps
 * picked from a list, Tasker's log permission over ADB, and the ADB shell and volume-by-speed
 * screens.
 */
public class SystemTweaks extends AppCompatActivity implements AppSelectionListener {
    public static int INIT_MARKER;

    public MainLayoutHolder binding;
    public SystemTweaksViewModel viewModel;
    /* The main controls in screen order; viewModel.counter.position is the last focused one. */
    public final ArrayList focusableViews = new ArrayList();
    public AppSelectAdapter appsAdapter;
    private SwitchCompat autoVolumeSwitch;
    private SwitchCompat hideTopBarSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_tweaks);
        autoVolumeSwitch = findViewById(R.id.autoVolumeSwitch);
        hideTopBarSwitch = findViewById(R.id.hideTopBarSwitch);
        Button configureAutoVolume = findViewById(R.id.configureAutoVolumeButton);
        // The holder's RecyclerView variant; slots this layout has no view for stay null.
        binding = new MainLayoutHolder((LinearLayout) findViewById(R.id.systemTweaksLayout),
                (RecyclerView) findViewById(R.id.tabletModeApps), autoVolumeSwitch,
                (ScrollView) findViewById(R.id.tweaksScroll), (Button) findViewById(R.id.selectAppsButton),
                configureAutoVolume, (ProgressBar) findViewById(R.id.loadingBar),
                (SwitchCompat) findViewById(R.id.tabletModeSwitch), (Button) findViewById(R.id.taskerReadLogsButton),
                hideTopBarSwitch, (Button) findViewById(R.id.adbShellButton), null,
                (LinearLayout) findViewById(R.id.appsFooter), null, (LinearLayout) findViewById(R.id.tweaksList),
                (Button) findViewById(R.id.resetTweaksButton), null, (Button) findViewById(R.id.closeTweaksButton),
                null, null, null, null,
                (RadioButton) findViewById(R.id.tabletModeAllApps), (RadioButton) findViewById(R.id.tabletModeSelectedApps),
                null);
        viewModel = new SystemTweaksViewModel();
        focusableViews.addAll(Arrays.asList(autoVolumeSwitch, configureAutoVolume, hideTopBarSwitch,
                binding.switchThree, binding.radioTwo, binding.radioThree, findViewById(R.id.selectAppsButton),
                findViewById(R.id.taskerReadLogsButton), findViewById(R.id.adbShellButton),
                findViewById(R.id.resetTweaksButton), findViewById(R.id.closeTweaksButton)));
        for (int i = 0; i < focusableViews.size(); i++) {
            final int position = i;
            ((View) focusableViews.get(i)).setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    viewModel.counter.setPosition(position);
                }
            });
        }
        appsAdapter = new AppSelectAdapter(new ArrayList(), this);
        appsAdapter.selectionMode = true;
        ((RecyclerView) binding.recyclerContainer).setAdapter(appsAdapter);
        IoUtils.run(Dispatchers.getMain(), (scope, continuation) -> ConnectSystemTweaksKt.ConnectSystemTweaks(this, (Continuation) continuation));
    }

    /* Called by ConnectSystemTweaks on the main thread with the bound service, or null when binding failed. */
    public final void ConnectSystemTweaks2(IKSWToolKitService service) {
        IoUtils.run(Dispatchers.getMain(), new SystemTweaksConnectCoroutine(service, this, null));
    }

    /* The service is connected: the controls get their listeners, the app list and the service's values. */
    public void loadTweaks() {
        binding.progressBar.setVisibility(View.GONE);
        autoVolumeSwitch.setOnClickListener(new ToggleSwitchListener(this, "autoVolume", autoVolumeSwitch, 1));
        autoVolumeSwitch.setOnCheckedChangeListener(new SystemTweaksCheckedListener(this, 3));
        hideTopBarSwitch.setOnClickListener(new ToggleSwitchListener(this, "hideTopBar", hideTopBarSwitch, 1));
        // D-pad: up and down step over the volume button only while it is shown.
        autoVolumeSwitch.setOnKeyListener(new ConfigKeyListener(this, 0));
        hideTopBarSwitch.setOnKeyListener(new ConfigKeyListener(this, 1));
        binding.configureAutoVolume.setOnKeyListener(new ConfigKeyListener(this, 2));
        // Tablet mode: the switch enables the two choices, switching it off clears them and the app list.
        ((SwitchCompat) binding.switchThree).setOnCheckedChangeListener(new SystemTweaksCheckedListener(this, 2));
        SystemTweaksClickListener tabletModeClick = new SystemTweaksClickListener(this, 2);
        binding.switchThree.setOnClickListener(view -> {
            tabletModeClick.onClick(view);
            // Switched off: the list shows the cleared apps too.
            if (!((SwitchCompat) view).isChecked()) {
                refreshTweaks();
            }
        });
        ((RadioButton) binding.radioTwo).setOnCheckedChangeListener(new SystemTweaksCheckedListener(this, 1));
        ((RadioButton) binding.radioThree).setOnCheckedChangeListener(new SystemTweaksCheckedListener(this, 0));
        // SystemTweaksClickListener: 0 reset, 1 open the app list, 3 ADB shell, 4 volume by speed,
        // 5 close, 6 Tasker's log permission, 7 (its default) back from the app list.
        SystemTweaksClickListener reset = new SystemTweaksClickListener(this, 0);
        findViewById(R.id.resetTweaksButton).setOnClickListener(view -> {
            ((SwitchCompat) binding.switchThree).setChecked(false);
            reset.onClick(view);
        });
        findViewById(R.id.selectAppsButton).setOnClickListener(new SystemTweaksClickListener(this, 1));
        findViewById(R.id.adbShellButton).setOnClickListener(new SystemTweaksClickListener(this, 3));
        binding.configureAutoVolume.setOnClickListener(new SystemTweaksClickListener(this, 4));
        findViewById(R.id.closeTweaksButton).setOnClickListener(new SystemTweaksClickListener(this, 5));
        findViewById(R.id.taskerReadLogsButton).setOnClickListener(new SystemTweaksClickListener(this, 6));
        findViewById(R.id.appsDoneButton).setOnClickListener(new SystemTweaksClickListener(this, 7));
        loadApps();
        refreshTweaks();
    }

    /* The service's launchable apps for the tablet-mode list, by label; this app is not one of them. */
    private void loadApps() {
        ArrayList items = appsAdapter.items;
        items.clear();
        Map apps = viewModel.service.getApps();
        if (apps != null) {
            AppEntry.addApps(this, apps, items);
            Function1<Object, Boolean> isThisApp = entry -> getPackageName().equals(((AppEntry) entry).action);
            items.removeIf(new PredicateAdapter(1, isThisApp));
        }
    }

    /* Shows the service's system tweaks on the switches, the tablet-mode choices and the app list. */
    public void refreshTweaks() {
        JSONObject tweaks;
        try {
            tweaks = new JSONObject(viewModel.service.getSystemTweaksController().getSystemTweaks());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        autoVolumeSwitch.setChecked(tweaks.optBoolean("autoVolume"));
        hideTopBarSwitch.setChecked(tweaks.optBoolean("hideTopBar"));
        boolean tabletMode = tweaks.optBoolean("tabletMode");
        boolean perApp = tweaks.optBoolean("tabletModePerApp");
        // Switched on with no choice yet, tablet mode stays on until switched off or reset.
        SwitchCompat tabletModeSwitch = (SwitchCompat) binding.switchThree;
        tabletModeSwitch.setChecked(tabletMode || perApp || tabletModeSwitch.isChecked());
        ((RadioButton) binding.radioTwo).setChecked(tabletMode);
        ((RadioButton) binding.radioThree).setChecked(perApp);
        JSONArray selected = tweaks.optJSONArray("tabletModeApps");
        ArrayList<String> packages = new ArrayList<>();
        for (int i = 0; selected != null && i < selected.length(); i++) {
            packages.add(selected.optString(i));
        }
        appsAdapter.checkedPositions.clear();
        for (int i = 0; i < appsAdapter.items.size(); i++) {
            if (packages.contains(((AppEntry) appsAdapter.items.get(i)).action)) {
                appsAdapter.checkedPositions.add(i);
            }
        }
        appsAdapter.notifyDataSetChanged();
    }

    /* A row of the tablet-mode list was ticked or unticked: the app joins or leaves the service's list. */
    @Override
    public void onAppSelected(AppEntry entry) {
        boolean checked = appsAdapter.checkedPositions.contains(appsAdapter.items.indexOf(entry));
        if (checked) {
            viewModel.service.getSystemTweaksController().addTabletModeApp(entry.action);
        } else {
            viewModel.service.getSystemTweaksController().removeTabletModeApp(entry.action);
        }
    }

    /* Back from the app list returns to the main controls; from there it leaves the screen. */
    @Override
    public void onBackPressed() {
        if (viewModel.focusArea == 2) {
            new SystemTweaksClickListener(this, 7).onClick(null);
            return;
        }
        super.onBackPressed();
    }
}
