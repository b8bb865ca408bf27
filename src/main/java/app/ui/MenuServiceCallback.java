package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import tech.snaggle.ksw_toolkit.MainMenu;

/**
 * The main menu's side of its service binding. The first connection reaches the menu through
 * ConnectMenuService; a lost connection clears the service and hides the tools.
 */
public final class MenuServiceCallback implements ServiceConnection {
    public final MainMenu menu;

    public MenuServiceCallback(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        menu.viewModel.service = null;
        menu.viewModel.state = 'F';
        menu.updateViews();
    }
}
