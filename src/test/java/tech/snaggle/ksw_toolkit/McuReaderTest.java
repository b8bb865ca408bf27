/*
 * Checks the McuReader screen, which lists frames that the core service emits to its MCU listeners
 * in two RecyclerViews: an event list and a filter list, each with a placeholder first child.
 * Tests send frames with emitMcuEvent, drain the main looper so the posted rows are bound, and
 * compare the text from rows. They cover repeated frames, a frame that is left out, filtering, and
 * the dialog shown when no service is registered.
 */
package tech.snaggle.ksw_toolkit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import tech.snaggle.ksw_toolkit.core.service.CoreService;
import tech.snaggle.ksw_toolkit.core.service.CoreServiceHost;

@RunWith(RobolectricTestRunner.class)
public class McuReaderTest {
    private static McuReader open() {
        McuReader reader = Robolectric.buildActivity(McuReader.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return reader;
    }

    /** The texts of a list's rows, after the placeholder row. */
    private static List<String> rows(McuReader reader, int listId) {
        RecyclerView list = reader.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Starting at 1 skips the placeholder. Only laid-out children are read.
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each entry is "id - name | data". For example, event 0x21 with bytes 1, 2, 0x1F
            // gives "33 - Knob | 01 02 1F".
            texts.add(((TextView) row.findViewById(R.id.mcuEventName)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.mcuDataString)).getText());
        }
        return texts;
    }

    @Test
    public void framesAreListedOnceEachAndNoiseIsDropped() throws Exception {
        CoreService core = CoreServiceHost.register();
        ActivityController<McuReader> controller = Robolectric.buildActivity(McuReader.class).setup();
        shadowOf(getMainLooper()).idle();
        McuReader reader = controller.get();
        // From a binder thread: both repeats are queued before the UI thread adds either.
        Thread binder = new Thread(() -> {
            core.emitMcuEvent("Knob", 0x21, new byte[] {1, 2, 0x1F});
            core.emitMcuEvent("Knob", 0x21, new byte[] {1, 2, 0x1F});
            core.emitMcuEvent("Noise", 0xA1, new byte[] {0x17, 5, 0});
            core.emitMcuEvent(null, 0xA1, new byte[] {0x17, 5, 1});
        });
        binder.start();
        // join ensures all four emits are queued before the looper is drained.
        binder.join();
        shadowOf(getMainLooper()).idle();
        // The repeated Knob frame appears once and the "Noise" frame is absent. The frame with a
        // null name shows as Unknown Event with 0xA1 = 161.
        assertEquals(Arrays.asList("33 - Knob | 01 02 1F", "161 - Unknown Event | 17 05 01"),
                rows(reader, R.id.eventList));
        // Leaving the screen unregisters its listener.
        controller.destroy();
        // destroy must remove the screen's listener from the service.
        assertTrue(core.mcuListeners.isEmpty());
    }

    @Test
    public void filterHidesAnEventUntilItIsRemovedAgain() {
        CoreService core = CoreServiceHost.register();
        McuReader reader = open();
        core.emitMcuEvent("Knob", 0x21, new byte[] {1});
        core.emitMcuEvent("Back", 0x22, new byte[] {2});
        shadowOf(getMainLooper()).idle();
        // A click opens the row's context menu; its one item adds the row's event to the filter.
        ((RecyclerView) reader.findViewById(R.id.eventList)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The menu item names the event the same way its row does.
        assertEquals("Add 33 - Knob to the filter", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        shadowOf(getMainLooper()).idle();
        // Filtering moves Knob from the event list into the filter list.
        assertEquals(Arrays.asList("34 - Back | 02"), rows(reader, R.id.eventList));
        assertEquals(Arrays.asList("33 - Knob | 01"), rows(reader, R.id.filterList));
        // A repeat of the filtered frame stays hidden.
        core.emitMcuEvent("Knob", 0x21, new byte[] {1});
        shadowOf(getMainLooper()).idle();
        // Still one row, Back.
        assertEquals(1, rows(reader, R.id.eventList).size());

        View filterRow = ((RecyclerView) reader.findViewById(R.id.filterList)).getChildAt(1);
        filterRow.findViewById(R.id.mcuEventRemoveFromFilterBtn).performClick();
        shadowOf(getMainLooper()).idle();
        // Removing it from the filter returns Knob to the event list, ahead of Back.
        assertEquals(Arrays.asList("33 - Knob | 01", "34 - Back | 02"), rows(reader, R.id.eventList));
        assertTrue(rows(reader, R.id.filterList).isEmpty());
    }

    @Test
    public void aFailedBindingShowsADialogThatFinishesTheScreen() {
        // No service is registered, so the binding fails and the dialog is showing as soon as the
        // screen opens.
        McuReader reader = open();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(reader.isFinishing());
    }
}
