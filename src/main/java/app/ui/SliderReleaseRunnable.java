package app.ui;

import tech.snaggle.ksw_toolkit.AutoVolumeConfig;

/**
 * The app's own delayed actions, selected by index. 16 is the auto-volume
 * action that SeekBarChangeListener posts 1500 ms after a point's slider is let go.
 */
public final class SliderReleaseRunnable implements Runnable {
    private final int idx;
    private final Object owner;

    public SliderReleaseRunnable(int idx, Object owner) {
        this.idx = idx;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (idx) {
            default:
                // 16: hide the slider's value and save the strategy.
                ((AutoVolumeConfig) owner).onSliderReleased();
                break;
        }
    }
}
