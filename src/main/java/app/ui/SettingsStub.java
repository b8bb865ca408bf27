/*
 * Abstract Binder base for ISettings implementations; adds only the MARKER constant.
 */
package app.ui;

import android.os.Binder;

import tech.snaggle.ksw_toolkit.ISettings;

public abstract class SettingsStub extends Binder implements ISettings {
    public static final int MARKER = 0;
}
