package widgets;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * One point of the auto-volume strategy: an upright slider (0 at the bottom, 100 at the top) as
 * tall as the row. Its ends sit 60 px from the row's top and bottom, where the graph puts 100 and 0.
 */
public final class StrategyPointView extends FrameLayout {
    public static final int END_INSET = 60;

    public final SeekBar seekBar;

    public StrategyPointView(Context context, int progress) {
        super(context);
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setProgress(progress);
        seekBar.setPadding(END_INSET, 0, END_INSET, 0);
        seekBar.setRotation(270f);
        addView(seekBar);
    }

    public final int getProgress() {
        return seekBar.getProgress();
    }

    public final SeekBar getSeekBar() {
        return seekBar;
    }

    public final int getSeekBarHeight() {
        return getHeight();
    }

    /** Lays the bar out lying down, as long as the row is tall, around the row's centre; the rotation stands it up. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        seekBar.measure(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        int x = (width - height) / 2;
        int y = (height - width) / 2;
        seekBar.layout(x, y, x + height, y + width);
    }
}
