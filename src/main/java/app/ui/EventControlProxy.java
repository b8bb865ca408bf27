/*
 * Client-side binder proxy for IEventControl. Each call obtains a request and a reply parcel,
 * writes the interface token and then its arguments, and sends a blocking transaction to the
 * remote binder. It then rethrows any remote exception, reads the result and recycles both
 * parcels. The transaction codes are 1 for changeEventWhenOccurs, 2 for getStrategyForEvent, 3 for
 * getAllStrategies and 4 for clearAll, and they must match the codes the service dispatches on.
 */
package app.ui;

import tech.snaggle.ksw_toolkit.IEventControl;

public final class EventControlProxy implements IEventControl {
  public final android.os.IBinder remote;

  public EventControlProxy(android.os.IBinder remote) {
    this.remote = remote;
  }

  @Override public android.os.IBinder asBinder() {
    return remote;
  }

  @Override
  public boolean changeEventWhenOccurs(int event, byte[] mcuData, String eventAction) throws
      android.os.RemoteException {
    boolean result;
    android.os.Parcel _data = android.os.Parcel.obtain();
    android.os.Parcel _reply = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IEventControl");
      _data.writeInt(event);
      _data.writeByteArray(mcuData);
      _data.writeString(eventAction);
      // Flags 0 makes this a two-way call, so transact waits for the reply parcel to be filled.
      remote.transact(1, _data, _reply, 0);
      // Must come before any read: it throws if the remote side wrote an exception instead of a
      // result.
      _reply.readException();
      // The boolean comes back as an int, and any nonzero value means true.
      result = 0 != _reply.readInt();
    }
     finally {
      // Recycling in finally returns both parcels to the pool even when transact or readException
      // throws.
      _reply.recycle();
      _data.recycle();
    }
    return result;
  }

  @Override
  public java.lang.String getAllStrategies() throws android.os.RemoteException {
    java.lang.String _result;
    android.os.Parcel _data = android.os.Parcel.obtain();
    android.os.Parcel _reply = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IEventControl");
      remote.transact(3, _data, _reply, 0);
      _reply.readException();
      _result = _reply.readString();
    }
     finally {
      _reply.recycle();
      _data.recycle();
    }
    return _result;
  }

  @Override
  public java.lang.String getStrategyForEvent(int event, byte[] mcuData) throws
      android.os.RemoteException {
    java.lang.String _result;
    android.os.Parcel _data = android.os.Parcel.obtain();
    android.os.Parcel _reply = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IEventControl");
      _data.writeInt(event);
      _data.writeByteArray(mcuData);
      // Codes go by number, not by the order methods appear here, so this call uses 2 and
      // getAllStrategies uses 3.
      remote.transact(2, _data, _reply, 0);
      _reply.readException();
      _result = _reply.readString();
    }
     finally {
      _reply.recycle();
      _data.recycle();
    }
    return _result;
  }

  @Override
  public void clearAll() throws android.os.RemoteException {
    android.os.Parcel _data = android.os.Parcel.obtain();
    android.os.Parcel _reply = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IEventControl");
      remote.transact(4, _data, _reply, 0);
      // No result is read, but this still surfaces a failure raised on the remote side.
      _reply.readException();
    }
     finally {
      _reply.recycle();
      _data.recycle();
    }
  }
}
