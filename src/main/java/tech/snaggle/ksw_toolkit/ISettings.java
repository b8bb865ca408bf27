package tech.snaggle.ksw_toolkit;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Settings section of the core service (descriptor "tech.snaggle.ksw_toolkit.ISettings").
 * Codes: 1 resetSettings, 2 getSettings, 3 setBoolean, 4 setString, 5 setInt.
 */
public interface ISettings extends IInterface {
    void resetSettings() throws RemoteException;

    String getSettings();

    boolean setBoolean(String key, boolean value);

    boolean setString(String key, String value) throws RemoteException;

    boolean setInt(String key, int value) throws RemoteException;
}
