/*
 * Client side of ISettings: each method packs its arguments into a Parcel, sends it through the
 * remote IBinder as a blocking transaction and decodes the reply. The transaction codes are 1 for
 * reset, 2 for getSettings, 3 for setBoolean, 4 for setString and 5 for setInt, and the receiving
 * side must use the same numbering. Each call writes the interface token first and checks the
 * reply for a remote exception before reading any result. Both parcels are recycled in finally.
 */
package app.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import tech.snaggle.ksw_toolkit.ISettings;

public final class SettingsProxy implements ISettings {
    public final IBinder remote;

    public SettingsProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final String getSettings() {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The token lets the receiving side verify the interface before it reads the
                // arguments.
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISettings");
                // Flags 0 makes the call wait for the reply instead of being one-way.
                this.remote.transact(2, data, reply, 0);
                // Rethrows an exception the service wrote into the reply, so the string is read
                // only after a successful call.
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            // getSettings and setBoolean do not declare RemoteException, so sneakyThrow passes it,
            // and any other failure, through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void resetSettings() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISettings");
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean setBoolean(String key, boolean value) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISettings");
                data.writeString(key);
                // The boolean travels as int 1 or 0, and the reply is read back the same way: any
                // nonzero int means true.
                data.writeInt(value ? 1 : 0);
                this.remote.transact(3, data, reply, 0);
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
    public final boolean setInt(String key, int value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISettings");
            // The key is written before the value, and the receiving side has to read them in this
            // order.
            data.writeString(key);
            data.writeInt(value);
            this.remote.transact(5, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean setString(String key, String value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("tech.snaggle.ksw_toolkit.ISettings");
            data.writeString(key);
            data.writeString(value);
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
