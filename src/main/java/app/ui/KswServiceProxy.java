/*
 * Client side of a binder interface: each method packs its arguments into a Parcel, sends it to
 * the remote object in binder under a fixed transaction code (1 to 12), and unpacks the reply.
 * Every call follows the same order: write the interface token, write the arguments, transact,
 * read any propagated exception, read the result, then recycle both Parcels in finally. Getters
 * for sub-controllers turn the returned IBinder into a local object when one lives in this
 * process, or into the matching proxy class otherwise. Most methods rethrow any failure, including
 * a checked RemoteException, unchecked through sneakyThrow; getConfig, getEventControl and reboot
 * declare RemoteException instead.
 */
package app.ui;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.IntStream;

import tech.snaggle.ksw_toolkit.IButtonMapping;
import tech.snaggle.ksw_toolkit.IEventControl;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.IMcuListener;
import tech.snaggle.ksw_toolkit.IScreenTunerControl;
import tech.snaggle.ksw_toolkit.ISettings;
import tech.snaggle.ksw_toolkit.ISystemTweaksControl;

public final class KswServiceProxy implements IKSWToolKitService{
        /**
         * Remote object that every transaction is sent to; asBinder hands back this same
         * reference.
         */
        public final IBinder binder;

        public KswServiceProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        public final IBinder asBinder() {
            return this.binder;
        }

