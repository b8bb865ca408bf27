package tech.snaggle.ksw_toolkit;

import android.os.IInterface;

/**
 * Callback for the auto-time (sunrise/sunset) window (descriptor "tech.snaggle.ksw_toolkit.IAutoTimeListener").
 * Code 1: updateAutoTime, parcel order start, end.
 */
public interface IAutoTimeListener extends IInterface {
    void updateAutoTime(String startTime, String endTime);
}
