/*
 * An abstract Binder base for the system tweaks control interface, holding a zero constant.
 */
package app.ui;

import android.os.Binder;

import tech.snaggle.ksw_toolkit.ISystemTweaksControl;

public abstract class ControlStub extends Binder implements ISystemTweaksControl {
    public static final int NO_TRANSACTION;

    static {
        NO_TRANSACTION = 0;
    }
}
