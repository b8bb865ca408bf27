package app.ui;

import app.ui.layouts.AdbShellBinding;

import mcu.McuEvent;

import tech.snaggle.ksw_toolkit.AdbShellActivity;
import tech.snaggle.ksw_toolkit.McuReader;
import tech.snaggle.ksw_toolkit.R;

/**
 * The app's own UI-thread actions, selected by index. 14 appends shell
 * output and 15 shows a resume failure in AdbShellActivity; 16 adds an MCU event to McuReader.
 */
public final class UiUpdateRunnable implements Runnable {
    private final Object owner;
    private final int idx;
    private final Object arg;

    public UiUpdateRunnable(Object owner, int idx, Object arg) {
        this.owner = owner;
        this.idx = idx;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (idx) {
            case 14: {
                // AdbShellActivity: append (String) arg to the output view, then scroll to its end.
                AdbShellBinding shell = ((AdbShellActivity) owner).binding;
                shell.output.append(arg + "\n");
                shell.outputScroll.post(() -> shell.outputScroll.scrollTo(0, shell.output.getBottom()));
                break;
            }
            case 15: {
                // AdbShellActivity: show the failed resume, (Exception) arg, in the output view.
                AdbShellActivity activity = (AdbShellActivity) owner;
                activity.binding.output.append(activity.getString(R.string.shell_failed, ((Exception) arg).getMessage()) + "\n");
                break;
            }
            default:
                // 16: McuReader shows the new event, unless a repeat queued before this run holds it.
                McuReader reader = (McuReader) owner;
                if (reader.viewModel.events.contains(arg)) {
                    break;
                }
                reader.viewModel.events.add((McuEvent) arg);
                reader.refreshEvents();
                break;
        }
    }
}
