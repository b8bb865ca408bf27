package tech.snaggle.ksw_toolkit.util.list.events.types;

/**
 * The head unit's hardware buttons (and knob moves) whose event the button mapper assigns. The
 * constant's ordinal is the event number handed to IEventControl.
 */
public enum EventManagerTypes {
    VoiceCommandButton,
    ModeButton,
    KnobPress,
    KnobTiltUp,
    KnobTiltDown,
    KnobTiltLeft,
    KnobTiltRight,
    KnobTurnLeft,
    KnobTurnRight,
    MenuButton,
    BackButton,
    TelephoneButton,
    OptionsButton,
    NavigationButton,
    HiCarAppButton,
    HiCarVoiceButton,
    TelephoneButtonPickUp,
    TelephoneButtonHangUp,
    TelephoneButtonLongPress,
    MediaPrevious,
    MediaNext,
    MediaPlayPause,
    VolumeDecrease,
    VolumeIncrease
}
