package viewmodel;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;

public final class SettingsViewModel {
    /** Set once the core service is bound; null before. */
    public IKSWToolKitService toolKitService;
}
