/*
 * Kotlin Function0 callbacks for MainMenu: invoke runs the case picked by caseIndex and returns
 * Unit.INSTANCE. The cases set the view model's confirmed, dismissed or pendingDialog fields.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import tech.snaggle.ksw_toolkit.MainMenu;
import kotlin.Unit;
import viewmodel.MainMenuViewModel;

/* Zero-argument callbacks for MainMenu; caseIndex selects the action. */
public final class MainMenuAction extends Lambda implements Function0 {

    public final MainMenu menu;

    public MainMenuAction(MainMenu mainMenu, int i) {
        // Declares arity 0 to the Kotlin Lambda base.
        super(0);
        this.caseIndex = i;
        this.menu = mainMenu;
    }
    public final int caseIndex;

    public final void perform() {
        switch (this.caseIndex) {
            case 0:
                MainMenuViewModel viewModel = menu.viewModel;
                // Both flags are set before the call, so onConfirmed sees confirmed true and
                // dismissed false.
                viewModel.confirmed = true;
                viewModel.dismissed = false;
                menu.onConfirmed();
                return;
            case 1:
                MainMenuViewModel viewModel2 = menu.viewModel;
                viewModel2.pendingDialog = null;
                // MainMenuRunnable index 3 calls updateViews, so the views refresh on the UI
                // thread after the dialog is cleared.
                menu.runOnUiThread(new MainMenuRunnable(menu, 3));
                return;
            case 2:
                MainMenuViewModel viewModel3 = menu.viewModel;
                viewModel3.confirmed = true;
                return;
            default:
                MainMenuViewModel viewModel4 = menu.viewModel;
                viewModel4.dismissed = true;
                return;
        }
    }

    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
