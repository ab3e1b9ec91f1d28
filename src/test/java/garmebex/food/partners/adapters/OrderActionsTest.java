/*
 * Exercises order cards on the home screen under Robolectric: accepting a pending order,
 * dispatching an accepted one through the delivery agent dialog, delivering a dispatched one, and
 * the cards' timers, toggles, share button and rebinding. Public static helpers mark the device
 * online, record every media player created, find a card by its order id, follow the intent to a
 * reopened home screen, and drive the dispatch dialog; the three-dot menu tests reuse them. A
 * successful action finishes the current home activity, so checks on the target tab run on a new
 * activity built from the started intent. Some tests bind OrderItemMasterAdapter directly, with
 * orders that Gson parses from JSON whose times are offsets from now.
 */
package garmebex.food.partners.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garmebex.food.partners.AppTestSupport;
import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.retrofit.RetrofitApiServices;
import garmebex.food.partners.retrofit.RetrofitFactory;
import garmebex.food.partners.retrofitentities.AcceptedEntity;
import garmebex.food.partners.retrofitentities.OrderCancellationEntity;
import garmebex.food.partners.retrofitentities.PendingEntity;
import vendorbackend.VendorBackend;

/** The actions on order cards (accept, dispatch, deliver) and the cards' own parts, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    /**
     * Static because the media player create listener is static; cleared on each online setup so
     * played() sees only sounds from the current test.
     */
    private static final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    private VendorBackend backend;
    private HomeScreenActivity home;

    /** Online as the app checks it (an internet capability), sounds playable; then home after login. */
    public static HomeScreenActivity openHomeOnline() throws Exception {
        // Adds only the internet capability to the active network's capabilities, which is what
        // the app's online check reads.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        sounds.clear();
        // Gives every media source info with a 100 ms duration and no preparation delay, so the
        // shadow player can load any sound resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Records each player's shadow as it is created; played() later matches them by resource
        // id.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        return AppTestSupport.openHome();
    }

    /**
     * Matches the card whose order number view reads exactly orderId.
     */
    public static View card(View root, int list, String orderId) throws Exception {
        return row(root, list, R.id.tv_order_num, orderId);
    }

    /** The shown row of the list whose view textId reads text, once laid out; null if none. */
    public static View row(View root, int list, int textId, String text) throws Exception {
        // A one-element array lets the lambda store the match, since a captured local must be
        // effectively final.
        View[] found = new View[1];
        AppTestSupport.await(() -> {
            // Each poll advances the main looper 20 ms, so layout and posted work run before the
            // children are scanned.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView rv = root.findViewById(list);
            // The null check covers polls made before the list is inflated; every child is scanned
            // and the last match wins.
            for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
                if (text.equals(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString())) {
                    found[0] = rv.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A card on a tab of the home screen: 0 accepted, 1 dispatched, 2 delivered. */
    public static View tabCard(HomeScreenActivity home, int tab, int list, String orderId) throws Exception {
        ((TabLayout) home.findViewById(R.id.tabs_allorders)).getTabAt(tab).select();
        // Selecting the tab swaps the shown fragment, so the search runs in the host after the
        // selection.
        return card(home.findViewById(R.id.nav_host_fragment), list, orderId);
    }

    /** The home screen that the finished one started, once its sync shows. */
    public static HomeScreenActivity reopenedHome(HomeScreenActivity old) throws Exception {
        // The action finished the old screen after starting a new HomeScreenActivity, whose intent
        // is read from the old activity's shadow.
        Intent next = shadowOf(old).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class, next).setup().get();
        // Runs the service the new screen started; the order count text being filled is taken as
        // the sign that its sync is done.
        AppTestSupport.runStartedService();
        TextView count = home.findViewById(R.id.order_count_home);
        AppTestSupport.await(() -> count.getText().length() > 0);
        return home;
    }

    /** Taps the accepted card 1003's button; returns the delivery agent dialog once shown. */
    public static Dialog dispatchDialog(HomeScreenActivity home) throws Exception {
        // Order 1003 sits on the accepted tab (0); its button opens the delivery agent dialog
        // asynchronously, so the wait needs both the submit button and a showing dialog.
        tabCard(home, 0, R.id.accepted_items_recycle, "1003").findViewById(R.id.text_view_button).performClick();
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.deliveryboy_submt_bttn) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the shown windows lay out (a spinner tells its choice then). */
    public static void settle() {
        // 50 ms of main looper time lets a spinner deliver its selection callback after
        // setSelection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void chooseAgent(Dialog dialog, int position) {
        ((Spinner) dialog.findViewById(R.id.spinner_delv_boy)).setSelection(position);
        settle();
    }

    /** Opens the picker from the value, turns it to index (95.0 + index / 10) and taps it to record. */
    public static void recordTemperature(Dialog dialog, int index) {
        // Tapping the temperature value opens the number picker inside the same dialog.
        dialog.findViewById(R.id.body_temp_val).performClick();
        NumberPicker picker = dialog.findViewById(R.id.number_picker);
        // Index 36 gives 95.0 + 36 / 10 = 98.6, the value the dispatch test expects.
        picker.setValue(index);
        settle();
        // One ACTION_DOWN at the picker's centre, with the current uptime as both down and event
        // time, is the tap that records the value.
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                picker.getWidth() / 2f, picker.getHeight() / 2f, 0));
    }

    /**
     * Matches the raw resource id of any player created since the last online setup.
     */
    private static boolean played(int sound) {
        return sounds.stream().anyMatch(s -> s.getSourceResId() == sound);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        // Kept so a test can stop the server midway.
        backend = AppTestSupport.backend();
        home = openHomeOnline();
    }

    @Test
    public void acceptOnPendingCardMovesOrderToAcceptedTab() throws Exception {
        // The new-order bar opens the pending list inside fragmentContainer, not the tab host.
        home.findViewById(R.id.neworder_snackLay).performClick();
        card(home.findViewById(R.id.fragmentContainer), R.id.pending_items_recycle, "1001")
                .findViewById(R.id.text_view_button).performClick();
        // A successful accept finishes the home activity, and by then the success sound has been
        // created.
        assertTrue(AppTestSupport.await(home::isFinishing));
        assertTrue(played(R.raw.success));
        assertNotNull(tabCard(reopenedHome(home), 0, R.id.accepted_items_recycle, "1001"));
    }

    @Test
    public void dispatchWithAgentSanitisationAndTemperatureMovesOrderToDispatchedTab() throws Exception {
        Dialog dialog = dispatchDialog(home);
        // Position 2 of the spinner must fill the dialog's delivery agent text with that agent's
        // name.
        chooseAgent(dialog, 2);
        assertEquals("Suresh Patel", text(dialog.getWindow().getDecorView(), R.id.tv_delvryboy));
        dialog.findViewById(R.id.switch_sanitize).performClick();
        // Index 36 records 98.6, checked on the value view next.
        recordTemperature(dialog, 36);
        assertEquals("98.6", text(dialog.getWindow().getDecorView(), R.id.body_temp_val));
        dialog.findViewById(R.id.deliveryboy_submt_bttn).performClick();
        assertTrue(AppTestSupport.await(home::isFinishing));
        assertNotNull(tabCard(reopenedHome(home), 1, R.id.dispatch_items_recycle, "1003"));
    }

    @Test
    public void deliverMovesOrderToDeliveredTabAndRevenue() throws Exception {
        // Order 1004 sits on the dispatched tab (1); its button confirms delivery.
        tabCard(home, 1, R.id.dispatch_items_recycle, "1004").findViewById(R.id.text_view_button).performClick();
        assertTrue(AppTestSupport.await(home::isFinishing));
        HomeScreenActivity next = reopenedHome(home);
        assertNotNull(tabCard(next, 2, R.id.delevered_items_recycle, "1004"));
        // Revenue and order count are read from the drawer's views after the reopened screen's
        // sync.
        assertEquals("550", text(next.findViewById(R.id.nav_view), R.id.todays_rev_value));
        assertEquals("2 Orders", text(next.findViewById(R.id.nav_view), R.id.todays_rev_ordercount));
    }

    @Test
    public void refusedAcceptShowsItsMessageAndNetworkFailurePlaysFailSound() throws Exception {
        // Built as the customer side's cancellation request, using the vendor phone and the login
        // token stored at login.
        OrderCancellationEntity cancel = new OrderCancellationEntity();
        cancel.setPhoneNumber(AppTestSupport.VENDOR_PHONE);
        cancel.setLoginToken(SharedPreferenceManager.getLoginToken(home));
        cancel.setOrderId("1001");
        cancel.setCancelType("Cancelled");
        cancel.setCancelReasonId("11");
        // The customer's side cancels the order while the vendor still sees it pending.
        RetrofitFactory.getretrofit().create(RetrofitApiServices.class).sendFailedOrCancelReason(cancel).execute();
        home.findViewById(R.id.neworder_snackLay).performClick();
        card(home.findViewById(R.id.fragmentContainer), R.id.pending_items_recycle, "1001")
                .findViewById(R.id.text_view_button).performClick();
        // The server's refusal arrives as a toast naming the order and its state; the screen stays
        // and no fail sound plays.
        assertTrue(AppTestSupport.await(() -> "Order 1001 is Cancelled and cannot be moved to Accepted"
                .equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(home.isFinishing());
        assertFalse(played(R.raw.fail));

        // With the server stopped the request fails at the network level, which must play the fail
        // sound and keep the screen open.
        backend.stop();
        home.findViewById(R.id.neworder_snackLay).performClick();
        card(home.findViewById(R.id.fragmentContainer), R.id.pending_items_recycle, "1001")
                .findViewById(R.id.text_view_button).performClick();
        assertTrue(AppTestSupport.await(() -> played(R.raw.fail)));
        assertFalse(home.isFinishing());
    }

    /** A card of these orders, bound as a list binds it; the same holder may be bound again. */
    private OrderItemMasterAdapter.ViewHolder bound(OrderItemMasterAdapter adapter, OrderItemMasterAdapter.ViewHolder holder, int position) {
        // A new holder is created with a bare FrameLayout as parent; passing a holder back rebinds
        // it as a recycled card would be.
        if (holder == null) {
            holder = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        }
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String at(int minutesFromNow, int seconds) {
        // Formats local time offset by the given minutes and seconds, so at(-30, 0) is thirty
        // minutes ago; 60000L keeps the product a long.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutesFromNow * 60000L + seconds * 1000L));
    }

    /** The overdue seconds a card's button shows, as in "Dispatch Order (- 25:3)". */
    private static int overdueSeconds(OrderItemMasterAdapter.ViewHolder card) {
        // Captures minutes and seconds of "(- m:s)", so "(- 25:3)" gives 25 * 60 + 3 = 1503; the
        // assertion message is the button text.
        Matcher shown = Pattern.compile("\\(- (\\d+):(\\d+)\\)").matcher(text(card.itemView, R.id.text_view_button));
        assertTrue(text(card.itemView, R.id.text_view_button), shown.find());
        return Integer.parseInt(shown.group(1)) * 60 + Integer.parseInt(shown.group(2));
    }

    @Test
    public void overdueCardsCountUpBySecondsAlongsideOtherCardsTimers() throws Exception {
        // Dispatch is due 20 minutes before the ETA: 25 minutes overdue, 40 minutes left, 2 seconds left.
        OrderItemMasterAdapter adapter = new OrderItemMasterAdapter(Arrays.asList(new Gson().fromJson("[{'id':'2001','accepttime':'" + at(-30, 0)
                + "','etatime':'" + at(-5, 0) + "'},{'id':'2002','accepttime':'" + at(-30, 0) + "','etatime':'" + at(60, 0)
                + "'},{'id':'2003','accepttime':'" + at(-30, 0) + "','etatime':'" + at(20, 2) + "'}]", AcceptedEntity[].class)),
                home, reasons -> { }, home.getSupportFragmentManager(), () -> { });
        // The middle card is bound only so its countdown runs alongside the other two.
        OrderItemMasterAdapter.ViewHolder overdue = bound(adapter, null, 0);
        bound(adapter, null, 1);
        OrderItemMasterAdapter.ViewHolder dueSoon = bound(adapter, null, 2);
        settle();
        int before = overdueSeconds(overdue);
        // Two seconds either way allows for time passing between building the JSON and reading the
        // button.
        assertTrue(before >= 25 * 60 - 2 && before <= 25 * 60 + 2);
        // Ten seconds of looper time drive the per-second updates, so the overdue card must read
        // before + 10, within one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(before + 10, overdueSeconds(overdue), 1);
        // Its countdown over, the third card counts up from zero and goes on past the countdown's length.
        assertEquals(8, overdueSeconds(dueSoon), 1);
    }

    @Test
    public void recycledCardShowsItsOwnSectionsAndNoListenerOfAnotherOrder() throws Exception {
        // Order 2001 has an empty comment, a three-digit PNR and no alternate phone, while 2002
        // has all three, so the rebound holder must show 2002's sections.
        OrderItemMasterAdapter accepted = new OrderItemMasterAdapter(Arrays.asList(new Gson().fromJson("[{'id':'2001','accepttime':'" + at(-30, 0)
                + "','etatime':'" + at(60, 0) + "','comment':'','pnr':'123','alt_phone_no':''},{'id':'2002','comment':'Less spicy',"
                + "'pnr':'4512300009','alt_phone_no':'9700000099'}]", AcceptedEntity[].class)), home, reasons -> { }, home.getSupportFragmentManager());
        // Binds 2001, then rebinds the same holder with 2002, as recycling does.
        OrderItemMasterAdapter.ViewHolder card = bound(accepted, bound(accepted, null, 0), 1);
        assertTrue(AppTestSupport.screenText(card.itemView).matches("(?s).*Less spicy.*4512300009.*9700000099.*"));
        // Cleared first, so a non-null value after the click would mean the button set it.
        AppConfig.order_bttn_ordrId = null;
        card.itemView.findViewById(R.id.text_view_button).performClick();
        assertNull(AppConfig.order_bttn_ordrId);

        // Pending order 2003 was placed a minute ago with an ETA an hour ahead; 2004 has no times,
        // and its rebound button must also leave the field null.
        OrderItemMasterAdapter pending = new OrderItemMasterAdapter(Arrays.asList(new Gson().fromJson("[{'id':'2003','optime':'" + at(-1, 0)
                + "','etatime':'" + at(60, 0) + "'},{'id':'2004'}]", PendingEntity[].class)), home, reasons -> { }, home.getSupportFragmentManager(), () -> { });
        bound(pending, bound(pending, null, 0), 1).itemView.findViewById(R.id.text_view_button).performClick();
        assertNull(AppConfig.order_bttn_ordrId);
    }

    @Test
    public void cardTimersCircleTogglesAndShareFollowTheirStatus() throws Exception {
        // Pending: the accept countdown runs from the order time plus 15 minutes; no share, no travel toggle.
        home.findViewById(R.id.neworder_snackLay).performClick();
        View pending = card(home.findViewById(R.id.fragmentContainer), R.id.pending_items_recycle, "1001");
        // The pending countdown shows a single-digit minute, and two seconds of looper time must
        // change it.
        String before = text(pending, R.id.text_view_button);
        assertTrue(before, before.matches("Accept Order \\(\\d:\\d+\\)"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(before.equals(text(pending, R.id.text_view_button)));
        assertTrue(Integer.parseInt(text(pending, R.id.tv_circle_val)) >= 115);
        assertEquals(View.GONE, pending.findViewById(R.id.iv_share_whatsapp).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.cust_details_expand).getVisibility());
        // On a pending card the item toggle leaves the description hidden, while on the dispatched
        // card below it shows it.
        pending.findViewById(R.id.item_desp_toggle).performClick();
        assertEquals(View.GONE, pending.findViewById(R.id.linlay_item_desp).getVisibility());
        // Back leaves the pending list so the home tabs can be selected again.
        home.onBackPressed();

        // Accepted: dispatch countdown to ETA less 20 minutes; the travel toggle hides the extra details.
        View accepted = tabCard(home, 0, R.id.accepted_items_recycle, "1003");
        // For order 1003 the dispatch countdown's minutes are in the thirties.
        assertTrue(text(accepted, R.id.text_view_button).matches("Dispatch Order \\(3\\d:\\d+\\)"));
        accepted.findViewById(R.id.cust_details_expand).performClick();
        assertEquals(View.GONE, accepted.findViewById(R.id.ll_details_extra).getVisibility());
        accepted.findViewById(R.id.cust_details_expand).performClick();
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.ll_details_extra).getVisibility());
        accepted.findViewById(R.id.iv_share_whatsapp).performClick();
        // The share starts an intent aimed at a single messaging app's package, with text that
        // opens with a bold heading and the bold order id.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("*InKitchen details* :\nOrderID- *1003*"));

        // Dispatched, train reached: delivery countdown to ETA plus 30 minutes, full bar, circle of minutes left.
        View dispatched = tabCard(home, 1, R.id.dispatch_items_recycle, "1004");
        assertTrue(text(dispatched, R.id.text_view_button).matches("Confirm Delivery \\(\\d+:\\d+\\)"));
        assertEquals(100, ((ProgressBar) dispatched.findViewById(R.id.progress_bar)).getProgress());
        // The circle shows minutes left, between 6 and 10, and the circular bar shows 100 minus
        // that, so 8 minutes left gives 92.
        int minutes = Integer.parseInt(text(dispatched, R.id.tv_circle_val));
        assertTrue(minutes > 5 && minutes <= 10);
        assertEquals(100 - minutes, ((ProgressBar) dispatched.findViewById(R.id.circularProgressbar)).getProgress());
        assertEquals(View.GONE, dispatched.findViewById(R.id.linlay_item_desp).getVisibility());
        dispatched.findViewById(R.id.item_desp_toggle).performClick();
        assertEquals(View.VISIBLE, dispatched.findViewById(R.id.linlay_item_desp).getVisibility());
    }
}
