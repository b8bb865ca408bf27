package tech.snaggle.ksw_toolkit.core.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import org.robolectric.RuntimeEnvironment;

/** Registers a new core-service stand-in with Robolectric, so bindService from any screen reaches it. */
public final class CoreServiceHost {
    private CoreServiceHost() {
    }

    public static CoreService register() {
        CoreService core = new CoreService(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("tech.snaggle.ksw_toolkit.wits.service",
                        "tech.snaggle.ksw_toolkit.core.service.CoreService"), core);
        return core;
    }
}
