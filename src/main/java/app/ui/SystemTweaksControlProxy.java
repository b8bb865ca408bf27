/*
 * A client-side proxy that turns each system tweaks control method into a synchronous binder
 * transaction on the stored IBinder. Every method obtains a request Parcel and a reply Parcel and
 * writes the interface token, then the arguments in parameter order. It then sends a fixed
 * transaction code with flags 0, lets readException rethrow any failure the remote side recorded,
 * and reads the result. Boolean results come back as ints, and any nonzero value means true. Both
 * parcels are recycled in a finally block, whether the call returns or throws.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import tech.snaggle.ksw_toolkit.ISystemTweaksControl;

public final class SystemTweaksControlProxy implements ISystemTweaksControl {

    /**
     * Receives every transaction and is also what asBinder returns.
     */
    public final IBinder remote;

    public SystemTweaksControlProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Transaction code 6, with the package name as its only argument.
     */
    @Override
    public final boolean addTabletModeApp(String packageName) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The receiving stub checks this token against its interface descriptor, so it
                // must match exactly or the call is rejected.
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISystemTweaksControl");
                data.writeString(packageName);
                remote.transact(6, data, reply, 0);
                // Must run before the result is read. It consumes the reply header and throws if
                // the remote side wrote an exception in place of a result.
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                // Both parcels go back to the pool here and must not be touched afterwards, which
                // is why the result is read inside the try.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final boolean clearTabletModeApp() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISystemTweaksControl");
                // Code 8 carries no arguments besides the token.
                remote.transact(8, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getSystemTweaks() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISystemTweaksControl");
                remote.transact(2, data, reply, 0);
                reply.readException();
                // Returns the string the remote side wrote, which may be null.
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean removeTabletModeApp(String packageName) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISystemTweaksControl");
                data.writeString(packageName);
                remote.transact(7, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void resetSystemTweaks() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISystemTweaksControl");
                // Even though nothing is returned, readException still runs so that remote
                // failures surface to the caller.
                remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean setBoolean(String key, boolean value) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISystemTweaksControl");
                data.writeString(key);
                // The boolean is sent as an int, 1 for true and 0 for false.
                data.writeInt(value ? 1 : 0);
                remote.transact(3, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean setInt(String key, int value) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISystemTweaksControl");
                data.writeString(key);
                data.writeInt(value);
                remote.transact(5, data, reply, 0);
                reply.readException();
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean setString(String key, String value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISystemTweaksControl");
            data.writeString(key);
            data.writeString(value);
            remote.transact(4, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the throwable escapes without being wrapped.
        throw (T) thrown;
    }
}
