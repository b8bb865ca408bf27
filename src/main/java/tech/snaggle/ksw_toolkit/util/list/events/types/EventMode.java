package tech.snaggle.ksw_toolkit.util.list.events.types;

/**
 * What a hardware button does when its event occurs. The name leads the stored event action
 * ("KeyEvent:3"), the chosen entry's action follows the colon.
 */
public enum EventMode {
    NoAssignment,
    KeyEvent,
    TouchEvent,
    StartApp,
    McuCommand,
    TaskerTask
}
