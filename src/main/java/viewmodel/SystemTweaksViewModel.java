package viewmodel;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;

import util.StrategyCounter;

/**
 * State of the system tweaks screen: the bound core service (null until connected), the focus
 * area (1 the main controls, 2 the app list) and the position of the last focused control.
 */
public final class SystemTweaksViewModel {
    public IKSWToolKitService service;
    public int focusArea = 1;
    public StrategyCounter counter = new StrategyCounter();
}
