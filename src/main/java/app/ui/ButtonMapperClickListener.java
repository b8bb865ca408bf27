/*
 * Routes each click on the button-mapper screen to one ButtonMapper action picked by the caseIndex
 * fixed at construction, so each clickable view needs its own instance. Button indices read a
 * Button from buttonMapper.binding and pass it with its EventManagerTypes value to selectButton.
 * Indices 18 to 21, and the OK path of 23, open an event list through showEventList with the
 * matching adapter and EventMode. Index 16 resets the mapping layout through the toolkit service
 * and then reloads, and 17 clears the assignment. All state lives in the ButtonMapper; this class
 * holds only its two final fields.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.ui.filter.AppSelectAdapter;
import app.ui.layouts.ButtonMapperLayoutHolder;

import java.util.Objects;

import net.dinglisch.android.taskerm.TaskerIntent;

import tech.snaggle.ksw_toolkit.ButtonMapper;
import tech.snaggle.ksw_toolkit.IKSWToolKitService;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.util.list.events.types.EventManagerTypes;
import tech.snaggle.ksw_toolkit.util.list.events.types.EventMode;
import viewmodel.ButtonMapperViewModel;

/* Click handler for the ButtonMapper screen; caseIndex selects which view was clicked. */
public final class ButtonMapperClickListener implements View.OnClickListener {

    /**
     * Screen whose binding, view model, adapters and actions every case reads; it is also the
     * Context for the Tasker toast and the target of the permission request.
     */
    public final ButtonMapper buttonMapper;

    /**
     * i is stored unchecked: 0 to 28 pick a named case, and any other value, negative ones
     * included, falls through to the volume-decrease button.
     */
    public ButtonMapperClickListener(ButtonMapper buttonMapper, int i) {
        this.caseIndex = i;
        this.buttonMapper = buttonMapper;
    }
    public final int caseIndex;

