package app.ui;

import tech.snaggle.ksw_toolkit.ScreenTuner;

/**
 * The app's own UI-thread actions, selected by index. 3 puts the
 * service's automatic sunrise and sunset times into the screen tuner's fields (AutoTimeListenerStub).
 */
public final class AutoTimeUpdateRunnable implements Runnable {
    private final Object owner;
    private final Object first;
    private final Object second;
    private final int idx;

    public AutoTimeUpdateRunnable(Object owner, Object first, Object second, int idx) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.idx = idx;
    }

    @Override
    public void run() {
        switch (idx) {
            default:
                // 3: first is the sunrise time, second the sunset time.
                ScreenTuner tuner = (ScreenTuner) owner;
                tuner.binding.sunriseTimeET.setText((String) first);
                tuner.binding.sunsetTimeET.setText((String) second);
                break;
        }
    }
}
