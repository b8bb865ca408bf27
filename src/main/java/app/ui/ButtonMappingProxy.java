package app.ui;

import android.os.IBinder;
import android.os.Parcel;

import tech.snaggle.ksw_toolkit.IButtonMapping;

/**
 * Client proxy that marshals IButtonMapping calls over the remote binder. Code 1 is resetLayout and
 * must match the service side.
 */
public final class ButtonMappingProxy implements IButtonMapping {
    public final IBinder remote;

    public ButtonMappingProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void resetLayout() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IButtonMapping");
                this.remote.transact(1, data, reply, 0);
                // Rethrows an exception raised in the service; there is no result to read.
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // RemoteException escapes unchanged, although this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
