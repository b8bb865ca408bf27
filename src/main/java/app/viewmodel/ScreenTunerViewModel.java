package app.viewmodel;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;

/** State of the screen tuner: the connected core service (set by ServiceConnectCoroutine). */
public final class ScreenTunerViewModel {
    public IKSWToolKitService service;
}
