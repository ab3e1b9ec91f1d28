/*
 * Robolectric tests that open each drawer destination of a home screen that AppTestSupport has
 * logged in and synced, then check what the destination shows or stores. Most tests go through
 * open, which fires the drawer menu action and polls the nav host's rendered text until an
 * expected string appears, and outlet reads a row's checkbox. The outlet, settings and logout
 * tests also check side effects: stored preferences, the Room sync table, alarm volume, and which
 * activities and services start or stop. When a step finishes the home activity, home is rebuilt
 * from the intent that activity started, so later lookups hit the new screen.
 */
package garmebex.food.partners.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.Executors;

import garmebex.food.partners.AppTestSupport;
import garmebex.food.partners.BuildConfig;
import garmebex.food.partners.R;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.CustomProgressBar;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.database.DatabaseClient;
import garmebex.food.partners.foregroundservice.OrderDetailsService;

/** The drawer's screens, each opened from the drawer of the synced home screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /**
     * Reassigned after the outlet submit and the logout cancel, both of which finish the activity.
     */
    private HomeScreenActivity home;

    @Before
    public void openHome() throws Exception {
        // The backend is set up before openHome so the home screen's first sync gets an answer;
        // the returned handle is not needed here.
        AppTestSupport.backend();
        home = AppTestSupport.openHome();
    }

    /** Picks a drawer entry as the vendor taps it; returns the shown texts once they hold expected. */
    private String open(int item, String expected) throws Exception {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Only the nav host's content is matched, so drawer header texts cannot satisfy the wait.
        View content = home.findViewById(R.id.nav_host_fragment);
        // The destination fills in asynchronously, so this polls; with an empty expected string,
        // contains is true at once and the wait ends on the first check.
        AppTestSupport.await(() -> AppTestSupport.screenText(content).contains(expected));
        return AppTestSupport.screenText(content);
    }

    private CheckBox outlet(int row) {
        // getChildAt counts laid-out child views, not adapter positions, so row is the index among
        // rows currently attached.
        return ((RecyclerView) home.findViewById(R.id.select_outlet_recycle)).getChildAt(row).findViewById(R.id.restname_chkbox);
    }

    @Test
    public void orderListsShowSyncedOrdersOfTheirStatus() throws Exception {
        // Each list is first waited on by an order id, then checked for a detail text of that
        // order from the backend's data.
        assertTrue(open(R.id.nav_cancelled, "1006").contains("Change of plans"));
        assertTrue(open(R.id.nav_failed, "1007").contains("Train left before delivery"));
        assertTrue(open(R.id.nav_review, "1008").contains("3 x Idli"));
        assertTrue(open(R.id.nav_upcoming, "1009").contains("2 x Veg Biryani"));
    }

    @Test
    public void outletChoiceIsStoredAndReopenedHomeSyncsItsOrders() throws Exception {
        // Waiting for an outlet name makes sure the rows exist before they are read or clicked.
        open(R.id.nav_outlet, "Annapurna Foods Bhopal");
        // Rows bound again, as when they scroll back into view, keep one selection each.
        ((RecyclerView) home.findViewById(R.id.select_outlet_recycle)).getAdapter().notifyDataSetChanged();
        // Flushes the main looper so the rebind requested by notifyDataSetChanged is laid out
        // before the checkboxes are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(outlet(0).isChecked());
        assertFalse(outlet(1).isChecked());
        // Unticking row 0 and then ticking row 1 moves the selection from one outlet to the other.
        outlet(0).performClick();
        outlet(1).performClick();
        home.findViewById(R.id.btn_sumbit_outlet).performClick();

        // The stored id and name are JSON arrays holding only the outlet of row 1.
        assertEquals("[\"502\"]", SharedPreferenceManager.getRestaurentId(home));
        assertEquals("[\"Annapurna Foods Bhopal\"]", SharedPreferenceManager.getRestaurentName(home));
        // Submitting empties the stored sync rows, so the reopened home has to sync afresh for the
        // new outlet.
        assertTrue(AppTestSupport.await(() -> storedSyncs() == 0));
        assertTrue(home.isFinishing());
        // The finished home started its replacement; that intent builds the new activity under
        // test.
        home = Robolectric.buildActivity(HomeScreenActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Runs the sync service the new home started, so the new-order count reflects the newly
        // chosen outlet.
        AppTestSupport.runStartedService();
        assertTrue(AppTestSupport.await(() -> "You have 1 new order".contentEquals(
                ((TextView) home.findViewById(R.id.neworder_count)).getText())));
        // The wait only confirms the screen opened; the new outlet has no cancelled orders, so the
        // no-data view shows.
        open(R.id.nav_cancelled, "Cancelled");
        assertEquals(View.VISIBLE, home.findViewById(R.id.nodata_cancelled).getVisibility());
    }

    /** The stored syncs, counted off the main thread as Room asks. */
    private int storedSyncs() {
        try {
            // A fresh single-thread executor runs the DAO count off the main thread, because Room
            // refuses main-thread queries by default; get blocks until the count is back.
            return Executors.newSingleThreadExecutor().submit(DatabaseClient.getInstance(home).getAppDatabase()
                    .masterDataDao()::getNumberOfRows).get();
        } catch (Exception e) {
            // Wraps the checked exceptions of get so the lambda passed to await can call this.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void outletSelectionSendsJsonIdsAndNeedsOneTicked() throws Exception {
        open(R.id.nav_outlet, "Annapurna Foods Bhopal");
        // Submitting with the selection unchanged is refused with a toast.
        home.findViewById(R.id.btn_sumbit_outlet).performClick();
        assertEquals("Please select or change restaurant selection  ", ShadowToast.getTextOfLatestToast());
        // Row 0 starts ticked, so this click leaves nothing ticked, which is refused too.
        outlet(0).performClick();
        // Clearing toasts first means the next assertion can only pass on a new toast.
        ShadowToast.reset();
        home.findViewById(R.id.btn_sumbit_outlet).performClick();
        assertEquals("Please select or change restaurant selection  ", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Ticking row 1 and then row 0 stores the ids in click order, row 1's id first.
        outlet(1).performClick();
        outlet(0).performClick();
        home.findViewById(R.id.btn_sumbit_outlet).performClick();
        assertEquals("[\"502\",\"501\"]", SharedPreferenceManager.getRestaurentId(home));
        assertEquals("[\"Annapurna Foods Bhopal\",\"Annapurna Foods Itarsi\"]", SharedPreferenceManager.getRestaurentName(home));
    }

    @Test
    public void unreachableServerReleasesTheOutletScreen() throws Exception {
        // With the backend stopped, the outlet list request fails.
        AppTestSupport.backend().stop();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_outlet, 0);
        // Passes once the static progress dialog reference is cleared, so the failure path must
        // release it.
        assertTrue(AppTestSupport.await(() -> CustomProgressBar.customDialogProgress == null));
    }

    @Test
    public void settingsSetAlarmVolumeAndShowVersion() throws Exception {
        assertTrue(open(R.id.nav_settings, "App version").contains(BuildConfig.VERSION_NAME));
        AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        // Integer division: with a maximum of 15, the three entries expect 5, 7 and 15.
        int[] levels = {max / 3, max / 2, max};
        for (int entry = 0; entry < 3; entry++) {
            RecyclerView list = home.findViewById(R.id.recycler_view);
            // The first settings row opens the sound choice dialog; each pass reopens it.
            list.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Choosing entry i should set the alarm stream to levels[i].
            choices.performItemClick(choices.getChildAt(entry), entry, entry);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(levels[entry], audio.getStreamVolume(AudioManager.STREAM_ALARM));
        }
    }

    @Test
    public void liveTrainStatusAndAgreementShowTheirPages() throws Exception {
        // The empty string makes open return at once; only the loaded URL matters.
        open(R.id.nav_livetrain, "");
        assertEquals(AppConfig.liveTrainStatus_url, shadowOf((WebView) home.findViewById(R.id.webview_page)).getLastLoadedUrl());
        // The agreement page loads into a view with the same id as the live train page.
        open(R.id.nav_agreement, "");
        assertEquals("https://partners.example/agreement",
                shadowOf((WebView) home.findViewById(R.id.webview_page)).getLastLoadedUrl());
    }

    @Test
    public void logoutCancelKeepsSessionAndYesEndsIt() throws Exception {
        // Logout first asks for confirmation in a dialog.
        open(R.id.nav_logout, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.screenText(dialog.getWindow().getDecorView()).contains("Do you really want to logout?"));
        // Cancel still finishes home, but the session survives.
        dialog.findViewById(R.id.cancel_bttn_logout).performClick();
        assertTrue(home.isFinishing());
        assertTrue(SharedPreferenceManager.getLoginSession(home));

        home = Robolectric.buildActivity(HomeScreenActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        open(R.id.nav_logout, "");
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The logout request is reported on standard output, so output is captured until the
        // report appears.
        System.setOut(new PrintStream(console, true));
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.yes_bttn_logout).performClick();
            assertTrue(AppTestSupport.await(() -> console.toString().contains("logout of 9876543210: Manual Logout")));
        } finally {
            // Restored in finally so a failed wait does not leave later tests writing into the
            // buffer.
            System.setOut(out);
        }
        // Two seconds of main-looper time let delayed steps after logout run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(SharedPreferenceManager.getLoginSession(home));
        assertEquals("", SharedPreferenceManager.getLoginToken(home));
        assertEquals(OrderDetailsService.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // With the session ended, a new login screen stays open.
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }
}
