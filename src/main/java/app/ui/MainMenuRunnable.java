package app.ui;

import tech.snaggle.ksw_toolkit.MainMenu;
import viewmodel.MainMenuViewModel;

/* Runnable tasks posted by MainMenu; caseIndex selects the task. */
public final class MainMenuRunnable implements Runnable {

    public final MainMenu menu;

    public MainMenuRunnable(MainMenu mainMenu, int i) {
        this.caseIndex = i;
        this.menu = mainMenu;
    }
    public final int caseIndex;

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                menu.refreshState();
                return;
            case 1:
                menu.updateViews();
                return;
            case 2:
                // Wait, then act only if the view model is still in state 'I'
                try {
                    // Blocks whichever thread runs this task for 1.5 seconds before checking the
                    // state.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    // An interruption is rethrown unchecked, so the state check never runs.
                    throw rethrow(e);
                }
                MainMenuViewModel viewModel = menu.viewModel;
                // handleDelayedState runs only if the state is still 'I' after the delay.
                if (viewModel.state == 'I') {
                    menu.handleDelayedState();
                    return;
                }
                return;
            // Same as case 1. MainMenuAction posts index 3 to reach this branch.
            default:
                menu.updateViews();
                return;
        }
    }

    /* Rethrows a checked exception unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
