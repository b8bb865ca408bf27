package tech.snaggle.ksw_toolkit;

import android.os.IInterface;

/**
 * Callback for MCU frames (descriptor "tech.snaggle.ksw_toolkit.IMcuListener").
 * Code 1: updateMcu, parcel order string, int, byte[].
 */
public interface IMcuListener extends IInterface {
    void updateMcu(String eventStack, int event, byte[] mcuData);
}
