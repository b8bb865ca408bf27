/*
 * Ties focus on one strategy point view to the config screen's point controls, using the index and
 * view captured when the listener is built. Reading viewModel or binding before the config sets
 * them throws UninitializedPropertyAccessException.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import util.StrategyCounter;
import app.ui.layouts.AutoVolumeBinding;
import tech.snaggle.ksw_toolkit.AutoVolumeConfig;
import viewmodels.AutoVolumeViewModel;
import widgets.StrategyPointView;

public final class StrategyFocusListener implements View.OnFocusChangeListener {
    public final AutoVolumeConfig config;
    /**
     * This is the point's position, fixed at construction and never recomputed here.
     */
    public final int index;
    public final StrategyPointView row;

    public StrategyFocusListener(int index, AutoVolumeConfig autoVolumeConfig, StrategyPointView strategyPointView) {
        this.config = autoVolumeConfig;
        this.index = index;
        this.row = strategyPointView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int initMarker = AutoVolumeConfig.INIT_MARKER;
        Intrinsics.checkNotNullParameter(this.config, "this$0");
        // row must be non-null, because it is the view handed to selectPoint.
        Intrinsics.checkNotNullParameter(this.row, "$this_apply");
        // Gaining focus selects the point in both the counter and the screen, then shows the point
        // controls. Losing focus only hides them and leaves
        // the selection as it was.
        if (hasFocus) {
            AutoVolumeViewModel autoVolumeViewModel = this.config.viewModel;
            if (autoVolumeViewModel != null) {
                StrategyCounter strategyCounter = autoVolumeViewModel.strategyCounter;
                Intrinsics.checkNotNull(strategyCounter);
                // checkNotNull throws NullPointerException if the view model has no counter,
                // before anything is selected.
                strategyCounter.setPosition(this.index);
                this.config.selectPoint(this.row);
                AutoVolumeBinding autoVolumeBinding = this.config.binding;
                if (autoVolumeBinding != null) {
                    autoVolumeBinding.pointControls.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        AutoVolumeBinding autoVolumeBinding2 = this.config.binding;
        if (autoVolumeBinding2 != null) {
            // GONE rather than INVISIBLE, so the hidden controls also give up their layout space.
            autoVolumeBinding2.pointControls.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
