/*
 * Binder endpoint that receives MCU events from another process. onTransact hands every call to
 * handleTransact, which checks the interface token, answers interface queries and unpacks code 1
 * into updateMcu. updateMcu drops null data and one kind of frame, fills in a default event name
 * and skips events already in the reader's list. Each remaining event goes to the reader on the UI
 * thread with action code 16.
 */
package app.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import mcu.McuEvent;

import tech.snaggle.ksw_toolkit.IMcuListener;
import tech.snaggle.ksw_toolkit.McuReader;

public final class McuListenerStub extends Binder implements IMcuListener {
  public final static int VERSION = 0;

  public final McuReader reader;
  public McuListenerStub(McuReader reader) {
    super();
    this.reader = reader;
    // Registering this object as the local interface lets same-process callers reach it directly
    // instead of through parceling.
    this.attachInterface(this, "tech.snaggle.ksw_toolkit.IMcuListener");
  }

  @Override public IBinder asBinder() {
    return this;
  }


  public final boolean handleTransact(int code, Parcel data, Parcel reply,
                                                int flags) throws RemoteException {
    // Call transactions carry the interface token
    if (code >= 1 && code <= 16777215) {
      // INTERFACE_TRANSACTION lies outside this range, so an interface query is answered without a
      // token check.
      data.enforceInterface("tech.snaggle.ksw_toolkit.IMcuListener");
    }
    switch (code) {
      case INTERFACE_TRANSACTION: {
        reply.writeString("tech.snaggle.ksw_toolkit.IMcuListener");
        return true;
      }
      case 1: {
        // Read order must match what the caller wrote: string, then int, then byte array.
        String evt = data.readString();
        int event = data.readInt();
        byte[] mcuData = data.createByteArray();
        updateMcu(evt, event, mcuData);
        reply.writeNoException();
        return true;
      }
      default:
        // Any other code falls back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
  }


  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply,
                               int flags) throws RemoteException {
      return handleTransact(code, data, reply, flags);
  }

  @Override
  public final void updateMcu(String eventStack, int event, byte[] mcuData) {
    if(mcuData==null) return;
    // Ignore 0xA1 frames that start with 0x17 and have 0 as third byte
    if (mcuData.length > 2 && event == 0xA1 && mcuData[0] == 0x17) {
      if (mcuData[2] == 0x00) {
        return;
      }
    }
    if(eventStack==null){
        eventStack = "Unknown Event";
    }
    McuEvent mcuDetail=new McuEvent(event,mcuData,eventStack);
    McuReader reader = this.reader;
    // The check uses McuEvent's equals, so an event equal to one already listed is not posted
    // again.
    if (reader.viewModel.events.contains(mcuDetail)) return;
    reader.runOnUiThread(new UiUpdateRunnable(reader,16,mcuDetail));
  }
}