    @Override
    public final void onClick(View view) {
        // Each case returns right after its one action, so a click never runs more than one
        // branch. Numbering is not grouped by kind: the phone pick-up, hang-up and long-press
        // buttons and the media buttons sit at 22 and 24 to 28, after the list and reset actions.
        switch (this.caseIndex) {
            // Every button case has this shape: fetch the view from the binding, then pass it with
            // the EventManagerTypes value named for the same control. Keep each pair in step when
            // adding or renaming buttons.
            case 0:
                ButtonMapperLayoutHolder buttonMapperBinding = buttonMapper.binding;
                Button button = buttonMapperBinding.voiceBtn;
                buttonMapper.selectButton(button, EventManagerTypes.VoiceCommandButton);
                return;
            case 1:
                ButtonMapperLayoutHolder buttonMapperBinding2 = buttonMapper.binding;
                Button button2 = buttonMapperBinding2.modeBtn;
                buttonMapper.selectButton(button2, EventManagerTypes.ModeButton);
                return;
            case 2:
                ButtonMapperLayoutHolder buttonMapperBinding3 = buttonMapper.binding;
                Button button3 = buttonMapperBinding3.knobPressBtn;
                buttonMapper.selectButton(button3, EventManagerTypes.KnobPress);
                return;
            case 3:
                ButtonMapperLayoutHolder buttonMapperBinding4 = buttonMapper.binding;
                Button button4 = buttonMapperBinding4.knobTiltUpBtn;
                buttonMapper.selectButton(button4, EventManagerTypes.KnobTiltUp);
                return;
            case 4:
                ButtonMapperLayoutHolder buttonMapperBinding5 = buttonMapper.binding;
                Button button5 = buttonMapperBinding5.knobTiltDownBtn;
                buttonMapper.selectButton(button5, EventManagerTypes.KnobTiltDown);
                return;
            case 5:
                ButtonMapperLayoutHolder buttonMapperBinding6 = buttonMapper.binding;
                Button button6 = buttonMapperBinding6.knobTiltLeftBtn;
                buttonMapper.selectButton(button6, EventManagerTypes.KnobTiltLeft);
                return;
            case 6:
                ButtonMapperLayoutHolder buttonMapperBinding7 = buttonMapper.binding;
                Button button7 = buttonMapperBinding7.knobTiltRightBtn;
                buttonMapper.selectButton(button7, EventManagerTypes.KnobTiltRight);
                return;
            case 7:
                ButtonMapperLayoutHolder buttonMapperBinding8 = buttonMapper.binding;
                Button button8 = buttonMapperBinding8.knobTurnLeftBtn;
                buttonMapper.selectButton(button8, EventManagerTypes.KnobTurnLeft);
                return;
            case 8:
                ButtonMapperLayoutHolder buttonMapperBinding9 = buttonMapper.binding;
                Button button9 = buttonMapperBinding9.knobTurnRightBtn;
                buttonMapper.selectButton(button9, EventManagerTypes.KnobTurnRight);
                return;
            case 9:
                ButtonMapperLayoutHolder buttonMapperBinding10 = buttonMapper.binding;
                Button button10 = buttonMapperBinding10.menuButtonBtn;
                buttonMapper.selectButton(button10, EventManagerTypes.MenuButton);
                return;
            case 10:
                ButtonMapperLayoutHolder buttonMapperBinding11 = buttonMapper.binding;
                Button button11 = buttonMapperBinding11.backButtonBtn;
                buttonMapper.selectButton(button11, EventManagerTypes.BackButton);
                return;
            case 11:
                ButtonMapperLayoutHolder buttonMapperBinding12 = buttonMapper.binding;
                Button button12 = buttonMapperBinding12.telefonBtn;
                buttonMapper.selectButton(button12, EventManagerTypes.TelephoneButton);
                return;
            case 12:
                ButtonMapperLayoutHolder buttonMapperBinding13 = buttonMapper.binding;
                Button button13 = buttonMapperBinding13.optionsButtonBtn;
                buttonMapper.selectButton(button13, EventManagerTypes.OptionsButton);
                return;
            case 13:
                ButtonMapperLayoutHolder buttonMapperBinding14 = buttonMapper.binding;
                Button button14 = buttonMapperBinding14.navigationButtonBtn;
                buttonMapper.selectButton(button14, EventManagerTypes.NavigationButton);
                return;
            case 14:
                ButtonMapperLayoutHolder buttonMapperBinding15 = buttonMapper.binding;
                Button button15 = buttonMapperBinding15.hiCarAppBtn;
                buttonMapper.selectButton(button15, EventManagerTypes.HiCarAppButton);
                return;
            case 15:
                ButtonMapperLayoutHolder buttonMapperBinding16 = buttonMapper.binding;
                Button button16 = buttonMapperBinding16.hiCarVoiceBtn;
                buttonMapper.selectButton(button16, EventManagerTypes.HiCarVoiceButton);
                return;
            // Index 16 reads the service from the view model. requireNonNull throws
            // NullPointerException when it is absent, so then neither resetLayout nor reloadLayout
            // runs.
            case 16:
                ButtonMapperViewModel viewModel = buttonMapper.viewModel;
                IKSWToolKitService iKSWToolKitService = viewModel.toolKitService;
                Objects.requireNonNull(iKSWToolKitService);
                iKSWToolKitService.getButtonMappingController().resetLayout();
                // Runs only after resetLayout has returned, so the reload sees the state the reset
                // left behind.
                buttonMapper.reloadLayout();
                return;
            case 17:
                // Assigns EventMode.NoAssignment directly, without opening any list; no target is
                // picked, so the second argument is empty.
                buttonMapper.assignEvent(EventMode.NoAssignment, "");
                return;
            // Indices 18 to 21 each pair one adapter held by ButtonMapper with its EventMode: key
            // events, touch events, apps and MCU commands, in that order.
            case 18:
                AppSelectAdapter appSelectAdapter = buttonMapper.keyEventsListAdapter;
                buttonMapper.showEventList(appSelectAdapter, EventMode.KeyEvent);
                return;
            case 19:
                AppSelectAdapter appSelectAdapter2 = buttonMapper.touchEventsListAdapter;
                buttonMapper.showEventList(appSelectAdapter2, EventMode.TouchEvent);
                return;
            case 20:
                AppSelectAdapter appSelectAdapter3 = buttonMapper.appsListAdapter;
                buttonMapper.showEventList(appSelectAdapter3, EventMode.StartApp);
                return;
            case 21:
                AppSelectAdapter appSelectAdapter4 = buttonMapper.mcuCommandsListAdapter;
                buttonMapper.showEventList(appSelectAdapter4, EventMode.McuCommand);
                return;
            case 22:
                ButtonMapperLayoutHolder buttonMapperBinding17 = buttonMapper.binding;
                Button button17 = buttonMapperBinding17.telefonPickUpBtn;
                buttonMapper.selectButton(button17, EventManagerTypes.TelephoneButtonPickUp);
                return;
            // Tasker picker with five named statuses. NoPermission asks for the permission;
            // NotEnabled, AccessBlocked and NoReceiver each show a toast; OK opens the task list,
            // or shows a toast when the list is empty. Any other status returns with no feedback.
            case 23:
                ButtonMapperViewModel viewModel2 = buttonMapper.viewModel;
                TaskerIntent.Status status = viewModel2.taskerStatus;
                if (status == TaskerIntent.Status.NoPermission) {
                    // Uses request code 0, so the result goes to ButtonMapper's permission
                    // callback. The list is not opened on this click even if the user grants the
                    // permission.
                    buttonMapper.requestPermissions(new String[]{"net.dinglisch.android.tasker.PERMISSION_RUN_TASKS"}, 0);
                } else {
                    // Without a usable Tasker, explain why in a toast instead of opening the list
                    int messageRes;
                    if (status == TaskerIntent.Status.NotEnabled) {
                        messageRes = R.string.tasker_disabled;
                    } else if (status == TaskerIntent.Status.AccessBlocked) {
                        messageRes = R.string.tasker_external_access_disabled;
                    } else if (status == TaskerIntent.Status.NoReceiver) {
                        messageRes = R.string.tasker_not_listening;
                    } else {
                        // Reached only for statuses other than the four tested above; anything but
                        // OK ends the click silently.
                        if (status != TaskerIntent.Status.OK) {
                            return;
                        }
                        AppSelectAdapter appSelectAdapter5 = buttonMapper.taskerListAdapter;
                        // Example: OK with 3 Tasker tasks loaded opens the list; OK with 0 items
                        // falls through and sets no_tasker_tasks for the toast below.
                        if (appSelectAdapter5.getItemCount() != 0) {
                            AppSelectAdapter appSelectAdapter6 = buttonMapper.taskerListAdapter;
                            buttonMapper.showEventList(appSelectAdapter6, EventMode.TaskerTask);
                            return;
                        }
                        messageRes = R.string.no_tasker_tasks;
                    }
                    // One toast call serves all four message cases, shown with the long duration.
                    Toast.makeText(buttonMapper, messageRes, Toast.LENGTH_LONG).show();
                }
                return;
            case 24:
                ButtonMapperLayoutHolder buttonMapperBinding18 = buttonMapper.binding;
                Button button18 = buttonMapperBinding18.telefonHangUpBtn;
                buttonMapper.selectButton(button18, EventManagerTypes.TelephoneButtonHangUp);
                return;
            case 25:
                ButtonMapperLayoutHolder buttonMapperBinding19 = buttonMapper.binding;
                Button button19 = buttonMapperBinding19.telefonLongPressBtn;
                buttonMapper.selectButton(button19, EventManagerTypes.TelephoneButtonLongPress);
                return;
            case 26:
                ButtonMapperLayoutHolder buttonMapperBinding20 = buttonMapper.binding;
                Button button20 = buttonMapperBinding20.mediaPreviousBtn;
                buttonMapper.selectButton(button20, EventManagerTypes.MediaPrevious);
                return;
            case 27:
                ButtonMapperLayoutHolder buttonMapperBinding21 = buttonMapper.binding;
                Button button21 = buttonMapperBinding21.mediaNextBtn;
                buttonMapper.selectButton(button21, EventManagerTypes.MediaNext);
                return;
            case 28:
                ButtonMapperLayoutHolder buttonMapperBinding22 = buttonMapper.binding;
                Button button22 = buttonMapperBinding22.mediaPauseBtn;
                buttonMapper.selectButton(button22, EventManagerTypes.MediaPlayPause);
                return;
            // Catch-all: any value not matched above, such as 29 or -1, selects the
            // volume-decrease button rather than throwing.
            default:
                ButtonMapperLayoutHolder buttonMapperBinding23 = buttonMapper.binding;
                Button button23 = buttonMapperBinding23.volumeDecBtn;
                buttonMapper.selectButton(button23, EventManagerTypes.VolumeDecrease);
                return;
        }
    }
}