        /**
         * Sends transaction 11 with no arguments. The reply starts with an entry count. A negative
         * count gives a null map and an empty range, so MapReader is never invoked. A count of 3
         * builds an empty HashMap and invokes a MapReader built from the reply and that map for
         * indices 0, 1 and 2. forEach runs synchronously, so all use of reply ends before the
         * finally block recycles it.
         */
        public final Map getApps() {
            try {
                HashMap map;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first; the receiving side checks it before it
                    // reads any arguments.
                    data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                    // Flag 0 makes the call synchronous, so reply is filled by the time transact
                    // returns.
                    this.binder.transact(11, data, reply, 0);
                    // Rethrows an exception written by the remote side. It must be read before any
                    // result value because it comes first in the reply.
                    reply.readException();
                    int count = reply.readInt();
                    if (count < 0) {
                        map = null;
                    } else {
                        map = new HashMap<>();
                    }
                    IntStream.range(0, count).forEach(new MapReader(reply, map));
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return map;
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }


        /**
         * Transaction 6 returns a binder rather than data, and a null binder gives a null
         * controller. queryLocalInterface returns an object only when the binder lives in this
         * process and matches the descriptor. In that case the object is used directly; otherwise
         * calls go through a ButtonMappingProxy that wraps the remote binder.
         */
        public final IButtonMapping getButtonMappingController() {
            try {
                IButtonMapping mapping;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                    this.binder.transact(6, data, reply, 0);
                    reply.readException();
                    IBinder remoteBinder = reply.readStrongBinder();
                    if (remoteBinder == null) {
                        mapping = null;
                    } else {
                        IInterface localInterface = remoteBinder.queryLocalInterface("tech.snaggle.ksw_toolkit.IButtonMapping");
                        if ((localInterface instanceof IButtonMapping)) {
                            mapping = (IButtonMapping) localInterface;
                        } else {
                            mapping = new ButtonMappingProxy(remoteBinder);
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return mapping;
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        /**
         * Transaction 2 returns the string read from the reply. A RemoteException reaches the
         * caller as is, because it is declared here.
         */
        public final String getConfig() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                this.binder.transact(2, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Transaction 10, resolved the same way as the button mapping controller. The return sits
         * inside try, so the finally block recycles the Parcels after the control has been chosen.
         */
        public final IEventControl getEventControl() throws RemoteException {
            IEventControl control;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                this.binder.transact(10, data, reply, 0);
                reply.readException();
                IBinder remoteBinder = reply.readStrongBinder();
                if (remoteBinder == null) {
                    control = null;
                } else {
                    IInterface localInterface = remoteBinder.queryLocalInterface("tech.snaggle.ksw_toolkit.IEventControl");
                    if (localInterface instanceof IEventControl) {
                        control = (IEventControl) localInterface;
                    } else {
                        control = new EventControlProxy(remoteBinder);
                    }
                }
                return control;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Transaction 8 gives null, the local IScreenTunerControl, or a ScreenTunerControlProxy.
         */
        public final IScreenTunerControl getScreenTunerController() {
            try {
                IScreenTunerControl control;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                    this.binder.transact(8, data, reply, 0);
                    reply.readException();
                    IBinder remoteBinder = reply.readStrongBinder();
                    if (remoteBinder == null) {
                        control = null;
                    } else {
                        IInterface localInterface = remoteBinder.queryLocalInterface("tech.snaggle.ksw_toolkit.IScreenTunerControl");
                        if (localInterface instanceof IScreenTunerControl) {
                            control = (IScreenTunerControl) localInterface;
                        } else {
                            control = new ScreenTunerControlProxy(remoteBinder);
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return control;
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        /**
         * Transaction 9 gives null, the local ISettings, or a SettingsProxy.
         */
        public final ISettings getSettingsControl() {
            try {
                ISettings settings;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                    this.binder.transact(9, data, reply, 0);
                    reply.readException();
                    IBinder remoteBinder = reply.readStrongBinder();
                    if (remoteBinder == null) {
                        settings = null;
                    } else {
                        IInterface localInterface = remoteBinder.queryLocalInterface("tech.snaggle.ksw_toolkit.ISettings");
                        if (localInterface instanceof ISettings) {
                            settings = (ISettings) localInterface;
                        } else {
                            settings = new SettingsProxy(remoteBinder);
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return settings;
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        /**
         * Transaction 7 gives null, the local ISystemTweaksControl, or a SystemTweaksControlProxy.
         */
        public final ISystemTweaksControl getSystemTweaksController() {
            try {
                ISystemTweaksControl control;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                    this.binder.transact(7, data, reply, 0);
                    reply.readException();
                    IBinder remoteBinder = reply.readStrongBinder();
                    if (remoteBinder == null) {
                        control = null;
                    } else {
                        IInterface localInterface = remoteBinder.queryLocalInterface("tech.snaggle.ksw_toolkit.ISystemTweaksControl");
                        if (localInterface instanceof ISystemTweaksControl) {
                            control = (ISystemTweaksControl) localInterface;
                        } else {
                            control = new SystemTweaksControlProxy(remoteBinder);
                        }
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return control;
            } catch (Throwable error) {
                throw sneakyThrow(error);
            }
        }

        /**
         * Transaction 12 sends no arguments and reads no result; only a remote exception is read
         * back.
         */
        public final void reboot() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                this.binder.transact(12, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Transaction 4 writes the listener as a binder, so the remote side can call back into it.
         * The reply int maps to a boolean: 0 gives false, and any other value, such as 1 or -1,
         * gives true.
         */
        public final boolean registerMcuListener(IMcuListener iMcuListener) {
            try {
                boolean result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                    data.writeStrongInterface(iMcuListener);
                    this.binder.transact(4, data, reply, 0);
                    reply.readException();
                    int status = reply.readInt();
                    result = true;
                    if (status == 0) {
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

        /**
         * Transaction 1 writes the command int before the byte array, and the service must read
         * them in that same order. The result is decoded as in registerMcuListener.
         */
        public final boolean sendMcuCommand(int command, byte[] byteArr) {
            try {
                boolean result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                    data.writeInt(command);
                    data.writeByteArray(byteArr);
                    this.binder.transact(1, data, reply, 0);
                    reply.readException();
                    int status = reply.readInt();
                    result = true;
                    if (status == 0) {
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

        /**
         * Transaction 3 takes a single string argument and returns false only when the reply int
         * is 0.
         */
        public final boolean setConfig(String str) {
            try {
                boolean result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                    data.writeString(str);
                    this.binder.transact(3, data, reply, 0);
                    reply.readException();
                    int status = reply.readInt();
                    result = true;
                    if (status == 0) {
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

        /**
         * Transaction 5 is the counterpart of registerMcuListener, with the same argument encoding
         * and result decoding.
         */
        public final boolean unregisterMcuListener(IMcuListener iMcuListener) {
            try {
                boolean result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.snaggle.ksw_toolkit.IKSWToolKitService");
                    data.writeStrongInterface(iMcuListener);
                    this.binder.transact(5, data, reply, 0);
                    reply.readException();
                    int status = reply.readInt();
                    result = true;
                    if (status == 0) {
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

        // Rethrows any throwable, checked or not, without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is erased at runtime, so the original throwable propagates unchanged. The
            // RuntimeException return type lets callers write throw sneakyThrow(error), so the
            // compiler sees that branch end.
            throw (T) thrown;
        }
    }
