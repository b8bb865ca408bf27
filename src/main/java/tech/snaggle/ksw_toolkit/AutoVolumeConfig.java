package tech.snaggle.ksw_toolkit;

import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.AutoVolumeClickListener;
import app.ui.ConfigKeyListener;
import app.ui.PredicateAdapter;
import app.ui.SeekBarChangeListener;
import app.ui.ServiceConnectContinuation;
import app.ui.StrategyFocusListener;
import app.ui.VolumeGraphView;
import app.ui.layouts.AutoVolumeBinding;


import service.ServiceConnectionHandler;

import tech.snaggle.ksw_toolkit.core.config.beans.AutoVolume;

import util.StrategyCounter;

import viewmodels.AutoVolumeViewModel;

import widgets.StrategyPointView;

/**
 * Auto volume: the volume raise per speed as points from 0 to the max speed, drawn as a graph.
 * Points are added, removed and moved; the max speed is shown in km/h or mph. Every change goes
 * back to the core service (AutoVolumeViewModel.save).
 */
public class AutoVolumeConfig extends AppCompatActivity {
    public static int INIT_MARKER;
    // The app's own preference file; it keeps the chosen unit.
    private static final String PREFERENCES = "autoVolume";

    public AutoVolumeViewModel viewModel;
    public AutoVolumeBinding binding;
    public View graphLineView;
    public final ArrayList<StrategyPointView> points = new ArrayList<>();
    // The graph reads the points under this name: the same list.
    public final ArrayList<StrategyPointView> strategyPoints = points;
    // The D-pad order (onKeyDown): speed bar, unit buttons, the point rows, the other buttons.
    public final ArrayList<View> strategyViews = new ArrayList<>();
    // The spacers between the points; spaces.get(i) precedes points.get(i + 1).
    public final ArrayList<Space> spaces = new ArrayList<>();
    public int minPoints = 2;
    public int maxPoints = 10;
    private ServiceConnection connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_volume);
        viewModel = new AutoVolumeViewModel();
        viewModel.speedInKmh = getSharedPreferences(PREFERENCES, MODE_PRIVATE).getBoolean("speedInKmh", true);
        binding = new AutoVolumeBinding(findViewById(R.id.progressView),
                findViewById(R.id.maxSpeedLabel), findViewById(R.id.maxSpeedBar), findViewById(R.id.kmhButton),
                findViewById(R.id.mphButton), findViewById(R.id.graphContainer), findViewById(R.id.strategyContainer),
                findViewById(R.id.changedIndicator),
                findViewById(R.id.pointControls), findViewById(R.id.removePointButton),
                findViewById(R.id.addPointButton), findViewById(R.id.resetButton), findViewById(R.id.closeButton));
        graphLineView = new VolumeGraphView(this);
        binding.graphContainer.addView(graphLineView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.closeButton.setOnClickListener(new AutoVolumeClickListener(this, 0));
        strategyViews.addAll(Arrays.asList(binding.maxSpeedBar, binding.kmhButton, binding.mphButton,
                binding.removePointButton, binding.addPointButton, binding.resetButton, binding.closeButton));
        // ServiceConnectContinuation runs on the main thread once the core service is bound.
        connection = ServiceConnectionHandler.bind(this, service -> new ServiceConnectContinuation(service, this, null));
    }


    @Override
    protected void onDestroy() {
        if (connection != null) {
            unbindService(connection);
            connection = null;
        }
        super.onDestroy();
    }

    /** Loads the config from the service and makes the controls work. */
    public void onServiceConnected() {
        binding.progressView.setVisibility(View.GONE);
        viewModel.load();
        binding.resetButton.setOnClickListener(new AutoVolumeClickListener(this, 1));
        binding.removePointButton.setOnClickListener(new AutoVolumeClickListener(this, 2));
        binding.addPointButton.setOnClickListener(new AutoVolumeClickListener(this, 3));
        binding.kmhButton.setOnClickListener(new AutoVolumeClickListener(this, 4));
        binding.mphButton.setOnClickListener(new AutoVolumeClickListener(this, 5));
        binding.maxSpeedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's moves set the speed; the screen's own setProgress calls follow it.
                if (fromUser) {
                    viewModel.getAutoVolume().setMaxSpeed(progress);
                    recalculateGraph();
                    refreshSpeedViews();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        refreshSpeedViews();
        rebuildStrategyPoints();
    }

    /** Shows the max speed in the chosen unit (bar range km/h 20..260, mph 10..160) and saves. */
    public void refreshSpeedViews() {
        AutoVolume autoVolume = viewModel.getAutoVolume();
        SeekBar bar = binding.maxSpeedBar;
        bar.setMin(viewModel.speedInKmh ? 20 : 10);
        bar.setMax(viewModel.speedInKmh ? 260 : 160);
        bar.setProgress(autoVolume.getMaxSpeed());
        binding.maxSpeedLabel.setText(getString(R.string.auto_volume_max_speed, speedText(autoVolume.getMaxSpeed())));
        binding.kmhButton.setEnabled(!viewModel.speedInKmh);
        binding.mphButton.setEnabled(viewModel.speedInKmh);
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit().putBoolean("speedInKmh", viewModel.speedInKmh).apply();
        viewModel.save();
    }

    /** Keeps the selection on an existing point, shows it, and saves the strategy. */
    public void refreshStrategyViews() {
        StrategyCounter counter = viewModel.strategyCounter;
        if (counter.position >= points.size()) {
            counter.setPosition(points.size() - 1);
        }
        if (counter.position >= 0) {
            selectPoint(points.get(counter.position));
        }
        viewModel.save();
    }

    /** Builds one point row per strategy value. */
    public void rebuildStrategyPoints() {
        binding.strategyContainer.removeAllViews();
        points.clear();
        strategyViews.removeIf(new PredicateAdapter(0, view -> view instanceof StrategyPointView));
        spaces.clear();
        viewModel.strategyCounter.count = 0;
        viewModel.strategyCounter.setPosition(0);
        for (byte value : viewModel.getAutoVolume().getStrategy()) {
            addStrategyPoint(value);
        }
        recalculateGraph();
        if (!points.isEmpty()) {
            selectPoint(points.get(0));
        }
    }

    /** Appends a point row (after a spacer) with its slider, focus and key listeners. */
    public void addStrategyPoint(int progress) {
        int index = points.size();
        if (index > 0) {
            Space space = new Space(this);
            binding.strategyContainer.addView(space, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            spaces.add(space);
        }
        StrategyPointView point = new StrategyPointView(this, progress);
        SeekBar seekBar = point.getSeekBar();
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(index, this, point));
        seekBar.setOnFocusChangeListener(new StrategyFocusListener(index, this, point));
        seekBar.setOnKeyListener(new ConfigKeyListener(this, 3));
        int width = (int) (48 * getResources().getDisplayMetrics().density);
        binding.strategyContainer.addView(point, new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT));
        points.add(point);
        strategyViews.add(strategyViews.indexOf(binding.removePointButton), point);
        viewModel.strategyCounter.count++;
    }

    /** Lays the graph out again and redraws it from the points. */
    public void recalculateGraph() {
        graphLineView.requestLayout();
        graphLineView.invalidate();
    }

    /** Marks the point as selected and shows its speed and volume raise. */
    public void selectPoint(StrategyPointView point) {
        for (StrategyPointView other : points) {
            other.setBackgroundColor(other == point ? 0x40FFFFFF : 0);
        }
        binding.changedIndicator.setText(speedText(speedAt(points.indexOf(point))) + ": +" + point.getProgress() + " %");
    }

    /** A slider moved: the strategy already holds its value. */
    public void onStrategyChanged() {
        viewModel.save();
    }

    /** 1500 ms after a slider is let go (SliderReleaseRunnable 16): hides the value and saves. */
    public void onSliderReleased() {
        binding.changedIndicator.setVisibility(View.GONE);
        viewModel.save();
    }

    /**
     * Keys on a point's slider (ConfigKeyListener hands on every key event): up and down move the
     * point by 5, left and right focus the neighbour in strategyViews; back closes on its release.
     * Other keys, and keys elsewhere, go the usual way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        View focus = getCurrentFocus();
        if (focus == null || !(focus.getParent() instanceof StrategyPointView)) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            StrategyPointView row = (StrategyPointView) focus.getParent();
            int position = strategyViews.indexOf(row);
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    row.getSeekBar().setProgress(row.getProgress() + 5);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    row.getSeekBar().setProgress(row.getProgress() - 5);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    int next = position + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
                    if (next >= 0 && next < strategyViews.size()) {
                        View view = strategyViews.get(next);
                        (view instanceof StrategyPointView ? ((StrategyPointView) view).getSeekBar() : view).requestFocus();
                    }
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private int speedAt(int index) {
        int count = points.size();
        return count > 1 ? viewModel.getAutoVolume().getMaxSpeed() * index / (count - 1) : 0;
    }

    private String speedText(int speed) {
        return speed + " " + getString(viewModel.speedInKmh ? R.string.kmh : R.string.mph);
    }
}
