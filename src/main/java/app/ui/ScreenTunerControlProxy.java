/*
 * Client proxy for the screen-tuner controller that KswServiceProxy returns when the binder is
 * remote. Each method writes the interface token and its arguments to a fresh Parcel, makes a
 * synchronous transact with its own code (1 to 7), and reads any remote exception. It then reads
 * the result, and both Parcels are recycled in finally. Failures, including a checked
 * RemoteException, are rethrown unchecked through sneakyThrow. The three setters send a string key
 * plus a value and report success as a nonzero reply int.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;

import tech.snaggle.ksw_toolkit.IAutoTimeListener;
import tech.snaggle.ksw_toolkit.IScreenTunerControl;

public final class ScreenTunerControlProxy implements IScreenTunerControl {
    /**
     * Remote binder for all seven transactions; asBinder also returns it.
     */
    public final IBinder binder;

    public ScreenTunerControlProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override 
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final String getScreenTuner() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IScreenTunerControl");
                // Transaction 2 takes no arguments. The reply string is read before finally
                // recycles the reply.
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override 
    public final void registerAutoTimeListener(IAutoTimeListener listener) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IScreenTunerControl");
                data.writeStrongInterface(listener);
                this.binder.transact(6, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override 
    public final void resetScreenTuner() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IScreenTunerControl");
                // Transaction 1 takes no arguments; only a remote exception comes back.
                this.binder.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override 
    public final boolean setBoolean(String key, boolean value) {
        try {
            boolean result;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IScreenTunerControl");
                data.writeString(key);
                // A boolean travels as an int: true is sent as 1 and false as 0. The order, key
                // then value, must match the order in which the service reads them.
                data.writeInt(value ? 1 : 0);
                this.binder.transact(3, data, reply, 0);
                reply.readException();
                result = true;
                if (reply.readInt() == 0) {
                    result = false;
                }
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override 
    public final boolean setInt(String key, int value) {
        try {
            boolean result;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IScreenTunerControl");
                data.writeString(key);
                data.writeInt(value);
                this.binder.transact(5, data, reply, 0);
                reply.readException();
                // Any nonzero reply int, such as 1, gives true, and 0 gives false, the same as
                // setBoolean.
                result = reply.readInt() != 0;
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override 
    public final boolean setString(String str, String value) {
        try {
            boolean result;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IScreenTunerControl");
                // Transaction 4 writes both strings in order, key first.
                data.writeString(str);
                data.writeString(value);
                this.binder.transact(4, data, reply, 0);
                reply.readException();
                result = reply.readInt() != 0;
                return result;
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override 
    public final void unregisterAutoTimeListener(IAutoTimeListener listener) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IScreenTunerControl");
                data.writeStrongInterface(listener);
                this.binder.transact(7, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
