package tech.snaggle.ksw_toolkit;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.CommandResultObserver;
import app.ui.ConnectMenuServiceKt;
import app.ui.LicensesDialogClickListener;
import app.ui.MainMenuAction;
import app.ui.MainMenuClickListener;
import app.ui.MainMenuRefreshCoroutine;
import app.ui.MainMenuRunnable;
import app.ui.layouts.MainLayoutHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import logging.AppLogger;

import shell.AdbShell;

import viewmodel.MainMenuViewModel;

/**
 * The main menu. It asks over ADB whether the core service runs, starts it when it does not,
 * binds to it and then shows the tools. A tool opens only once the activation is confirmed.
 */
public class MainMenu extends AppCompatActivity {
    // CommandResultObserver matches these texts exactly: a change must be repeated there.
    public static final String CHECK_SERVICE_COMMAND =
            "dumpsys activity services tech.snaggle.ksw_toolkit.wits.service | grep \"ServiceRecord\" | awk '{print $4}' | sed 's/.$//'";
    public static final String START_SERVICE_COMMAND =
            "am startservice --user 0 tech.snaggle.ksw_toolkit.wits.service/tech.snaggle.ksw_toolkit.core.service.CoreService";

    public MainLayoutHolder binding;
    public MainMenuViewModel viewModel;
    public Handler handler;
    /** The icon and progress bar of the tool being opened, restored when the menu shows again. */
    public ImageView activeIcon;
    public ProgressBar activeProgress;
    public AdbShell shell;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        binding = new MainLayoutHolder((ConstraintLayout) findViewById(R.id.mainMenu),
                (TextView) findViewById(R.id.appName), (TextView) findViewById(R.id.appTagline),
                (LinearLayout) findViewById(R.id.buttonMapper), (ImageView) findViewById(R.id.buttonMapperIcon),
                (ProgressBar) findViewById(R.id.buttonMapperProgress), (Button) findViewById(R.id.buyButton),
                (Button) findViewById(R.id.creditsButton), (LinearLayout) findViewById(R.id.layoutTools),
                (LinearLayout) findViewById(R.id.mcuReader), (ImageView) findViewById(R.id.mcuReaderIcon),
                (ProgressBar) findViewById(R.id.mcuReaderProgress), (LinearLayout) findViewById(R.id.screenTuner),
                (ImageView) findViewById(R.id.screenTunerIcon), (ProgressBar) findViewById(R.id.screenTunerProgress),
                (LinearLayout) findViewById(R.id.settings), (ImageView) findViewById(R.id.settingsIcon),
                (ProgressBar) findViewById(R.id.settingsProgress), (Button) findViewById(R.id.showHelp),
                (ImageView) findViewById(R.id.statusIcon), (TextView) findViewById(R.id.statusText),
                (LinearLayout) findViewById(R.id.systemTweaks), (ImageView) findViewById(R.id.systemTweaksIcon),
                (ProgressBar) findViewById(R.id.systemTweaksProgress), (TextView) findViewById(R.id.unlockText));
        viewModel = new MainMenuViewModel();
        handler = new Handler(Looper.getMainLooper());
        // MainMenuClickListener's indices: 0 first button, 1-5 the tools, 6 credits, others help.
        int[] ids = {R.id.buyButton, R.id.buttonMapper, R.id.systemTweaks, R.id.screenTuner, R.id.mcuReader,
                R.id.settings, R.id.creditsButton, R.id.showHelp};
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(new MainMenuClickListener(this, i));
        }
        // The layout shows state 'C' (checking). The answer arrives through CommandResultObserver:
        // running -> refreshState, else updateViews.
        runShellCommand(CHECK_SERVICE_COMMAND);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a tool: its icon takes the progress bar's place again.
        if (activeIcon != null) {
            activeIcon.setVisibility(View.VISIBLE);
            activeProgress.setVisibility(View.GONE);
            activeIcon = null;
            activeProgress = null;
        }
    }

    /** The first button offers the activation. */
    public void onFirstButtonClick() {
        showActivationDialog();
    }

    /** Tools open once the activation is confirmed and the service is bound; unpaid, the activation is offered. */
    public boolean canOpenTool() {
        if (!viewModel.confirmed) {
            showActivationDialog();
            return false;
        }
        return viewModel.service != null;
    }

    /** Billing confirmed the purchase (MainMenuAction 0); may be called off the main thread. */
    public void onConfirmed() {
        runOnUiThread(() -> {
            if (viewModel.pendingDialog != null) {
                viewModel.pendingDialog.dismiss();
            }
            updateViews();
        });
    }

    /** The core service runs (or should run by now): connect, or set up the menu when connected. */
    public void refreshState() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new MainMenuRefreshCoroutine(this, null));
    }

    /**
     * Shows the state. While checking ('C') this is the answer "not running": the service is
     * started (state 'I').
     */
    public void updateViews() {
        MainMenuViewModel model = viewModel;
        if (model.state == 'C') {
            model.state = 'I';
            runShellCommand(START_SERVICE_COMMAND);
        }
        int status;
        switch (model.state) {
            case 'C':
                status = R.string.menu_checking_service;
                break;
            case 'I':
                status = R.string.menu_starting_service;
                break;
            case 'R':
                status = R.string.menu_service_ready;
                break;
            default:
                status = R.string.failed_to_connect_to_service;
                break;
        }
        ((TextView) findViewById(R.id.statusText)).setText(status);
        findViewById(R.id.layoutTools).setVisibility(model.service != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.buyButton).setVisibility(model.service != null && !model.confirmed ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.unlockText)).setText(model.confirmed ? R.string.menu_unlocked : R.string.menu_locked);
    }

    /** The start command finished: give the service 1.5 s (MainMenuRunnable 2, off the main thread). */
    public void onServiceStartCommandDone() {
        new Thread(new MainMenuRunnable(this, 2)).start();
    }

    /** Still starting ('I') after the wait: connect to the started service on the main thread. */
    public void handleDelayedState() {
        handler.post(new MainMenuRunnable(this, 0));
    }

    public void connectToService() {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> ConnectMenuServiceKt.ConnectMenuService(this, (Continuation) continuation));
    }

    /** After binding (main thread): the bound service sets up the menu, none shows the failure. */
    public void ConnectMenuService2() {
        if (viewModel.service != null) {
            setupMenu();
            return;
        }
        viewModel.state = 'F';
        updateViews();
        new AlertDialog.Builder(this, R.style.alertDialogNight)
                .setTitle(getString(R.string.failed_to_connect_to_service))
                .setMessage(R.string.try_another_time)
                .setPositiveButton(getString(R.string.ok), null)
                .show();
    }

    /** The service is bound: the tools show. The activation is offered unless it was put off. */
    public void setupMenu() {
        viewModel.state = 'R';
        updateViews();
        if (!viewModel.confirmed && !viewModel.dismissed) {
            showActivationDialog();
        }
    }

    private void showActivationDialog() {
        if (viewModel.pendingDialog != null) {
            return;
        }
        // Activate starts billing (LicensesDialogClickListener 0), whose purchase runs MainMenuAction 0.
        viewModel.pendingDialog = new AlertDialog.Builder(this, R.style.alertDialogNight)
                .setTitle(R.string.menu_activation)
                .setMessage(R.string.menu_activation_text)
                .setPositiveButton(R.string.menu_activate, new LicensesDialogClickListener(this, 0))
                .setNegativeButton(R.string.menu_not_now, (dialog, which) -> new MainMenuAction(this, 3).invoke())
                .setOnDismissListener(dialog -> new MainMenuAction(this, 1).invoke())
                .show();
    }

    private void runShellCommand(String command) {
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, continuation) -> {
            sendToShell(command);
            return Unit.INSTANCE;
        });
    }

    private synchronized void sendToShell(String command) {
        try {
            if (shell == null) {
                AdbShell adbShell = new AdbShell(getApplicationContext());
                adbShell.resultObserver = new CommandResultObserver(0, this);
                shell = adbShell;
            }
            shell.sendCommands(command);
        } catch (RuntimeException e) {
            // Without a shell the service can be neither checked nor started.
            AppLogger.getInstance().recordException(e);
            handler.post(() -> {
                viewModel.state = 'F';
                updateViews();
            });
        }
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        handler.removeCallbacksAndMessages(null);
        if (shell != null) {
            shell.close();
        }
        super.onDestroy();
    }
}
