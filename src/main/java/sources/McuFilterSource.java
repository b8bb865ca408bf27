package sources;

import events.McuEventFilter;

import mcu.McuEvent;

import tech.snaggle.ksw_toolkit.McuReader;

/** The filter list's filter: a picked row leaves the reader's filter. */
public final class McuFilterSource implements McuEventFilter {
    public final McuReader reader;

    public McuFilterSource(McuReader reader) {
        this.reader = reader;
    }

    @Override
    public void onEvent(McuEvent event) {
        reader.removeFromFilter(event);
    }
}
