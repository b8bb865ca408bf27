/*
 * Keeps all state in one JSON object that the constructor fills with the default sections, and
 * every read or write of that object holds the CoreService monitor, including the four inner
 * controllers, which lock CoreService.this. Calls reach the same methods either directly or
 * through onTransact, which maps transaction codes to them after checking the interface token.
 * putKey, resetSection and setConfig can change the screen tuner's sunriseAt or sunsetAt, so each
 * reads that pair before the change and afterwards calls the auto-time listeners only if either
 * value differs. MCU and auto-time callbacks go out as Binder transaction code 1 on a copy of the
 * listener list, outside the lock, and a listener whose call throws RemoteException or
 * RuntimeException is removed from its list. sendMcuCommand and reboot do nothing but record the
 * request in public fields.
 */
package tech.snaggle.ksw_toolkit.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui.ControlStub;
import app.ui.EventControlStub;
import app.ui.KswServiceStub;
import app.ui.ScreenTunerStub;
import app.ui.SettingsStub;
import tech.snaggle.ksw_toolkit.IAutoTimeListener;
import tech.snaggle.ksw_toolkit.IButtonMapping;
import tech.snaggle.ksw_toolkit.IMcuListener;

/**
 * Stand-in for the head unit's core service (the companion app tech.snaggle.ksw_toolkit.wits.service,
 * component tech.snaggle.ksw_toolkit.core.service.CoreService) that every screen binds to; the real
 * one is another app and is not here. It answers the app's proxies over real Binder transactions
 * (interface token checked, writeNoException before results) and attaches no local interface, so
 * every call goes through KswServiceProxy, SettingsProxy, ScreenTunerControlProxy,
 * SystemTweaksControlProxy, EventControlProxy and ButtonMappingProxy.
 * State is one JSON object with the sections "settings", "screenTuner", "systemTweaks" (with the
 * tablet-mode app list "tabletModeApps") and "eventActions" (action per "event:hexdata", the
 * button mapping). emitMcuEvent stands in for the MCU.
 */
public class CoreService extends KswServiceStub {
    static final String DESCRIPTOR = "tech.snaggle.ksw_toolkit.IKSWToolKitService";
    static final String SETTINGS = "settings";
    static final String SCREEN_TUNER = "screenTuner";
    static final String SYSTEM_TWEAKS = "systemTweaks";
    static final String EVENT_ACTIONS = "eventActions";
    static final String TABLET_MODE_APPS = "tabletModeApps";

    public final Context context;
    public final SettingsControl settingsControl = new SettingsControl();
    public final ScreenTunerControl screenTunerControl = new ScreenTunerControl();
    public final SystemTweaksControl systemTweaksControl = new SystemTweaksControl();
    public final EventControl eventControl = new EventControl();
    public final ButtonMapping buttonMapping = new ButtonMapping();
    public final List<IBinder> mcuListeners = new ArrayList<>();
    public final List<IBinder> autoTimeListeners = new ArrayList<>();
    // Last frame the app sent to the MCU (sendMcuCommand); -1 before any.
    public int lastMcuCommand = -1;
    public byte[] lastMcuData;
    public boolean rebootRequested;
    JSONObject config;

