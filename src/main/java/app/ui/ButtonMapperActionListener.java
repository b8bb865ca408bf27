package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.ui.layouts.ButtonMapperLayoutHolder;
import kotlin.jvm.internal.Intrinsics;
import tech.snaggle.ksw_toolkit.ButtonMapper;
import tech.snaggle.ksw_toolkit.help.ButtonMapperHelp;
import tech.snaggle.ksw_toolkit.util.list.events.types.EventManagerTypes;

/**
 * Click actions of the button mapper screen by id. 0 selects the volume-up button, 1
 * closes the screen, and any other id opens the help screen.
 */
public final class ButtonMapperActionListener implements View.OnClickListener {
    public final int id;
    public final ButtonMapper mapper;

    public ButtonMapperActionListener(ButtonMapper buttonMapper, int i) {
        this.id = i;
        this.mapper = buttonMapper;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        ButtonMapper buttonMapper = this.mapper;
        ButtonMapperLayoutHolder buttonMapperLayoutHolder;
        Button button;
        EventManagerTypes eventManagerTypes;
        switch (i) {
            case 0:
                buttonMapperLayoutHolder = buttonMapper.binding;
                if (buttonMapperLayoutHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only this case breaks out of the switch. The button and event type picked here
                // are what selectButton receives below.
                button = buttonMapperLayoutHolder.volumeIncBtn;
                eventManagerTypes = EventManagerTypes.VolumeIncrease;
                break;
            case 1:
                buttonMapper.finish();
                return;
            default:
                buttonMapper.startActivity(new Intent(buttonMapper, ButtonMapperHelp.class));
                return;
        }
        // Reached only from case 0. Every other case returns first.
        buttonMapper.selectButton(button, eventManagerTypes);
    }
}
