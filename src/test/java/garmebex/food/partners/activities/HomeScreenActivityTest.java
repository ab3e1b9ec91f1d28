/*
 * Robolectric tests of the home activity and of the OrderDetailsService sync it starts, run
 * against the VendorBackend that AppTestSupport.backend() provides. Each test logs in or opens
 * home through AppTestSupport, triggers a sync with refresh or a new activity, runs the started
 * service with runStartedService, and waits with await for views, notifications or logs to change.
 * The text and drawerCount helpers read values from the activity, the nav header or the drawer
 * menu's action views. Tests share state through SharedPreferences, the static
 * AppConfig.UPDATE_INTERVAL, HomeScreenActivity's static LiveData and Robolectric's records of
 * toasts, logs, dialogs, notifications and started components. One test changes UPDATE_INTERVAL
 * and restores it in a finally block.
 */
package garmebex.food.partners.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import garmebex.food.partners.AppTestSupport;
import garmebex.food.partners.R;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.CommonUtility;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.foregroundservice.OrderDetailsService;
import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofit.RetrofitApiServices;
import garmebex.food.partners.retrofit.RetrofitFactory;
import garmebex.food.partners.retrofitentities.LoginEntity;
import garmebex.food.partners.retrofitentities.MasterDataEntity;
import garmebex.food.partners.retrofitentities.OrderCancellationEntity;
import vendorbackend.VendorBackend;

