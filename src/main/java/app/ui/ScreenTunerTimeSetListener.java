/*
 * Handles a time-picker result for one screen-tuner time field: it formats the chosen time, shows
 * it in the bound EditText, and stores the same text under configName through the service's
 * screen-tuner controller.
 */
package app.ui;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import java.util.Arrays;

import app.viewmodel.ScreenTunerViewModel;
import kotlin.jvm.internal.Intrinsics;

import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.ScreenTuner;

public final class ScreenTunerTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final EditText editText;
    public final String configName;
    public final ScreenTuner tuner;

    public ScreenTunerTimeSetListener(EditText editText, ScreenTuner tuner, String configName) {
        this.editText = editText;
        this.tuner = tuner;
        this.configName = configName;
    }
    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int value) {
        int classInit = ScreenTuner.classInit;
        EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        ScreenTuner tuner = this.tuner;
        Intrinsics.checkNotNullParameter(tuner, "this$0");
        String configName = this.configName;
        Intrinsics.checkNotNullParameter(configName, "$configName");
        // Each part is zero padded to two digits, so hour 7 and minute 5 become "07:05"; the third
        // parameter is used as the minutes.
        String hours = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour)}, 1));
        Intrinsics.checkNotNullExpressionValue(hours, "format(format, *args)");
        String minutes = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(minutes, "format(format, *args)");
        editText.setText(hours + ":" + minutes);
        ScreenTunerViewModel viewModel = tuner.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // ServiceConnectCoroutine assigns viewModel.service. checkNotNull throws a
        // NullPointerException if a time is picked before that has happened.
        IKSWToolKitService service = viewModel.service;
        Intrinsics.checkNotNull(service);
        // The value sent is read back from the EditText, so it is exactly the displayed "HH:mm"
        // string.
        service.getScreenTunerController().setString(configName, editText.getText().toString());
    }
}
