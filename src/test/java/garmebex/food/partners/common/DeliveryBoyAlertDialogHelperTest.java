/*
 * Drives the delivery agent dialog, opened from an accepted order card, through Robolectric and
 * checks what it shows and when it lets an order be dispatched. Before each test, the backend is
 * prepared, the home screen is opened online and the dialog is fetched. The two helpers read a
 * view's visibility and click a link in the guidelines text. The tests cover the agent spinner,
 * the sanitisation switch, the temperature limit and the terms panel. They also cover the order in
 * which failed dispatch checks raise toasts, and that over-limit, stale or reopened state keeps
 * the dialog open.
 */
package garmebex.food.partners.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import garmebex.food.partners.AppTestSupport;
import garmebex.food.partners.R;
import garmebex.food.partners.activities.GenericWebViewActivity;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.adapters.OrderActionsTest;

/** The delivery agent dialog that an accepted card's button opens before dispatching. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryBoyAlertDialogHelperTest {

    private HomeScreenActivity home;
    private Dialog dialog;
    /**
     * The submit button, kept so the tests can read its enabled state and click it. It belongs to
     * the dialog opened in setup, so after a reopen the new button must be looked up again.
     */
    private View dispatch;

    @Before
    public void openDialog() throws Exception {
        AppTestSupport.backend();
        home = OrderActionsTest.openHomeOnline();
        dialog = OrderActionsTest.dispatchDialog(home);
        dispatch = dialog.findViewById(R.id.deliveryboy_submt_bttn);
    }

    /**
     * Returns the View visibility constant for a view inside the current dialog, so it follows any
     * reassignment of the dialog field.
     */
    private int shown(int id) {
        return dialog.findViewById(id).getVisibility();
    }

    /**
     * Clicks the clickable span at position index in the guidelines text. It then takes the next
     * activity started from the home screen, which must be the web view carrying url under the
     * extra key given.
     */
    private void openLink(int index, String extra, String url) {
        TextView text = dialog.findViewById(R.id.tv_guiedlines_sop);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[index].onClick(text);
        // getNextStartedActivity consumes the queued intent, so each link click is checked against
        // its own start.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(GenericWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra(extra));
    }

    @Test
    public void agentsToggleTemperatureTermsAndLinksBehaveAsCoded() throws Exception {
        Spinner agents = dialog.findViewById(R.id.spinner_delv_boy);
        // The count includes the "Select Agent" prompt at position 0, so the spinner offers three
        // agents.
        assertEquals(4, agents.getCount());
        assertEquals("Select Agent", agents.getItemAtPosition(0));
        assertEquals("Suresh Patel", agents.getItemAtPosition(2));
        // Choosing the agent at position 1 hides the extra fields and position 2 shows them, so
        // the sanitisation and temperature steps below need position 2.
        OrderActionsTest.chooseAgent(dialog, 1);
        assertEquals(View.GONE, shown(R.id.additional_linlay));
        OrderActionsTest.chooseAgent(dialog, 2);
        assertEquals(View.VISIBLE, shown(R.id.additional_linlay));
        dialog.findViewById(R.id.switch_sanitize).performClick();
        assertEquals("Yes", OrderActionsTest.text(dialog.getWindow().getDecorView(), R.id.switch_sanitize));

        // The helper's argument is not the reading itself: 55 is shown as 100.5, which raises the
        // cannot-deliver banner and disables dispatch, while 54 clears both.
        OrderActionsTest.recordTemperature(dialog, 55);
        assertEquals("100.5", OrderActionsTest.text(dialog.getWindow().getDecorView(), R.id.body_temp_val));
        assertEquals(View.VISIBLE, shown(R.id.cannot_deliver_linlay));
        assertFalse(dispatch.isEnabled());
        OrderActionsTest.recordTemperature(dialog, 54);
        assertEquals(View.GONE, shown(R.id.cannot_deliver_linlay));
        assertTrue(dispatch.isEnabled());

        // Opening the terms panel disables its own button until the panel's close button is
        // pressed.
        dialog.findViewById(R.id.terms_conds).performClick();
        assertEquals(View.VISIBLE, shown(R.id.linlay_conds_sop));
        assertFalse(dialog.findViewById(R.id.terms_conds).isEnabled());
        openLink(0, "link_guidelines", "https://partners.example/guidelines");
        openLink(1, "link_sop", "https://partners.example/sop");
        dialog.findViewById(R.id.close_conds).performClick();
        assertEquals(View.GONE, shown(R.id.linlay_conds_sop));
        assertTrue(dialog.findViewById(R.id.terms_conds).isEnabled());
    }

    @Test
    public void checksStopDispatchUntilAgentTermsSanitisationAndTemperature() throws Exception {
        // The toasts and banner below show the checks run in a fixed order: agent, then
        // sanitisation, then temperature, then terms. Each failing check stops the click before
        // the later ones.
        dispatch.performClick();
        assertEquals("Please Select a Delivery Agent to proceed", ShadowToast.getTextOfLatestToast());
        OrderActionsTest.chooseAgent(dialog, 2);
        dispatch.performClick();
        assertEquals(View.VISIBLE, shown(R.id.confirn_sanitiz_linlay));
        dialog.findViewById(R.id.switch_sanitize).performClick();
        assertEquals(View.GONE, shown(R.id.confirn_sanitiz_linlay));
        dispatch.performClick();
        assertEquals("Please record body temperature", ShadowToast.getTextOfLatestToast());

        // With no reading recorded yet, clicking the terms box leaves dispatch disabled.
        dialog.findViewById(R.id.check_box_delvry).performClick();
        assertFalse(dispatch.isEnabled());
        // Recording a temperature within the limit enables the button again; the terms still stop it.
        OrderActionsTest.recordTemperature(dialog, 30);
        dispatch.performClick();
        assertEquals("Please agree terms and conditions", ShadowToast.getTextOfLatestToast());
        // A failed check only raises a toast; the dialog stays open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void overLimitOrStaleReadingsNeverDispatch() throws Exception {
        OrderActionsTest.chooseAgent(dialog, 2);
        dialog.findViewById(R.id.switch_sanitize).performClick();
        OrderActionsTest.recordTemperature(dialog, 55);
        // Terms ticked again after a reading over the limit: the button is enabled, the limit still holds.
        dialog.findViewById(R.id.check_box_delvry).performClick();
        dialog.findViewById(R.id.check_box_delvry).performClick();
        dispatch.performClick();
        // Even with dispatch enabled, a click with the over-limit reading raises the banner again
        // instead of dispatching.
        assertEquals(View.VISIBLE, shown(R.id.cannot_deliver_linlay));
        assertTrue(dialog.isShowing());

        // Another agent chosen: the earlier reading no longer counts.
        OrderActionsTest.recordTemperature(dialog, 36);
        OrderActionsTest.chooseAgent(dialog, 1);
        OrderActionsTest.chooseAgent(dialog, 2);
        // The switch is clicked again after the agent change, and the temperature toast that
        // follows shows the sanitisation check was passed.
        dialog.findViewById(R.id.switch_sanitize).performClick();
        dispatch.performClick();
        assertEquals("Please record body temperature", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A reopened dialog asks for sanitisation and temperature anew.
        OrderActionsTest.recordTemperature(dialog, 36);
        // The back button closes the dialog and a fresh one is opened. The submit button is looked
        // up again because the dispatch field still points at the old dialog's button.
        dialog.findViewById(R.id.add_delvryboy_back).performClick();
        dialog = OrderActionsTest.dispatchDialog(home);
        OrderActionsTest.chooseAgent(dialog, 2);
        dialog.findViewById(R.id.deliveryboy_submt_bttn).performClick();
        assertEquals(View.VISIBLE, shown(R.id.confirn_sanitiz_linlay));

        // An agent list answered with a server error releases the screen.
        dialog.findViewById(R.id.add_delvryboy_back).performClick();
        // From here every backend call answers 500, so the agent list request made by the card
        // button below fails.
        AppTestSupport.answerEveryCallWith(500);
        // Opens the dialog from the accepted card of order 1003, the first tab.
        OrderActionsTest.tabCard(home, 0, R.id.accepted_items_recycle, "1003").findViewById(R.id.text_view_button).performClick();
        // Polls until the shared progress overlay reference is cleared, which shows the failed
        // request still releases the screen.
        assertTrue(AppTestSupport.await(() -> CustomProgressBar.customDialogProgress == null));
    }
}
