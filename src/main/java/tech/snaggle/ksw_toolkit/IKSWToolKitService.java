package tech.snaggle.ksw_toolkit;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * Binder interface of the head unit's core service (descriptor "tech.snaggle.ksw_toolkit.IKSWToolKitService").
 * Codes: 1 sendMcuCommand, 2 getConfig, 3 setConfig, 4 registerMcuListener, 5 unregisterMcuListener,
 * 6 getButtonMappingController, 7 getSystemTweaksController, 8 getScreenTunerController,
 * 9 getSettingsControl, 10 getEventControl, 11 getApps, 12 reboot.
 */
public interface IKSWToolKitService extends IInterface {
    boolean sendMcuCommand(int command, byte[] data);

    String getConfig() throws RemoteException;

    boolean setConfig(String config);

    boolean registerMcuListener(IMcuListener listener);

    boolean unregisterMcuListener(IMcuListener listener);

    IButtonMapping getButtonMappingController();

    ISystemTweaksControl getSystemTweaksController();

    IScreenTunerControl getScreenTunerController();

    ISettings getSettingsControl();

    IEventControl getEventControl() throws RemoteException;

    // Package name -> PNG icon bytes; null when the service sends no map.
    Map getApps();

    void reboot() throws RemoteException;
}
