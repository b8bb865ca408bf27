package tech.snaggle.ksw_toolkit;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdbDisconnectCoroutine;
import app.ui.AdbInterruptCoroutine;
import app.ui.AdbShellObserver;
import app.ui.AdbShellResumer;
import app.ui.ShellClickListener;
import app.ui.layouts.AdbShellBinding;

import coroutine.IoUtils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import projekt.auto.mcu.adb.AdbManager;

import viewmodels.AdbViewModel;

/**
 * A shell on the head unit over ADB: type a command and send it, interrupt it with Ctrl+C, read
 * its output. The shell is started on resume and ended on leaving.
 */
public class AdbShellActivity extends AppCompatActivity {
    /** The open shell; null before the first start. Set and read on background threads. */
    public volatile AdbManager adbManager;
    public final AdbShellObserver adbCallback = new AdbShellObserver(this);
    public AdbViewModel viewModel;
    public AdbShellBinding binding;
    // Resume and leave run one after the other, so a disconnect never ends the next shell.
    private final CoroutineDispatcher lifecycleDispatcher = Dispatchers.getIO().limitedParallelism(1, null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adb_shell);
        binding = new AdbShellBinding((EditText) findViewById(R.id.shellCommand),
                (ScrollView) findViewById(R.id.shellOutputScroll), (TextView) findViewById(R.id.shellOutput));
        viewModel = new AdbViewModel();
        // ShellClickListener: 0 closes, 1 sends the typed command, others start the shell.
        findViewById(R.id.closeShellButton).setOnClickListener(new ShellClickListener(this, 0));
        findViewById(R.id.sendCommandButton).setOnClickListener(new ShellClickListener(this, 1));
        findViewById(R.id.startShellButton).setOnClickListener(new ShellClickListener(this, 2));
        // Ctrl+C runs beside a command that is still running, so it has its own background launch.
        findViewById(R.id.interruptButton).setOnClickListener(
                view -> IoUtils.run(Dispatchers.getIO(), new AdbInterruptCoroutine(this, null)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        IoUtils.run(lifecycleDispatcher, new AdbShellResumer(this, null));
    }

    @Override
    protected void onPause() {
        IoUtils.run(lifecycleDispatcher, new AdbDisconnectCoroutine(this, null));
        super.onPause();
    }
}
