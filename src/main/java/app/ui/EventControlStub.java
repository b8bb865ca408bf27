/*
 * Abstract binder base for the service side of IEventControl, adding only a version constant of 0.
 */
package app.ui;

import tech.snaggle.ksw_toolkit.IEventControl;

public abstract class EventControlStub extends android.os.Binder implements
    IEventControl {
  public static final int VERSION = 0;
}
