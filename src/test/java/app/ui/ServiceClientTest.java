package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import service.ServiceConnectionHandler;
import tech.snaggle.ksw_toolkit.IEventControl;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.IScreenTunerControl;
import tech.snaggle.ksw_toolkit.ISettings;
import tech.snaggle.ksw_toolkit.ISystemTweaksControl;
import tech.snaggle.ksw_toolkit.core.service.CoreService;
import tech.snaggle.ksw_toolkit.core.service.CoreServiceHost;

/** The app's service client (ServiceConnectionHandler and the proxies) against the core-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {
    CoreService core;
    IKSWToolKitService service;
    /**
     * The component given to the forwarded onServiceConnected, which shows the handler passes the
     * callback on.
     */
    ComponentName connected;

    @Before
    public void bind() {
        core = CoreServiceHost.register();
        Application app = RuntimeEnvironment.getApplication();
        Object[] result = new Object[1];
        // Catches the value the handler resumes with; resumeWith stores it directly, so it is
        // there as soon as the connection is handled.
        Continuation<Object> cont = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object value) { result[0] = value; }
        };
        ServiceConnection callback = new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name, IBinder binder) { connected = name; }
            @Override public void onServiceDisconnected(ComponentName name) { }
        };
        Intent intent = new Intent().setComponent(new ComponentName("tech.snaggle.ksw_toolkit.wits.service",
                "tech.snaggle.ksw_toolkit.core.service.CoreService"));
        // The binding must be accepted here; the connection itself comes only when the main looper
        // runs.
        assertTrue(app.bindService(intent, new ServiceConnectionHandler(cont, app, callback), Integer.MIN_VALUE));
        // Idling delivers onServiceConnected, which resumes the continuation; before this,
        // result[0] is still null.
        shadowOf(Looper.getMainLooper()).idle();
        service = (IKSWToolKitService) result[0];
    }

    @Test
    public void serviceProxyCarriesEveryCall() throws Exception {
        assertTrue(service instanceof KswServiceProxy);
        assertEquals("tech.snaggle.ksw_toolkit.core.service.CoreService", connected.getClassName());
        JSONObject config = new JSONObject(service.getConfig());
        // The full config holds one object for each section: settings, screen tuner and system
        // tweaks.
        assertTrue(config.has("settings") && config.has("screenTuner") && config.has("systemTweaks"));
        assertTrue(service.sendMcuCommand(0x6A, new byte[]{1, 2}));
        assertEquals(0x6A, core.lastMcuCommand);
        assertArrayEquals(new byte[]{1, 2}, core.lastMcuData);
        service.reboot();
        assertTrue(core.rebootRequested);
        Map apps = service.getApps();
        // getApps maps a package name to its icon bytes, and this app's own package has to be
        // among them.
        byte[] icon = (byte[]) apps.get(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals('P', icon[1]); // PNG signature
    }

    @Test
    public void settingsProxy() throws Exception {
        ISettings settings = service.getSettingsControl();
        assertTrue(settings instanceof SettingsProxy);
        assertTrue(settings.setBoolean("uploadCrashLog", true));
        settings.setInt("level", 3);
        settings.setString("name", "x");
        JSONObject json = new JSONObject(settings.getSettings());
        assertTrue(json.getBoolean("uploadCrashLog"));
        assertEquals(3, json.getInt("level"));
        assertEquals("x", json.getString("name"));
        settings.resetSettings();
        // Reset sets uploadCrashLog back to false.
        assertFalse(new JSONObject(settings.getSettings()).getBoolean("uploadCrashLog"));
        assertEquals(core.getSettingsControl().getSettings(), settings.getSettings());
    }

    @Test
    public void screenTunerProxy() throws Exception {
        IScreenTunerControl tuner = service.getScreenTunerController();
        assertTrue(tuner instanceof ScreenTunerControlProxy);
        // The night level is read before any change so the reset can be shown to bring it back.
        int night = new JSONObject(tuner.getScreenTuner()).getInt("nightBrightnessLevel");
        assertTrue(tuner.setInt("nightBrightnessLevel", 7));
        assertTrue(tuner.setBoolean("autoTheme", true));
        assertTrue(tuner.setString("sunsetAt", "20:30"));
        JSONObject json = new JSONObject(tuner.getScreenTuner());
        assertEquals(7, json.getInt("nightBrightnessLevel"));
        assertTrue(json.getBoolean("autoTheme"));
        assertEquals("20:30", json.getString("sunsetAt"));
        tuner.resetScreenTuner();
        assertEquals(night, new JSONObject(tuner.getScreenTuner()).getInt("nightBrightnessLevel"));
    }

    @Test
    public void systemTweaksProxy() throws Exception {
        ISystemTweaksControl tweaks = service.getSystemTweaksController();
        assertTrue(tweaks instanceof SystemTweaksControlProxy);
        assertTrue(tweaks.setBoolean("tabletMode", true));
        assertTrue(tweaks.setInt("size", 2));
        assertTrue(tweaks.setString("mode", "m"));
        assertTrue(tweaks.addTabletModeApp("a.b"));
        assertTrue(tweaks.addTabletModeApp("c.d"));
        // Adding two apps and removing one leaves only c.d, checked as the exact JSON array text.
        assertTrue(tweaks.removeTabletModeApp("a.b"));
        JSONObject json = new JSONObject(tweaks.getSystemTweaks());
        assertTrue(json.getBoolean("tabletMode"));
        assertEquals(2, json.getInt("size"));
        assertEquals("m", json.getString("mode"));
        assertEquals("[\"c.d\"]", json.getJSONArray("tabletModeApps").toString());
        assertTrue(tweaks.clearTabletModeApp());
        assertEquals(0, new JSONObject(tweaks.getSystemTweaks()).getJSONArray("tabletModeApps").length());
        tweaks.resetSystemTweaks();
        assertFalse(new JSONObject(tweaks.getSystemTweaks()).getBoolean("tabletMode"));
    }

    @Test
    public void eventControlAndButtonMappingProxies() throws Exception {
        IEventControl events = service.getEventControl();
        assertTrue(events instanceof EventControlProxy);
        assertTrue(events.changeEventWhenOccurs(0xA1, new byte[]{0x12, 1}, "app:a.b"));
        assertTrue(events.changeEventWhenOccurs(0xA1, new byte[]{0x12, 2}, "key:4"));
        assertEquals("app:a.b", events.getStrategyForEvent(0xA1, new byte[]{0x12, 1}));
        // An unknown event number gives null, not an empty string.
        assertNull(events.getStrategyForEvent(0xA2, new byte[]{0x12, 1}));
        // Strategies are keyed by event number and data together: the same number with data 1 and
        // with data 2 makes two entries.
        assertEquals(2, new JSONObject(events.getAllStrategies()).length());
        events.clearAll();
        assertNull(events.getStrategyForEvent(0xA1, new byte[]{0x12, 1}));
        // One strategy is put back so the button mapping reset below can be seen clearing the
        // event strategies, which leaves an empty object.
        events.changeEventWhenOccurs(0xA1, new byte[]{0x12, 1}, "app:a.b");
        assertTrue(service.getButtonMappingController() instanceof ButtonMappingProxy);
        service.getButtonMappingController().resetLayout();
        assertEquals("{}", events.getAllStrategies());
    }
}