    public CoreService(Context context) {
        this.context = context;
        config = new JSONObject();
        try {
            config.put(SETTINGS, defaults(SETTINGS));
            config.put(SCREEN_TUNER, defaults(SCREEN_TUNER));
            config.put(SYSTEM_TWEAKS, defaults(SYSTEM_TWEAKS));
            config.put(EVENT_ACTIONS, defaults(EVENT_ACTIONS));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Default section: the keys the screens read, with plain values. */
    static JSONObject defaults(String section) throws JSONException {
        JSONObject o = new JSONObject();
        if (SETTINGS.equals(section)) {
            o.put("uploadCrashLog", false);
            o.put("startAtBoot", true);
            o.put("logMcuEvents", false);
        } else if (SCREEN_TUNER.equals(section)) {
            o.put("isTimeBasedEnabled", false);
            o.put("isHeadlightBasedEnabled", false);
            o.put("autoTimes", false);
            o.put("sunriseAt", "07:00");
            o.put("sunsetAt", "19:00");
            o.put("daylightBrightness", 100);
            o.put("nightBrightnessLevel", 50);
            o.put("daylightHLBrightness", 100);
            o.put("nightHLBrightnessLevel", 50);
            o.put("gradualAdjustment", false);
            o.put("gradualAdjustmentTime", 30);
            o.put("autoTheme", false);
            o.put("autoThemeZLink", false);
            o.put("autoThemeByTime", false);
            o.put("autoThemeByHeadlight", false);
        } else if (SYSTEM_TWEAKS.equals(section)) {
            o.put("autoVolume", false);
            o.put("hideTopBar", false);
            o.put("tabletMode", false);
            o.put("tabletModePerApp", false);
            o.put(TABLET_MODE_APPS, new JSONArray());
        }
        return o;
    }

    synchronized JSONObject section(String name) {
        JSONObject o = config.optJSONObject(name);
        if (o == null) {
            o = new JSONObject();
            put(config, name, o);
        }
        return o;
    }

    synchronized String sectionText(String name) {
        return section(name).toString();
    }

    // The auto-time window the listeners hear: sunriseAt and sunsetAt of the screen tuner.
    synchronized String[] autoTimeWindow() {
        JSONObject tuner = section(SCREEN_TUNER);
        return new String[]{tuner.optString("sunriseAt", null), tuner.optString("sunsetAt", null)};
    }

    boolean putKey(String section, String key, Object value) {
        if (key == null) return false;
        String[] window = autoTimeWindow();
        synchronized (this) {
            put(section(section), key, value);
        }
        notifyAutoTimeIfChanged(window);
        return true;
    }

    void resetSection(String name) {
        String[] window = autoTimeWindow();
        synchronized (this) {
            try {
                config.put(name, defaults(name));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        notifyAutoTimeIfChanged(window);
    }

    static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    static boolean enforce(int code, Parcel data, String descriptor) {
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
            return true;
        }
        return false;
    }

    // ---- IKSWToolKitService ----

    @Override
    public synchronized boolean sendMcuCommand(int command, byte[] data) {
        lastMcuCommand = command;
        lastMcuData = data;
        return true;
    }

    @Override
    public synchronized String getConfig() {
        return config.toString();
    }

    /**
     * Replaces the whole state; JSON it cannot read, or that lacks a section, throws
     * IllegalArgumentException and keeps the old state.
     */
    @Override
    public boolean setConfig(String json) {
        JSONObject next;
        try {
            next = new JSONObject(json == null ? "" : json);
            for (String name : new String[]{SETTINGS, SCREEN_TUNER, SYSTEM_TWEAKS, EVENT_ACTIONS}) {
                if (next.optJSONObject(name) == null) {
                    throw new JSONException("section " + name + " is missing or not an object");
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Unreadable config: " + e.getMessage());
        }
        String[] window = autoTimeWindow();
        synchronized (this) {
            config = next;
        }
        notifyAutoTimeIfChanged(window);
        return true;
    }

    @Override
    public synchronized boolean registerMcuListener(IMcuListener listener) {
        if (listener == null) return false;
        return registerBinder(mcuListeners, listener.asBinder());
    }

    @Override
    public synchronized boolean unregisterMcuListener(IMcuListener listener) {
        return listener != null && mcuListeners.remove(listener.asBinder());
    }

    boolean registerBinder(List<IBinder> list, IBinder binder) {
        if (binder == null || list.contains(binder)) return false;
        return list.add(binder);
    }

    @Override
    public ButtonMapping getButtonMappingController() {
        return buttonMapping;
    }

    @Override
    public SystemTweaksControl getSystemTweaksController() {
        return systemTweaksControl;
    }

    @Override
    public ScreenTunerControl getScreenTunerController() {
        return screenTunerControl;
    }

    @Override
    public SettingsControl getSettingsControl() {
        return settingsControl;
    }

    @Override
    public EventControl getEventControl() {
        return eventControl;
    }

    /** The package manager's launchable apps: package name to PNG icon bytes. */
    @Override
    public HashMap<String, byte[]> getApps() {
        PackageManager pm = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        HashMap<String, byte[]> apps = new HashMap<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            if (!apps.containsKey(pkg)) apps.put(pkg, png(info.loadIcon(pm)));
        }
        return apps;
    }

    static byte[] png(Drawable icon) {
        int w = Math.max(1, icon.getIntrinsicWidth());
        int h = Math.max(1, icon.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Override
    public synchronized void reboot() {
        rebootRequested = true;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Stands in for the MCU: sends the frame to every registered listener through its binder. */
    public void emitMcuEvent(String name, int event, byte[] data) {
        List<IBinder> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mcuListeners);
        }
        for (IBinder listener : listeners) {
            Parcel in = Parcel.obtain();
            Parcel out = Parcel.obtain();
            try {
                in.writeInterfaceToken("tech.snaggle.ksw_toolkit.IMcuListener");
                in.writeString(name);
                in.writeInt(event);
                in.writeByteArray(data);
                listener.transact(1, in, out, 0);
                out.readException();
            } catch (RemoteException | RuntimeException e) {
                // A listener that cannot be reached is dropped.
                synchronized (this) {
                    mcuListeners.remove(listener);
                }
            } finally {
                out.recycle();
                in.recycle();
            }
        }
    }

    void notifyAutoTimeIfChanged(String[] before) {
        if (java.util.Arrays.equals(before, autoTimeWindow())) return;
        List<IBinder> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(autoTimeListeners);
        }
        for (IBinder listener : listeners) callAutoTime(listener);
    }

    void callAutoTime(IBinder listener) {
        String[] window = autoTimeWindow();
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.writeInterfaceToken("tech.snaggle.ksw_toolkit.IAutoTimeListener");
            in.writeString(window[0]);
            in.writeString(window[1]);
            listener.transact(1, in, out, 0);
            out.readException();
        } catch (RemoteException | RuntimeException e) {
            synchronized (this) {
                autoTimeListeners.remove(listener);
            }
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (!enforce(code, data, DESCRIPTOR)) return super.onTransact(code, data, reply, flags);
        switch (code) {
            case 1: {
                int command = data.readInt();
                boolean result = sendMcuCommand(command, data.createByteArray());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 2: {
                String result = getConfig();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 3: {
                boolean result;
                try {
                    result = setConfig(data.readString());
                } catch (IllegalArgumentException e) {
                    reply.writeException(e);
                    return true;
                }
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 4:
            case 5: {
                IBinder binder = data.readStrongBinder();
                boolean result;
                synchronized (this) {
                    result = code == 4 ? registerBinder(mcuListeners, binder) : mcuListeners.remove(binder);
                }
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case 6:
                reply.writeNoException();
                reply.writeStrongBinder(buttonMapping);
                return true;
            case 7:
                reply.writeNoException();
                reply.writeStrongBinder(systemTweaksControl);
                return true;
            case 8:
                reply.writeNoException();
                reply.writeStrongBinder(screenTunerControl);
                return true;
            case 9:
                reply.writeNoException();
                reply.writeStrongBinder(settingsControl);
                return true;
            case 10:
                reply.writeNoException();
                reply.writeStrongBinder(eventControl);
                return true;
            case 11: {
                HashMap<String, byte[]> apps = getApps();
                reply.writeNoException();
                reply.writeInt(apps.size());
                for (Map.Entry<String, byte[]> e : apps.entrySet()) {
                    reply.writeString(e.getKey());
                    reply.writeByteArray(e.getValue());
                }
                return true;
            }
            case 12:
                reboot();
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    // ---- controllers ----

    /**
     * Codes 1-5, alike in the three section controllers: reset, get, setBoolean, setString and
     * setInt of one section. False for any other code.
     */
    boolean sectionTransact(String section, int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                resetSection(section);
                reply.writeNoException();
                return true;
            case 2: {
                String result = sectionText(section);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 3:
            case 4:
            case 5: {
                String key = data.readString();
                Object value = code == 3 ? (Object) (data.readInt() != 0) : code == 4 ? data.readString() : (Object) data.readInt();
                boolean result = putKey(section, key, value);
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            default:
                return false;
        }
    }

    /** ISettings: section "settings". */
    public class SettingsControl extends SettingsStub {
        static final String DESCRIPTOR = "tech.snaggle.ksw_toolkit.ISettings";

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void resetSettings() {
            resetSection(SETTINGS);
        }

        @Override
        public String getSettings() {
            return sectionText(SETTINGS);
        }

        @Override
        public boolean setBoolean(String key, boolean value) {
            return putKey(SETTINGS, key, value);
        }

        @Override
        public boolean setString(String key, String value) {
            return putKey(SETTINGS, key, value);
        }

        @Override
        public boolean setInt(String key, int value) {
            return putKey(SETTINGS, key, value);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (!enforce(code, data, DESCRIPTOR)) return super.onTransact(code, data, reply, flags);
            if (sectionTransact(SETTINGS, code, data, reply)) return true;
            return super.onTransact(code, data, reply, flags);
        }
    }

    /** IScreenTunerControl: section "screenTuner"; auto-time listeners hear sunriseAt/sunsetAt. */
    public class ScreenTunerControl extends ScreenTunerStub {
        static final String DESCRIPTOR = "tech.snaggle.ksw_toolkit.IScreenTunerControl";

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void resetScreenTuner() {
            resetSection(SCREEN_TUNER);
        }

        @Override
        public String getScreenTuner() {
            return sectionText(SCREEN_TUNER);
        }

        @Override
        public boolean setBoolean(String key, boolean value) {
            return putKey(SCREEN_TUNER, key, value);
        }

        @Override
        public boolean setString(String key, String value) {
            return putKey(SCREEN_TUNER, key, value);
        }

        @Override
        public boolean setInt(String key, int value) {
            return putKey(SCREEN_TUNER, key, value);
        }

        @Override
        public void registerAutoTimeListener(IAutoTimeListener listener) {
            if (listener != null) registerAutoTime(listener.asBinder());
        }

        @Override
        public void unregisterAutoTimeListener(IAutoTimeListener listener) {
            if (listener != null) unregisterAutoTime(listener.asBinder());
        }

        void registerAutoTime(IBinder binder) {
            boolean added;
            synchronized (CoreService.this) {
                added = registerBinder(autoTimeListeners, binder);
            }
            // A new listener hears the current window at once.
            if (added) callAutoTime(binder);
        }

        void unregisterAutoTime(IBinder binder) {
            synchronized (CoreService.this) {
                autoTimeListeners.remove(binder);
            }
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (!enforce(code, data, DESCRIPTOR)) return super.onTransact(code, data, reply, flags);
            if (sectionTransact(SCREEN_TUNER, code, data, reply)) return true;
            switch (code) {
                case 6: {
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) registerAutoTime(binder);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) unregisterAutoTime(binder);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /** ISystemTweaksControl: section "systemTweaks" with the tablet-mode app list. */
    public class SystemTweaksControl extends ControlStub {
        static final String DESCRIPTOR = "tech.snaggle.ksw_toolkit.ISystemTweaksControl";

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void resetSystemTweaks() {
            resetSection(SYSTEM_TWEAKS);
        }

        @Override
        public String getSystemTweaks() {
            return sectionText(SYSTEM_TWEAKS);
        }

        @Override
        public boolean setBoolean(String key, boolean value) {
            return putKey(SYSTEM_TWEAKS, key, value);
        }

        @Override
        public boolean setString(String key, String value) {
            return putKey(SYSTEM_TWEAKS, key, value);
        }

        @Override
        public boolean setInt(String key, int value) {
            return putKey(SYSTEM_TWEAKS, key, value);
        }

        JSONArray apps() {
            JSONObject tweaks = section(SYSTEM_TWEAKS);
            JSONArray apps = tweaks.optJSONArray(TABLET_MODE_APPS);
            if (apps == null) {
                apps = new JSONArray();
                put(tweaks, TABLET_MODE_APPS, apps);
            }
            return apps;
        }

        int indexOf(JSONArray apps, String packageName) {
            for (int i = 0; i < apps.length(); i++) {
                if (apps.optString(i).equals(packageName)) return i;
            }
            return -1;
        }

        /** True when the package was added (false if null or already listed). */
        @Override
        public boolean addTabletModeApp(String packageName) {
            synchronized (CoreService.this) {
                JSONArray apps = apps();
                if (packageName == null || indexOf(apps, packageName) >= 0) return false;
                apps.put(packageName);
                return true;
            }
        }

        /** True when the package was listed and is now removed. */
        @Override
        public boolean removeTabletModeApp(String packageName) {
            synchronized (CoreService.this) {
                JSONArray apps = apps();
                int i = indexOf(apps, packageName);
                if (i < 0) return false;
                apps.remove(i);
                return true;
            }
        }

        @Override
        public boolean clearTabletModeApp() {
            synchronized (CoreService.this) {
                put(section(SYSTEM_TWEAKS), TABLET_MODE_APPS, new JSONArray());
                return true;
            }
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (!enforce(code, data, DESCRIPTOR)) return super.onTransact(code, data, reply, flags);
            if (sectionTransact(SYSTEM_TWEAKS, code, data, reply)) return true;
            boolean result;
            switch (code) {
                case 6:
                    result = addTabletModeApp(data.readString());
                    break;
                case 7:
                    result = removeTabletModeApp(data.readString());
                    break;
                case 8:
                    result = clearTabletModeApp();
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }
    }

    /** IEventControl: action per (event, MCU data), kept in section "eventActions" under "event:hexdata". */
    public class EventControl extends EventControlStub {
        static final String DESCRIPTOR = "tech.snaggle.ksw_toolkit.IEventControl";

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Stores the action; a null action removes the entry. */
        @Override
        public boolean changeEventWhenOccurs(int event, byte[] mcuData, String eventAction) {
            synchronized (CoreService.this) {
                String key = event + ":" + hex(mcuData);
                if (eventAction == null) {
                    section(EVENT_ACTIONS).remove(key);
                } else {
                    put(section(EVENT_ACTIONS), key, eventAction);
                }
                return true;
            }
        }

        /** The action stored for the event, or null. */
        @Override
        public String getStrategyForEvent(int event, byte[] mcuData) {
            synchronized (CoreService.this) {
                Object action = section(EVENT_ACTIONS).opt(event + ":" + hex(mcuData));
                return action == null ? null : action.toString();
            }
        }

        /** All stored actions as the JSON object {"event:hexdata": action, ...}. */
        @Override
        public String getAllStrategies() {
            return sectionText(EVENT_ACTIONS);
        }

        @Override
        public void clearAll() {
            synchronized (CoreService.this) {
                put(config, EVENT_ACTIONS, new JSONObject());
            }
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (!enforce(code, data, DESCRIPTOR)) return super.onTransact(code, data, reply, flags);
            switch (code) {
                case 1: {
                    int event = data.readInt();
                    byte[] mcuData = data.createByteArray();
                    boolean result = changeEventWhenOccurs(event, mcuData, data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 2: {
                    int event = data.readInt();
                    String result = getStrategyForEvent(event, data.createByteArray());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 3: {
                    String result = getAllStrategies();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 4:
                    clearAll();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /** IButtonMapping: resetLayout restores the button mapping (the "eventActions" section) to its defaults. */
    public class ButtonMapping extends Binder implements IButtonMapping {
        static final String DESCRIPTOR = "tech.snaggle.ksw_toolkit.IButtonMapping";

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void resetLayout() {
            resetSection(EVENT_ACTIONS);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (!enforce(code, data, DESCRIPTOR)) return super.onTransact(code, data, reply, flags);
            if (code == 1) {
                resetLayout();
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
