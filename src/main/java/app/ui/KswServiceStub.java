package app.ui;

import android.os.Binder;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;

/**
 * Service-side base; concrete subclasses supply the IKSWToolKitService methods.
 */
public abstract class KswServiceStub extends Binder implements IKSWToolKitService{
    // Not a compile-time constant, so reading it forces initialization of this class.
    public static final int stubId;

    static {
        stubId = 0;
    }
}
