package tech.snaggle.ksw_toolkit;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Event actions of the core service, one per (event, MCU data) (descriptor "tech.snaggle.ksw_toolkit.IEventControl").
 * Codes: 1 changeEventWhenOccurs, 2 getStrategyForEvent, 3 getAllStrategies, 4 clearAll.
 */
public interface IEventControl extends IInterface {
    boolean changeEventWhenOccurs(int event, byte[] mcuData, String eventAction) throws RemoteException;

    String getStrategyForEvent(int event, byte[] mcuData) throws RemoteException;

    String getAllStrategies() throws RemoteException;

    void clearAll() throws RemoteException;
}
