package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import service.ServiceConnectionHandler;
import tech.snaggle.ksw_toolkit.MainMenu;

/**
 * The main menu's side of its service binding. A lost connection clears the service and hides the
 * tools; a connection (the first, or one that comes back) sets the service and the menu up again.
 */
public final class MenuServiceCallback implements ServiceConnection {
    public final MainMenu menu;

    public MenuServiceCallback(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        menu.viewModel.service = ServiceConnectionHandler.asService(binder);
        menu.setupMenu();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        menu.viewModel.service = null;
        menu.viewModel.state = 'F';
        menu.updateViews();
    }
}
