/*
 * Receives auto-time updates for a ScreenTuner over Binder. onTransact delegates to
 * dispatchTransact, which checks and decodes each call and passes two strings to updateAutoTime;
 * updateAutoTime then posts the change to the tuner's UI thread. Registering under DESCRIPTOR lets
 * queryLocalInterface on this binder return this object.
 */
package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import tech.snaggle.ksw_toolkit.IAutoTimeListener;
import tech.snaggle.ksw_toolkit.ScreenTuner;

public final class AutoTimeListenerStub extends Binder implements IAutoTimeListener {
    private static final String DESCRIPTOR = "tech.snaggle.ksw_toolkit.IAutoTimeListener";
    public static final int MARKER = 0;
    public final ScreenTuner tuner;

    public AutoTimeListenerStub(ScreenTuner screenTuner) {
        this.tuner = screenTuner;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 16777215 must start with this interface's token; enforceInterface throws
        // SecurityException otherwise.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(DESCRIPTOR);
        }
        // This code lies outside that range, so it is answered with the descriptor and no token
        // check.
        if (code == 1598968902) {
            reply.writeString(DESCRIPTOR);
            return true;
        } else if (code == 1) {
            // The first string read becomes startTime and the second becomes endTime.
            updateAutoTime(data.readString(), data.readString());
            reply.writeNoException();
            return true;
        } else {
            return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransact(code, data, reply, flags);
    }

    @Override
    public final void updateAutoTime(final String startTime, final String endTime) {
        final ScreenTuner screenTuner = this.tuner;
        // Posting keeps view changes on the tuner's UI thread, whichever thread delivered the
        // binder call.
        screenTuner.runOnUiThread(new AutoTimeUpdateRunnable(screenTuner, startTime, endTime, 3));
    }
}
