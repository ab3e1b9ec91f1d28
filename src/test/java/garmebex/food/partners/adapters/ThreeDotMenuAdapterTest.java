/*
 * Tests the three-dot menu each order card opens, whose entries come from the sync. Each test uses
 * OrderActionsTest's helpers to open home online, then opens a card's menu by its tab. The pending
 * list is reached through the new-order bar instead, with tab -1. The test waits until the "Call
 * back" entry is laid out and then picks entries by their text. Entries open the dialer, a
 * call-back dialog, or a reason screen in fragmentContainer. A submitted reason finishes the home
 * screen, so the resulting list is checked on the reopened home through a drawer item.
 * Error-status answers are judged only by the shared progress dialog field going back to null.
 */
package garmebex.food.partners.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garmebex.food.partners.AppTestSupport;
import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.common.CustomProgressBar;

/** The three-dot menu of an order card, with the entries the sync delivered. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDotMenuAdapterTest {

    private HomeScreenActivity home;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        home = OrderActionsTest.openHomeOnline();
    }

    /** Opens the menu of a card of the tab, or of the pending list (tab -1, through the new-order bar). */
    private Dialog menuOf(int tab, int list, String orderId) throws Exception {
        // The pending list is not a tab; the new-order bar opens it in fragmentContainer, which is
        // then searched instead of the tab host.
        if (tab < 0) {
            home.findViewById(R.id.neworder_snackLay).performClick();
        }
        View card = tab < 0 ? OrderActionsTest.card(home.findViewById(R.id.fragmentContainer), list, orderId)
                : OrderActionsTest.tabCard(home, tab, list, orderId);
        card.findViewById(R.id.img_options).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Every menu in these tests has a "Call back" entry, so waiting for it ensures the list is
        // laid out before entries are read or picked.
        OrderActionsTest.row(menu.getWindow().getDecorView(), R.id.dotmenu_items_recycle, R.id.dotmenu_txt, "Call back");
        return menu;
    }

    /**
     * Compared against the entries' texts, each ending in a newline, in list order.
     */
    private static String entries(Dialog menu) {
        return AppTestSupport.screenText(menu.findViewById(R.id.dotmenu_items_recycle));
    }

    private void pick(Dialog menu, String entry) throws Exception {
        // The click goes to the entry's card view, which holds the listener, rather than to its
        // text.
        OrderActionsTest.row(menu.getWindow().getDecorView(), R.id.dotmenu_items_recycle, R.id.dotmenu_txt, entry)
                .findViewById(R.id.cardView_dotmenu).performClick();
    }

    private Dialog awaitDialog(int id) throws Exception {
        // Requires the id and a showing window, so a just-created dialog still opening is not
        // returned early.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(id) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a reason of the cancel screen and submits it. */
    private void submitReason(String reason) throws Exception {
        View screen = home.findViewById(R.id.fragmentContainer);
        // The reason is chosen by clicking its row layout; the submit that follows sends it.
        OrderActionsTest.row(screen, R.id.cancel_reason_recycle, R.id.tv_reason, reason).findViewById(R.id.ll_reason).performClick();
        screen.findViewById(R.id.btn_sumbit_cancel_reason).performClick();
    }

    /** The card of the order in a list of the drawer, on the home screen the submit opened. */
    private View cardInDrawerList(int item, int list, String orderId) throws Exception {
        // Submitting finished the home screen, so the list is opened from the drawer of the new
        // one.
        HomeScreenActivity next = OrderActionsTest.reopenedHome(home);
        ((NavigationView) next.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return OrderActionsTest.card(next.findViewById(R.id.nav_host_fragment), list, orderId);
    }

    @Test
    public void managerAndCareEntriesOpenDialerWithTheirNumbers() throws Exception {
        Dialog menu = menuOf(0, R.id.accepted_items_recycle, "1003");
        // An accepted order's menu has four entries, including Undelivered.
        assertEquals("Call the vendor manager\nCall back\nUndelivered\nVendor Care Number\n", entries(menu));
        pick(menu, "Call the vendor manager");
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000001", dial.getDataString());
        // A delivered order's flag is "0": no reason entries.
        menu = menuOf(2, R.id.delevered_items_recycle, "1005");
        assertEquals("Call the vendor manager\nCall back\nVendor Care Number\n", entries(menu));
        pick(menu, "Vendor Care Number");
        assertEquals("tel:18001234567", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void callBackSendsChosenReasonAndShowsAnswer() throws Exception {
        pick(menuOf(0, R.id.accepted_items_recycle, "1003"), "Call back");
        Dialog input = awaitDialog(R.id.spinner_callbk_option);
        ((Spinner) input.findViewById(R.id.spinner_callbk_option)).setSelection(3);
        OrderActionsTest.settle();
        input.findViewById(R.id.call_bck_bttn_save).performClick();
        Dialog answer = awaitDialog(R.id.callback_msg_tv);
        assertEquals("Your call back request is registered. We will call you shortly.",
                ((TextView) answer.findViewById(R.id.callback_msg_tv)).getText().toString());
    }

    @Test
    public void callBackReasonsAndCancelAnsweredWithErrorStatusReleaseTheScreen() throws Exception {
        Dialog menu = menuOf(0, R.id.accepted_items_recycle, "1003");
        // Set after the menu is open, so the sync that filled it had succeeded; every later call
        // is answered with 500.
        AppTestSupport.answerEveryCallWith(500);
        pick(menu, "Call back");
        assertTrue(AppTestSupport.await(() -> CustomProgressBar.customDialogProgress == null));

        // Still under 500 answers, the cancel path must also release the progress dialog.
        pick(menuOf(-1, R.id.pending_items_recycle, "1001"), "Cancel Order");
        submitReason("Kitchen closed");
        assertTrue(AppTestSupport.await(() -> CustomProgressBar.customDialogProgress == null));
    }

    @Test
    public void callBackRefusesPlaceholderAndNeedsTextForOthers() throws Exception {
        pick(menuOf(0, R.id.accepted_items_recycle, "1003"), "Call back");
        Dialog input = awaitDialog(R.id.spinner_callbk_option);
        Spinner reasons = input.findViewById(R.id.spinner_callbk_option);
        OrderActionsTest.settle();
        // Index 0 is the placeholder, which saving refuses with a toast while the dialog stays
        // open.
        assertEquals("Select Reason", reasons.getSelectedItem());
        input.findViewById(R.id.call_bck_bttn_save).performClick();
        assertEquals("Please select a reason", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());

        assertEquals(View.GONE, input.findViewById(R.id.ll_callback_others).getVisibility());
        // Index 4 reveals the free-text field, which then must not be empty.
        reasons.setSelection(4);
        OrderActionsTest.settle();
        assertEquals(View.VISIBLE, input.findViewById(R.id.ll_callback_others).getVisibility());
        TextView other = input.findViewById(R.id.callback_msg_et);
        input.findViewById(R.id.call_bck_bttn_save).performClick();
        assertEquals("Please fill up the reason", other.getError().toString());
        assertTrue(input.isShowing());
        other.setText("Customer asks for a later station");
        input.findViewById(R.id.call_bck_bttn_save).performClick();
        assertNotNull(awaitDialog(R.id.callback_msg_tv));
    }

    @Test
    public void cancelOrderOnPendingCardRejectsItIntoCancelledList() throws Exception {
        pick(menuOf(-1, R.id.pending_items_recycle, "1001"), "Cancel Order");
        View screen = home.findViewById(R.id.fragmentContainer);
        OrderActionsTest.row(screen, R.id.cancel_reason_recycle, R.id.tv_reason, "Kitchen closed");
        assertEquals("Items not available\nKitchen closed\nCannot deliver at this station\n",
                AppTestSupport.screenText(screen.findViewById(R.id.cancel_reason_recycle)));
        // The same reason screen labels its button REJECT ORDER for a pending cancel and CANCEL
        // ORDER for an undelivered order.
        assertEquals("REJECT ORDER", OrderActionsTest.text(screen, R.id.btn_sumbit_cancel_reason));
        submitReason("Kitchen closed");
        assertTrue(AppTestSupport.await(() -> "Order 1001 cancelled".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(cardInDrawerList(R.id.nav_cancelled, R.id.cancelled_items_recycle, "1001"));
    }

    @Test
    public void undeliveredOnAcceptedCardNeedsReasonAndFailsOrderIntoFailedList() throws Exception {
        pick(menuOf(0, R.id.accepted_items_recycle, "1003"), "Undelivered");
        View screen = home.findViewById(R.id.fragmentContainer);
        OrderActionsTest.row(screen, R.id.cancel_reason_recycle, R.id.tv_reason, "Train left before delivery");
        assertEquals("Passenger not found at the seat\nTrain left before delivery\nPassenger refused the order\n",
                AppTestSupport.screenText(screen.findViewById(R.id.cancel_reason_recycle)));
        assertEquals("CANCEL ORDER", OrderActionsTest.text(screen, R.id.btn_sumbit_cancel_reason));
        screen.findViewById(R.id.btn_sumbit_cancel_reason).performClick();
        // Submitting with no reason chosen shows a toast and leaves the screen in place.
        assertEquals("Please select a reason to continue", ShadowToast.getTextOfLatestToast());
        submitReason("Train left before delivery");
        assertTrue(AppTestSupport.await(() -> "Order 1003 marked as failed".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(cardInDrawerList(R.id.nav_failed, R.id.failed_items_recycle, "1003"));
    }
}
