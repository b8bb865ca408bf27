package events;

import mcu.McuEvent;

/** Told of an event picked in a filter list. */
public interface McuEventFilter {
    void onEvent(McuEvent event);
}
