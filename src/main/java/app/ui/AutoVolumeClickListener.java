/*
 * Handles several clickable views of the auto-volume config screen with one listener class, with
 * mode choosing the action. Mode 0 closes the screen, 1 resets the settings, 2 removes the last
 * strategy point and 3 appends one. Mode 4 switches speeds to km/h, and any other mode switches
 * them back out of km/h. Each action edits the AutoVolume held by the config's view model and
 * keeps the config's point and spacer lists and its strategy container in step with the strategy
 * array. It then asks the config to recompute and redraw. Any read of viewModel, binding or
 * graphLineView throws UninitializedPropertyAccessException if the config has not set it yet.
 */
package app.ui;

import android.view.View;
import android.widget.Space;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import util.StrategyCounter;
import app.ui.layouts.AutoVolumeBinding;
import tech.snaggle.ksw_toolkit.AutoVolumeConfig;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.core.config.beans.AutoVolume;
import viewmodels.AutoVolumeViewModel;
import widgets.StrategyPointView;

public final class AutoVolumeClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; values other than 0 to 4 all take the default branch.
     */
    public final int mode;
    /**
     * The screen whose view model, views and point lists each action reads and changes.
     */
    public final AutoVolumeConfig config;

    public AutoVolumeClickListener(AutoVolumeConfig autoVolumeConfig, int mode) {
        this.mode = mode;
        this.config = autoVolumeConfig;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int initMarker = AutoVolumeConfig.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.config, "this$0");
                // Closes the config screen; this branch changes no settings itself.
                this.config.finish();
                return;
            case 1:
                int initMarker2 = AutoVolumeConfig.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.config, "this$0");
                // Reset needs an initialised viewModel; otherwise the throw below runs and nothing
                // is replaced.
                AutoVolumeViewModel autoVolumeViewModel = this.config.viewModel;
                if (autoVolumeViewModel != null) {
                    // The whole setting is replaced by a new AutoVolume, then speed and strategy
                    // views are refreshed and the point views rebuilt from it, so edits held in
                    // the old object are dropped.
                    autoVolumeViewModel.autoVolume = new AutoVolume(0, null, 3, null);
                    this.config.refreshSpeedViews();
                    this.config.refreshStrategyViews();
                    this.config.rebuildStrategyPoints();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 2:
                int initMarker3 = AutoVolumeConfig.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.config, "this$0");
                AutoVolumeViewModel autoVolumeViewModel2 = this.config.viewModel;
                if (autoVolumeViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (autoVolumeViewModel2.getAutoVolume().getStrategy().length <= this.config.minPoints) {
                    Toast.makeText(this.config, R.string.cannot_remove_more, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    AutoVolumeViewModel autoVolumeViewModel3 = this.config.viewModel;
                    if (autoVolumeViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Three separate reads of viewModel fetch the same AutoVolume, its strategy
                    // and its length, and each read throws if the field is unset.
                    AutoVolume autoVolume = autoVolumeViewModel3.getAutoVolume();
                    AutoVolumeViewModel autoVolumeViewModel4 = this.config.viewModel;
                    if (autoVolumeViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    byte[] strategy = autoVolumeViewModel4.getAutoVolume().getStrategy();
                    AutoVolumeViewModel autoVolumeViewModel5 = this.config.viewModel;
                    if (autoVolumeViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Arrays.copyOf keeps the leading entries and drops the last, e.g. [10, 20,
                    // 30, 40] becomes [10, 20, 30].
                    byte[] copyOf = Arrays.copyOf(strategy, autoVolumeViewModel5.getAutoVolume().getStrategy().length - 1);
                    Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
                    // The array is shortened before the views are touched, so if a list below is
                    // empty, NoSuchElementException is thrown after the strategy has already lost
                    // its entry.
                    autoVolume.setStrategy(copyOf);
                    ArrayList list = this.config.points;
                    Intrinsics.checkNotNullParameter(list, "<this>");
                    if (!list.isEmpty()) {
                        // The last point view pairs with the last spacer; both are taken off their
                        // lists and then removed from the strategy container.
                        StrategyPointView point = (StrategyPointView) list.remove(CollectionsKt.getLastIndex(list));
                        ArrayList listOfSpaces = this.config.spaces;
                        Intrinsics.checkNotNullParameter(listOfSpaces, "<this>");
                        if (!listOfSpaces.isEmpty()) {
                            Space space = (Space) listOfSpaces.remove(CollectionsKt.getLastIndex(listOfSpaces));
                            AutoVolumeBinding autoVolumeBinding = this.config.binding;
                            if (autoVolumeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            autoVolumeBinding.strategyContainer.removeView(space);
                            AutoVolumeBinding autoVolumeBinding2 = this.config.binding;
                            if (autoVolumeBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            autoVolumeBinding2.strategyContainer.removeView(point);
                            // The point is also dropped from strategyViews, a third list that
                            // holds it.
                            this.config.strategyViews.remove(point);
                            AutoVolumeViewModel autoVolumeViewModel6 = this.config.viewModel;
                            if (autoVolumeViewModel6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            StrategyCounter strategyCounter = autoVolumeViewModel6.strategyCounter;
                            Intrinsics.checkNotNull(strategyCounter);
                            // The view model's point counter goes down by one to match the removed
                            // entry; checkNotNull throws NullPointerException when the counter is
                            // null.
                            strategyCounter.count--;
                            // The graph is recomputed from the shortened strategy before its line
                            // view is redrawn.
                            this.config.recalculateGraph();
                            // A missing graphLineView throws only after the data and lists have
                            // already been updated.
                            View view2 = this.config.graphLineView;
                            if (view2 != null) {
                                view2.invalidate();
                                this.config.refreshStrategyViews();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("graphLineView");
                            throw null;
                        }
                        throw new NoSuchElementException("List is empty.");
                    }
                    throw new NoSuchElementException("List is empty.");
                }
            case 3:
                int initMarker4 = AutoVolumeConfig.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.config, "this$0");
                AutoVolumeViewModel autoVolumeViewModel7 = this.config.viewModel;
                if (autoVolumeViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (autoVolumeViewModel7.getAutoVolume().getStrategy().length >= this.config.maxPoints) {
                    Toast.makeText(this.config, R.string.cannot_add_more, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    AutoVolumeViewModel autoVolumeViewModel8 = this.config.viewModel;
                    if (autoVolumeViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    AutoVolume autoVolume2 = autoVolumeViewModel8.getAutoVolume();
                    AutoVolumeViewModel autoVolumeViewModel9 = this.config.viewModel;
                    if (autoVolumeViewModel9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    byte[] strategy2 = autoVolumeViewModel9.getAutoVolume().getStrategy();
                    AutoVolumeViewModel autoVolumeViewModel10 = this.config.viewModel;
                    if (autoVolumeViewModel10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Growing by one pads the new last slot with 0, e.g. [10, 20, 30] becomes [10,
                    // 20, 30, 0]; that 0 is overwritten just below.
                    byte[] copyOf2 = Arrays.copyOf(strategy2, autoVolumeViewModel10.getAutoVolume().getStrategy().length + 1);
                    Intrinsics.checkNotNullExpressionValue(copyOf2, "copyOf(this, newSize)");
                    autoVolume2.setStrategy(copyOf2);
                    AutoVolumeViewModel autoVolumeViewModel11 = this.config.viewModel;
                    if (autoVolumeViewModel11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    byte[] strategy3 = autoVolumeViewModel11.getAutoVolume().getStrategy();
                    AutoVolumeViewModel autoVolumeViewModel12 = this.config.viewModel;
                    if (autoVolumeViewModel12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    byte[] strategy4 = autoVolumeViewModel12.getAutoVolume().getStrategy();
                    Intrinsics.checkNotNullParameter(strategy4, "<this>");
                    // This is the index of the new slot, read from the already grown array: 3 in
                    // the example above.
                    int lastIndex = strategy4.length - 1;
                    ArrayList points = this.config.points;
                    Intrinsics.checkNotNullParameter(points, "<this>");
                    // An empty points list ends in NoSuchElementException, after the strategy
                    // array has already grown by one.
                    if (!points.isEmpty()) {
                        // The new slot copies the progress of the current last point view,
                        // narrowed to byte so only its low 8 bits remain. With [10, 20, 30] and a
                        // last point showing 30, the strategy becomes [10, 20, 30, 30].
                        strategy3[lastIndex] = (byte) ((StrategyPointView) points.get(CollectionsKt.getLastIndex(points))).getProgress();
                        Intrinsics.checkNotNullParameter(points, "<this>");
                        if (!points.isEmpty()) {
                            // The argument is read before addStrategyPoint runs, so the new view
                            // starts at the previous last point's progress, matching the array
                            // entry.
                            this.config.addStrategyPoint(((StrategyPointView) points.get(CollectionsKt.getLastIndex(points))).getProgress());
                            this.config.recalculateGraph();
                            View view3 = this.config.graphLineView;
                            if (view3 != null) {
                                view3.invalidate();
                                this.config.refreshStrategyViews();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("graphLineView");
                            throw null;
                        }
                        throw new NoSuchElementException("List is empty.");
                    }
                    throw new NoSuchElementException("List is empty.");
                }
            case 4:
                int initMarker5 = AutoVolumeConfig.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.config, "this$0");
                AutoVolumeViewModel autoVolumeViewModel13 = this.config.viewModel;
                if (autoVolumeViewModel13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (autoVolumeViewModel13.speedInKmh) {
                    return;
                } else {
                    autoVolumeViewModel13.speedInKmh = true;
                    AutoVolume autoVolume3 = autoVolumeViewModel13.getAutoVolume();
                    AutoVolumeViewModel autoVolumeViewModel14 = this.config.viewModel;
                    if (autoVolumeViewModel14 != null) {
                        // The stored maximum speed is multiplied by 1.6 and truncated toward zero,
                        // e.g. 100 becomes 160 and 33 becomes 52 (from 52.8).
                        autoVolume3.setMaxSpeed((int) (autoVolumeViewModel14.getAutoVolume().getMaxSpeed() * 1.6f));
                        AutoVolumeBinding autoVolumeBinding3 = this.config.binding;
                        if (autoVolumeBinding3 != null) {
                            // The bar's progress is read and scaled before its range changes,
                            // because setMin and setMax can clamp the current progress and the old
                            // value would be lost.
                            int scaledProgress = (int) (autoVolumeBinding3.maxSpeedBar.getProgress() * 1.6f);
                            // The new range is 20 to 260, and setProgress below clamps the scaled
                            // value into it: a progress of 10 scales to 16 and ends at 20.
                            autoVolumeBinding3.maxSpeedBar.setMin(20);
                            AutoVolumeBinding autoVolumeBinding4 = this.config.binding;
                            if (autoVolumeBinding4 != null) {
                                autoVolumeBinding4.maxSpeedBar.setMax(260);
                                AutoVolumeBinding autoVolumeBinding5 = this.config.binding;
                                if (autoVolumeBinding5 != null) {
                                    // The value set here is the scaled old progress, e.g. 100
                                    // becomes 160 on the 20 to 260 bar.
                                    autoVolumeBinding5.maxSpeedBar.setProgress(scaledProgress);
                                    // The graph and speed views are refreshed only after both the
                                    // stored speed and the bar have been converted.
                                    this.config.recalculateGraph();
                                    this.config.refreshSpeedViews();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            // Any mode other than 0 to 4 converts back out of km/h, mirroring mode 4 with
            // division.
            default:
                int initMarker6 = AutoVolumeConfig.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this.config, "this$0");
                AutoVolumeViewModel autoVolumeViewModel15 = this.config.viewModel;
                if (autoVolumeViewModel15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (!autoVolumeViewModel15.speedInKmh) {
                    return;
                } else {
                    autoVolumeViewModel15.speedInKmh = false;
                    AutoVolume autoVolume4 = autoVolumeViewModel15.getAutoVolume();
                    AutoVolumeViewModel autoVolumeViewModel16 = this.config.viewModel;
                    if (autoVolumeViewModel16 != null) {
                        // Dividing by 1.6 and truncating means a round trip can drift: 33 goes to
                        // 52 in mode 4 and comes back here as 32 (from 32.5).
                        autoVolume4.setMaxSpeed((int) (autoVolumeViewModel16.getAutoVolume().getMaxSpeed() / 1.6f));
                        AutoVolumeBinding autoVolumeBinding6 = this.config.binding;
                        if (autoVolumeBinding6 != null) {
                            // As in mode 4, the progress is captured before setMin and setMax can
                            // clamp it.
                            int scaledProgress = (int) (autoVolumeBinding6.maxSpeedBar.getProgress() / 1.6f);
                            // The range becomes 10 to 160, and setProgress clamps into it: a
                            // progress of 260 gives 162 (from 162.5) and ends at 160.
                            autoVolumeBinding6.maxSpeedBar.setMin(10);
                            AutoVolumeBinding autoVolumeBinding7 = this.config.binding;
                            if (autoVolumeBinding7 != null) {
                                autoVolumeBinding7.maxSpeedBar.setMax(160);
                                AutoVolumeBinding autoVolumeBinding8 = this.config.binding;
                                if (autoVolumeBinding8 != null) {
                                    autoVolumeBinding8.maxSpeedBar.setProgress(scaledProgress);
                                    this.config.recalculateGraph();
                                    this.config.refreshSpeedViews();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
