package tech.snaggle.ksw_toolkit;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * System tweaks section of the core service (descriptor "tech.snaggle.ksw_toolkit.ISystemTweaksControl").
 * Codes: 1 resetSystemTweaks, 2 getSystemTweaks, 3 setBoolean, 4 setString, 5 setInt,
 * 6 addTabletModeApp, 7 removeTabletModeApp, 8 clearTabletModeApp.
 */
public interface ISystemTweaksControl extends IInterface {
    void resetSystemTweaks();

    String getSystemTweaks();

    boolean setBoolean(String key, boolean value);

    boolean setString(String key, String value) throws RemoteException;

    boolean setInt(String key, int value);

    boolean addTabletModeApp(String packageName);

    boolean removeTabletModeApp(String packageName);

    boolean clearTabletModeApp();
}
