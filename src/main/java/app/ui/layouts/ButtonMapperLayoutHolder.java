/*
 * Plain holder of the button mapper screen's buttons, one field per hardware control. ButtonMapper
 * keeps it in its binding field, and ButtonMapperActionListener reads it there. Code reads the
 * fields by name, so the field order matters only to the constructor's parameter list.
 */
package app.ui.layouts;

import android.widget.Button;

/**
 * Holds the button mapper screen's 24 hardware buttons, in EventManagerTypes order. Each one is
 * assigned once by the constructor and never replaced.
 */
public final class ButtonMapperLayoutHolder {
    public final Button voiceBtn;
    public final Button modeBtn;
    public final Button knobPressBtn;
    public final Button knobTiltUpBtn;
    public final Button knobTiltDownBtn;
    public final Button knobTiltLeftBtn;
    public final Button knobTiltRightBtn;
    public final Button knobTurnLeftBtn;
    public final Button knobTurnRightBtn;
    public final Button menuButtonBtn;
    public final Button backButtonBtn;
    public final Button telefonBtn;
    public final Button optionsButtonBtn;
    public final Button navigationButtonBtn;
    public final Button hiCarAppBtn;
    public final Button hiCarVoiceBtn;
    public final Button telefonPickUpBtn;
    public final Button telefonHangUpBtn;
    public final Button telefonLongPressBtn;
    public final Button mediaPreviousBtn;
    public final Button mediaNextBtn;
    public final Button mediaPauseBtn;
    public final Button volumeDecBtn;
    /**
     * volumeIncBtn is the button that ButtonMapperActionListener case 0 passes to selectButton
     * together with EventManagerTypes.VolumeIncrease.
     */
    public final Button volumeIncBtn;

    /**
     * Parameters follow the field declaration order. All 24 are Buttons, so a swapped pair
     * compiles and leaves a view stored under the wrong name without any error.
     */
    public ButtonMapperLayoutHolder(final Button voiceBtn, final Button modeBtn, final Button knobPressBtn, final Button knobTiltUpBtn, final Button knobTiltDownBtn, final Button knobTiltLeftBtn, final Button knobTiltRightBtn, final Button knobTurnLeftBtn, final Button knobTurnRightBtn, final Button menuButtonBtn, final Button backButtonBtn, final Button telefonBtn, final Button optionsButtonBtn, final Button navigationButtonBtn, final Button hiCarAppBtn, final Button hiCarVoiceBtn, final Button telefonPickUpBtn, final Button telefonHangUpBtn, final Button telefonLongPressBtn, final Button mediaPreviousBtn, final Button mediaNextBtn, final Button mediaPauseBtn, final Button volumeDecBtn, final Button volumeIncBtn) {
        // There are no null checks. A missing view is stored as null and fails only when some
        // caller uses that field.
        this.voiceBtn = voiceBtn;
        this.modeBtn = modeBtn;
        this.knobPressBtn = knobPressBtn;
        this.knobTiltUpBtn = knobTiltUpBtn;
        this.knobTiltDownBtn = knobTiltDownBtn;
        this.knobTiltLeftBtn = knobTiltLeftBtn;
        this.knobTiltRightBtn = knobTiltRightBtn;
        this.knobTurnLeftBtn = knobTurnLeftBtn;
        this.knobTurnRightBtn = knobTurnRightBtn;
        this.menuButtonBtn = menuButtonBtn;
        this.backButtonBtn = backButtonBtn;
        this.telefonBtn = telefonBtn;
        this.optionsButtonBtn = optionsButtonBtn;
        this.navigationButtonBtn = navigationButtonBtn;
        this.hiCarAppBtn = hiCarAppBtn;
        this.hiCarVoiceBtn = hiCarVoiceBtn;
        this.telefonPickUpBtn = telefonPickUpBtn;
        this.telefonHangUpBtn = telefonHangUpBtn;
        this.telefonLongPressBtn = telefonLongPressBtn;
        this.mediaPreviousBtn = mediaPreviousBtn;
        this.mediaNextBtn = mediaNextBtn;
        this.mediaPauseBtn = mediaPauseBtn;
        this.volumeDecBtn = volumeDecBtn;
        this.volumeIncBtn = volumeIncBtn;
    }
}
