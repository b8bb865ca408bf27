package viewmodel;

import java.util.ArrayList;

import mcu.McuEvent;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;

public final class McuReaderViewModel {
    public IKSWToolKitService service;
    /** Every event received, once each. */
    public final ArrayList<McuEvent> events = new ArrayList<>();
    /** Events kept out of the list. */
    public final ArrayList<McuEvent> filter = new ArrayList<>();
}
