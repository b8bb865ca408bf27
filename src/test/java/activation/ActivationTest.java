package activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import tech.snaggle.ksw_toolkit.MainMenu;
import tech.snaggle.ksw_toolkit.R;
import tech.snaggle.ksw_toolkit.core.service.CoreServiceHost;

/** Activation from LicensesDialogClickListener 0 through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private ActivityController<MainMenu> controller;
    private MainMenu menu;

    @Before
    public void setUp() throws InterruptedException {
        BillingClientImpl.reset();
        CoreServiceHost.register();
        controller = Robolectric.buildActivity(MainMenu.class).setup();
        menu = controller.get();
        // The menu's own start (service check, start command, binding) ends before the test goes on.
        assertTrue(waitFor(() -> menu.viewModel.state == 'R'));
    }

    @After
    public void tearDown() {
        BillingClientImpl.reset();
        controller.pause().stop().destroy();
    }

    /** The first button offers the activation; its Activate button starts billing (LicensesDialogClickListener 0). */
    private void activate() {
        menu.findViewById(R.id.buyButton).performClick();
        ((AlertDialog) menu.viewModel.pendingDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds (the billing tasks run on worker threads), at most 5 s. */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets the billing answers (worker thread, then main looper) arrive: 0.5 s. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    private String latestToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    @Test
    public void unpaidUnlocksNothing() throws Exception {
        // Nothing owned: setup succeeds, the purchase flow ends without a purchase, the client is ended.
        activate();
        assertTrue(waitFor(() -> BillingClientImpl.connectedCount() == 0));
        assertFalse(menu.viewModel.confirmed);

        // An owned but unpaid (pending) purchase: the query finds no paid one, nothing is consumed.
        BillingClientImpl.addPurchase("{\"productId\":\"p\",\"purchaseToken\":\"t1\",\"purchaseState\":4}");
        activate();
        settle();
        assertFalse(menu.viewModel.confirmed);
        assertEquals(1, BillingClientImpl.ownedCount());

        // The connection stays open until the billing service goes away: that is shown.
        assertEquals(1, BillingClientImpl.connectedCount());
        BillingClientImpl.loseConnection();
        idle();
        assertEquals(menu.getString(R.string.lost_connection_to_google_play_services), latestToast());
        assertFalse(menu.viewModel.confirmed);
        assertFalse(menu.canOpenTool());
    }

    @Test
    public void setupFailuresShowTheirMessages() {
        BillingClientImpl.setSetupResponse(3);
        activate();
        assertEquals(menu.getString(R.string.google_play_services_is_unavailable_right_now), latestToast());

        BillingClientImpl.setSetupResponse(12);
        activate();
        assertEquals(menu.getString(R.string.unable_to_connect_to_google_play_services_right_now), latestToast());
        assertEquals(0, BillingClientImpl.connectedCount());
        assertFalse(menu.viewModel.confirmed);
    }

    @Test
    public void paidPurchaseRunsActionAndIsConsumed() throws Exception {
        BillingClientImpl.addPurchase("{\"productId\":\"p\",\"purchaseToken\":\"t2\",\"purchaseState\":0}");
        activate();
        assertTrue(waitFor(() -> menu.viewModel.confirmed));
        assertFalse(menu.viewModel.dismissed);
        assertTrue(waitFor(() -> BillingClientImpl.ownedCount() == 0));
    }
}