/** The home screen: the day's orders synced from the stand-in, a picked date, alerts and logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    /**
     * Kept so tests can read the OTP the backend last issued.
     */
    private VendorBackend backend;
    /**
     * Application context used for system services and for the shadow that records services and
     * activities started outside an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeScreenActivity home;

    @Before
    public void freshBackend() throws Exception {
        backend = AppTestSupport.backend();
    }

    @Test
    public void syncedOrdersAndCountsShowOnHomeScreenAndDrawer() throws Exception {
        home = AppTestSupport.openHome();
        String screen = AppTestSupport.screenText(home.findViewById(R.id.drawer_layout));
        // The total of today's synced orders; each drawer status list holds one of them.
        assertEquals("8", text(R.id.order_count_home));
        // screenText joins view texts with newlines, so the three status tabs appear as
        // consecutive lines with their counts.
        assertTrue(screen, screen.contains("Accepted (1)\nDispatched (1)\nDelivered (1)"));
        assertTrue(screen.contains("Rahul Singh"));
        assertEquals("You have 1 new order", text(R.id.neworder_count));
        for (int item : new int[]{R.id.nav_cancelled, R.id.nav_failed, R.id.nav_upcoming, R.id.nav_review}) {
            assertEquals("1", drawerCount(item));
        }
        assertEquals("Hi, Annapurna Foods", text(R.id.title_vendor_name));
        assertEquals("Annapurna Foods Itarsi", text(R.id.title_rest_name));
        assertEquals("400", text(R.id.todays_rev_value));
        assertEquals("3 Orders", text(R.id.youhav_lost_ordercount));

        // Tapping the new-order bar opens the pending list in fragmentContainer.
        home.findViewById(R.id.neworder_snackLay).performClick();
        assertTrue(AppTestSupport.await(() -> AppTestSupport.screenText(home.findViewById(R.id.fragmentContainer))
                .contains("You have 1 new order\nAnnapurna Foods Itarsi\n12627 - Karnataka Exp\n1001")));
    }

    @Test
    public void pickedDateShowsItsOrdersAndRefreshGoesBackToToday() throws Exception {
        home = AppTestSupport.openHome();
        // Calendar.add handles month and year rollover when stepping back one day.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        home.findViewById(R.id.datepick_home).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date extra is year-month-day with a 1-based month and no zero padding: month index 2
        // and day 5 give year-3-5. peek leaves the service intent in place for runStartedService.
        assertEquals(yesterday.get(Calendar.YEAR) + "-" + (yesterday.get(Calendar.MONTH) + 1) + "-" + yesterday.get(Calendar.DAY_OF_MONTH),
                shadowOf(app).peekNextStartedService().getStringExtra("date"));
        AppTestSupport.runStartedService();
        assertTrue(AppTestSupport.await(() -> text(R.id.order_count_home).equals("2")));
        // The title uses zero-padded dd/MM/yyyy, unlike the extra sent to the service.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(yesterday.getTime()), text(R.id.select_date_title_home));
        String screen = AppTestSupport.screenText(home.findViewById(R.id.drawer_layout));
        // Yesterday's orders include no accepted one.
        assertTrue(screen, screen.contains("Accepted (0)\nDispatched (1)\nDelivered (1)"));

        // Refresh syncs today again, bringing back the full count of 8.
        home.findViewById(R.id.refresh_home).performClick();
        AppTestSupport.runStartedService();
        assertTrue(AppTestSupport.await(() -> text(R.id.order_count_home).equals("8")));
    }

    @Test
    public void pendingOrderRaisesAlertWithBundledSoundOnTheChannelOfTheSoundOption() throws Exception {
        home = AppTestSupport.openHome();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 holds the new-order alert.
        Notification alert = shadowOf(manager).getNotification(0);
        assertEquals("New Order Arrived!", alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("1001\nItarsi Jn", alert.extras.getString(Notification.EXTRA_TEXT));
        // The channel sound is the bundled raw resource, addressed by package name and resource
        // id.
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.foreground_bell),
                manager.getNotificationChannel(alert.getChannelId()).getSound());
        // No sound option was stored before the first sync: the alert plays on the notification stream.
        assertEquals(AudioAttributes.USAGE_NOTIFICATION, manager.getNotificationChannel(alert.getChannelId()).getAudioAttributes().getUsage());

        // The synced option "1" plays the next alert on the alarm stream, on the channel push messages share.
        home.findViewById(R.id.refresh_home).performClick();
        AppTestSupport.runStartedService();
        // Waits until the alert on id 0 has moved onto the shared channel.
        assertTrue(AppTestSupport.await(() -> OrderDetailsService.ANDROID_CHANNEL_ID.equals(shadowOf(manager).getNotification(0).getChannelId())));
        assertEquals(AudioAttributes.USAGE_ALARM, manager.getNotificationChannel(OrderDetailsService.ANDROID_CHANNEL_ID).getAudioAttributes().getUsage());
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.foreground_bell),
                manager.getNotificationChannel(OrderDetailsService.ANDROID_CHANNEL_ID).getSound());
    }

    @Test
    public void syncServiceRecreatedWithoutIntentSyncsAndStopsSyncingOnceDestroyed() throws Exception {
        int interval = AppConfig.UPDATE_INTERVAL;
        // A short interval makes repeated syncs happen within the test's waits.
        AppConfig.UPDATE_INTERVAL = 100;
        try {
            AppTestSupport.logIn();
            // With this flag set, destroying the service asks for a new one.
            SharedPreferenceManager.setBackgroundServiceFlag(app, true);
            // The service is started without an intent, as the system does when it recreates a
            // service.
            OrderDetailsService service = AppTestSupport.recreatedBySystem();
            // More than two answers shows that syncing repeats rather than running once.
            assertTrue(AppTestSupport.await(() -> syncAnswers() > 2));

            // Destroyed while the flag is set: a new service is asked for and this one's syncs end.
            service.onDestroy();
            assertEquals(OrderDetailsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            // Advancing looper time and real time lets any sync already in flight finish before
            // the count is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            int answers = syncAnswers();
            // Syncs run off the main thread, so real time must pass; an unchanged count after 500
            // ms shows the destroyed instance scheduled no more.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(answers, syncAnswers());
        } finally {
            AppConfig.UPDATE_INTERVAL = interval;
        }
    }

    private static int syncAnswers() {
        // ShadowLog records Log calls, and one entry under this tag is written for each sync
        // answer.
        return ShadowLog.getLogsForTag("Response-MasterData-->>").size();
    }

    @Test
    public void tokenMismatchAfterLoginElsewhereLogsVendorOut() throws Exception {
        home = AppTestSupport.openHome();
        // A second client logs in with the same phone, so the backend issues a new token and the
        // app's stored token no longer matches.
        RetrofitApiServices elsewhere = RetrofitFactory.getretrofit().create(RetrofitApiServices.class);
        LoginEntity login = new LoginEntity();
        login.setPhonenumber(AppTestSupport.VENDOR_PHONE);
        elsewhere.loginWithNo(login).execute();
        login.setOtp(backend.lastOtp(AppTestSupport.VENDOR_PHONE));
        elsewhere.verifyotp(login).execute();

        // The refresh sync sends the old token and gets the mismatch answer.
        home.findViewById(R.id.refresh_home).performClick();
        OrderDetailsService service = AppTestSupport.runStartedService();
        // Both the login activity start and the logout log line must appear before the checks
        // below.
        assertTrue(AppTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null
                && !ShadowLog.getLogsForTag("Logout|||-->>>>>").isEmpty()));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        assertEquals("Token Mismatch!", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferenceManager.getLoginSession(app));
        assertEquals("", SharedPreferenceManager.getLoginToken(app));
        // The service stops itself and clears the flag, so it is not asked to restart.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(SharedPreferenceManager.getBackgroundServiceFlag(app));
    }

    @Test
    public void offlineShowsDialogAndOrdersSyncedOnceNetworkIsBack() throws Exception {
        Intent fromLogin = AppTestSupport.logIn();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network is kept so it can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home = Robolectric.buildActivity(HomeScreenActivity.class, fromLogin).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You are offline, Connect to wifi or mobile data",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No sync has run while offline, so the count is still empty.
        assertEquals("", text(R.id.order_count_home));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The service started at open runs only after the network is restored, so its sync gets
        // through.
        AppTestSupport.runStartedService();
        assertTrue(AppTestSupport.await(() -> text(R.id.order_count_home).equals("8")));
    }

    @Test
    public void pendingScreenEmptiesOnceItsLastNewOrderIsGone() throws Exception {
        home = AppTestSupport.openHome();
        home.findViewById(R.id.neworder_snackLay).performClick();
        View pending = home.findViewById(R.id.fragmentContainer);
        assertTrue(AppTestSupport.await(() -> AppTestSupport.screenText(pending).contains("1001")));
        // Cancels order 1001 directly on the backend through the same Retrofit API, as another
        // client would.
        OrderCancellationEntity cancel = new OrderCancellationEntity();
        cancel.setPhoneNumber(AppTestSupport.VENDOR_PHONE);
        cancel.setLoginToken(SharedPreferenceManager.getLoginToken(app));
        cancel.setOrderId("1001");
        cancel.setCancelType("Cancelled");
        cancel.setCancelReasonId("11");
        RetrofitFactory.getretrofit().create(RetrofitApiServices.class).sendFailedOrCancelReason(cancel).execute();

        // The next sync no longer contains 1001, so the pending list shows its no-data view and
        // the bar hides.
        home.findViewById(R.id.refresh_home).performClick();
        AppTestSupport.runStartedService();
        assertTrue(AppTestSupport.await(() -> home.findViewById(R.id.nodata_pending).getVisibility() == View.VISIBLE));
        assertFalse(AppTestSupport.screenText(pending).contains("1001"));
        assertEquals(View.GONE, home.findViewById(R.id.neworder_snackLay).getVisibility());
    }

    @Test
    public void autoStartPromptShowsOnFirstOpenOnlyAndOpensPowerManager() throws Exception {
        ComponentName powerManager = CommonUtility.POWERMANAGER_INTENTS[1].getComponent();
        // Registering this component lets the intent resolve, so the prompt's OK can start it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(powerManager);
        home = AppTestSupport.openHome();
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.ok_bttn_autorun).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(powerManager, shadowOf(home).getNextStartedActivity().getComponent());

        // A second home shows no new dialog; the latest dialog is still the first prompt.
        Robolectric.buildActivity(HomeScreenActivity.class).setup();
        assertEquals(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void countAndBarFollowUserTypeAndPendingCount() throws Exception {
        Intent fromLogin = AppTestSupport.logIn();
        // With user type "0" the count changes to 6, the new-order bar stays hidden and no alert
        // is posted.
        SharedPreferenceManager.setUsertype(app, "0");
        home = openFrom(fromLogin);
        assertTrue(AppTestSupport.await(() -> text(R.id.order_count_home).equals("6")));
        assertEquals(View.GONE, home.findViewById(R.id.neworder_snackLay).getVisibility());
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0));

        SharedPreferenceManager.setUsertype(app, "1");
        // Outlet ids are stored as a JSON array; with type "1" and both ids, orders of both
        // outlets are counted.
        SharedPreferenceManager.setRestaurentId(app, "[\"501\",\"502\"]");
        home = openFrom(fromLogin);
        assertTrue(AppTestSupport.await(() -> text(R.id.order_count_home).equals("9")));
        assertEquals("You have 2 new orders", text(R.id.neworder_count));
    }

    @Test
    public void answerWithoutOrderDetailsClearsTheLists() throws Exception {
        home = AppTestSupport.openHome();
        // A success answer without order details is saved straight through the repository, as if a
        // sync had returned it.
        OrderRepository.getInstance().saveMasterOrderDataToDb(
                new Gson().fromJson("{\"Status\":\"Success\",\"Message\":\"No orders\"}", MasterDataEntity.class), app);
        assertTrue(AppTestSupport.await(() -> text(R.id.order_count_home).equals("0")));
        assertEquals(View.GONE, home.findViewById(R.id.neworder_snackLay).getVisibility());
        // The static LiveData read by the lists are emptied, not left holding the earlier orders.
        assertTrue(HomeScreenActivity.getAcceptLivedata().getValue().isEmpty());
        assertTrue(HomeScreenActivity.getPendingLivedata().getValue().isEmpty());
        String screen = AppTestSupport.screenText(home.findViewById(R.id.drawer_layout));
        assertTrue(screen, screen.contains("Accepted (0)\nDispatched (0)\nDelivered (0)") && !screen.contains("Rahul Singh"));
    }

    private HomeScreenActivity openFrom(Intent fromLogin) {
        HomeScreenActivity opened = Robolectric.buildActivity(HomeScreenActivity.class, fromLogin).setup().get();
        // Runs the sync the new activity started, so callers only need to wait for the views.
        AppTestSupport.runStartedService();
        return opened;
    }

    private String text(int id) {
        View view = home.findViewById(id);
        // Ids missing from the activity are looked up in nav header 0, where the vendor and outlet
        // titles sit.
        if (view == null) {
            view = ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view))
                    .getHeaderView(0).findViewById(id);
        }
        return ((TextView) view).getText().toString();
    }

    private String drawerCount(int item) {
        com.google.android.material.navigation.NavigationView nav = home.findViewById(R.id.nav_view);
        // Each drawer count sits in its menu item's action view.
        return ((TextView) nav.getMenu().findItem(item).getActionView().findViewById(R.id.nav_count_txt)).getText().toString();
    }
}
