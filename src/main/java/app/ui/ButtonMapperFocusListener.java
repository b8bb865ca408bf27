/*
 * Records where a view of the button mapper screen sits in the mapper's focusableViews list when
 * it gains focus, and hands that index to the StrategyCounter in the mapper's view model. One
 * listener instance is made per id, yet every id, including the default branch, takes the same
 * path: check the view, ignore focus loss, fetch the view model and its counter, then set the
 * position. The mapper's viewModel and the counter must both be set before any view gains focus,
 * or the call throws. Losing focus changes nothing, so the counter keeps the index of the last
 * view that gained focus.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import tech.snaggle.ksw_toolkit.ButtonMapper;
import util.StrategyCounter;
import viewmodel.ButtonMapperViewModel;

// Every id stores the position of the newly focused view in the mapper's view list.
public final class ButtonMapperFocusListener implements View.OnFocusChangeListener {
    /**
     * The id only picks a switch branch in onFocusChange. Ids 0 to 22 each have their own case and
     * any other value falls to default, and all of them have the same effect.
     */
    public final int id;
    /**
     * The screen whose viewModel and focusableViews are read on each focus change. It is set once
     * in the constructor and never replaced.
     */
    public final ButtonMapper mapper;

    /**
     * The arguments come as mapper then id, the reverse of the field order.
     */
    public ButtonMapperFocusListener(ButtonMapper buttonMapper, int i) {
        this.id = i;
        this.mapper = buttonMapper;
    }

    /**
     * Android calls this with the view whose focus changed, and z is true when the view gained
     * focus and false when it lost it. Focus callbacks arrive on the main thread, so the counter
     * is written from that thread.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        // The fields are copied to locals before the switch. They are final, so the copies always
        // match them.
        int i = this.id;
        ButtonMapper buttonMapper = this.mapper;
        ButtonMapperViewModel buttonMapperViewModel;
        StrategyCounter strategyCounter;
        switch (i) {
            case 0:
                // A null view throws NullPointerException before the focus flag is checked, so it
                // fails even when focus is lost.
                Intrinsics.checkNotNull(view);
                // Only a gain of focus updates the counter. A loss leaves it at the index recorded
                // for the view focused last.
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    // viewModel is read before the mapper has assigned it only by mistake, and
                    // then UninitializedPropertyAccessException is thrown naming "viewModel", so
                    // control never reaches the counter.
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The counter is fetched again on each event, so if the view model's counter
                    // is swapped, the next focus change picks up the new one.
                    strategyCounter = buttonMapperViewModel.counter;
                    // A null counter throws NullPointerException, and the recorded position stays
                    // as it was.
                    Intrinsics.checkNotNull(strategyCounter);
                    // indexOf compares with equals and returns the first match. For focus on the
                    // third entry, setPosition gets 2. A view that is not in the list gives -1,
                    // which is passed on unchanged.
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                // Focus loss returns without touching the view model, so an unset viewModel does
                // not throw on this path.
                return;
            // Case 1 runs the same steps as case 0. The id decides which branch runs, not what
            // happens.
            case 1:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            // If the same view is in focusableViews twice, indexOf always gives the earlier index,
            // so focusing that view never records the later one.
            case 2:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            // A view that was never added to focusableViews sends -1 to the counter. Nothing here
            // checks for that before setPosition.
            case 3:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            // The view is not checked against the id. A listener built with id 4 updates the
            // counter for whichever view it is attached to.
            case 4:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            // Cases 0 through 22 differ only in their label. Changing what one id does means
            // changing its own branch, because no other code here looks at the id.
            case 10:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 11:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 12:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 13:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 14:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 15:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 16:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 17:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 18:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 19:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 20:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 21:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            case 22:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    return;
                }
                return;
            // Ids above 22 and negative ids land here and do exactly what the numbered cases do,
            // so no id value makes onFocusChange do nothing.
            default:
                Intrinsics.checkNotNull(view);
                if (z) {
                    buttonMapperViewModel = buttonMapper.viewModel;
                    if (buttonMapperViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    strategyCounter = buttonMapperViewModel.counter;
                    Intrinsics.checkNotNull(strategyCounter);
                    strategyCounter.setPosition(buttonMapper.focusableViews.indexOf(view));
                    // The return right after setPosition ends the method, and no case falls
                    // through into the next.
                    return;
                }
                return;
        }
    }
}
