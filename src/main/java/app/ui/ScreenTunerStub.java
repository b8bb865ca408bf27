/*
 * Abstract Binder base for IScreenTunerControl implementations; adds only the MARKER constant.
 */
package app.ui;

import android.os.Binder;

import tech.snaggle.ksw_toolkit.IScreenTunerControl;

public abstract class ScreenTunerStub extends Binder implements IScreenTunerControl {
    public static final int MARKER = 0;
}
