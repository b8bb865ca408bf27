package mcu;

import java.util.Arrays;

/**
 * One frame from the MCU: its event code, data bytes and name. Equal frames are equal events, so
 * a list can skip repeats.
 */
public final class McuEvent {
    public final int code;
    public final byte[] data;
    public final String name;

    public McuEvent(int code, byte[] data, String name) {
        this.code = code;
        this.data = data;
        this.name = name;
    }

    /** Hex bytes separated by spaces, for example "17 00 01". */
    public static String formatData(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof McuEvent)) {
            return false;
        }
        McuEvent event = (McuEvent) other;
        return code == event.code && Arrays.equals(data, event.data) && name.equals(event.name);
    }

    @Override
    public int hashCode() {
        return (code * 31 + Arrays.hashCode(data)) * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return code + " - " + name;
    }
}
