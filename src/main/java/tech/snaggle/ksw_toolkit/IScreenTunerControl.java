package tech.snaggle.ksw_toolkit;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Screen tuner section of the core service (descriptor "tech.snaggle.ksw_toolkit.IScreenTunerControl").
 * Codes: 1 resetScreenTuner, 2 getScreenTuner, 3 setBoolean, 4 setString, 5 setInt,
 * 6 registerAutoTimeListener, 7 unregisterAutoTimeListener.
 */
public interface IScreenTunerControl extends IInterface {
    void resetScreenTuner() throws RemoteException;

    String getScreenTuner();

    boolean setBoolean(String key, boolean value) throws RemoteException;

    boolean setString(String key, String value);

    boolean setInt(String key, int value);

    void registerAutoTimeListener(IAutoTimeListener listener);

    void unregisterAutoTimeListener(IAutoTimeListener listener);
}
