/*
 * Keeps one point of the auto-volume strategy in step with its seek bar. Each progress change
 * redraws the graph line, selects this point in the config, writes the new value into the strategy
 * array at this listener's index and then tells the config the strategy changed. Pressing the
 * slider cancels pending work on the point's handler, and releasing it posts a
 * SliderReleaseRunnable to run 1500 ms later.
 */
package app.ui;

import android.view.View;
import android.widget.SeekBar;

import app.ui.layouts.AutoVolumeBinding;

import widgets.StrategyPointView;

import viewmodels.AutoVolumeViewModel;

import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.AutoVolumeConfig;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
  public final AutoVolumeConfig config;
  public final StrategyPointView graphBar;
  public final int index;

  public SeekBarChangeListener(int index, AutoVolumeConfig autoVolumeConfig, StrategyPointView seekBar) {
    this.config = autoVolumeConfig;
    this.graphBar = seekBar;
    this.index = index;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    AutoVolumeConfig autoVolumeConfig = this.config;
    // invalidate asks for a redraw of the graph line and requestLayout for a new measure and
    // layout pass, so the line follows the moving point.
    View view = autoVolumeConfig.graphLineView;
    if (view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("graphLineView");
      view = null;
    } 
    view.invalidate();
    View view2 = autoVolumeConfig.graphLineView;
    if (view2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("graphLineView");
      view2 = null;
    } 
    view2.requestLayout();
    StrategyPointView strategyPointView = this.graphBar;
    // Both branches select the point; only a change made while the seek bar is not focused also
    // shows the changed indicator.
    if (strategyPointView.getSeekBar().isFocused()) {
      autoVolumeConfig.selectPoint(strategyPointView);
    } else {
      autoVolumeConfig.selectPoint(strategyPointView);
      AutoVolumeBinding autoVolumeBinding = autoVolumeConfig.binding;
      if (autoVolumeBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        autoVolumeBinding = null;
      } 
      autoVolumeBinding.changedIndicator.setVisibility(View.VISIBLE);
    } 
    AutoVolumeViewModel autoVolumeViewModel = autoVolumeConfig.viewModel;
    if (autoVolumeViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      autoVolumeViewModel = null;
    } 
    // The progress is stored as a byte, so values up to 127 keep their value while a progress of
    // 200 would be stored as -56.
    autoVolumeViewModel.getVolumeConfig().getStrategy()[this.index] = (byte)progress;
    autoVolumeConfig.onStrategyChanged();
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    // Passing null clears every pending callback and message on this handler, including a release
    // runnable posted by an earlier onStopTrackingTouch, so pressing again within 1500 ms cancels
    // it.
    this.graphBar.getHandler().removeCallbacksAndMessages(null);
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    // The delay is in milliseconds; a new touch before it runs removes it through
    // onStartTrackingTouch.
    this.graphBar.getHandler().postDelayed(new SliderReleaseRunnable(16, this.config), 1500L);
  }
}
