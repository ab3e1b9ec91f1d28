/*
 * Robolectric tests of the notification centre opened from the drawer of a synced home screen.
 * Setup opens home through AppTestSupport, and openCentre fires the drawer action. One test first
 * pushes a message through MyFirebaseInstanceIDService and checks the list row; the other checks
 * the no-data image when nothing was pushed.
 */
package garmebex.food.partners.activities.uifragments.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garmebex.food.partners.AppTestSupport;
import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.common.CommonUtility;
import garmebex.food.partners.notifications.MyFirebaseInstanceIDService;
import garmebex.food.partners.notifications.MyFirebaseInstanceIDServiceTest;

/** The notification centre, opened from the drawer, lists the notifications pushed so far. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    private HomeScreenActivity home;

    @Before
    public void openHome() throws Exception {
        AppTestSupport.backend();
        home = AppTestSupport.openHome();
    }

    private void openCentre() {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_notification, 0);
    }

    @Test
    public void listsPushedNotification() throws Exception {
        // The push is delivered by calling onMessageReceived on a Robolectric-built service, with
        // a message made by MyFirebaseInstanceIDServiceTest's helper.
        Robolectric.setupService(MyFirebaseInstanceIDService.class)
                .onMessageReceived(MyFirebaseInstanceIDServiceTest.notificationMessage("New order", "Order 1001 is waiting"));
        openCentre();
        // The null check covers the time before the fragment's view is attached.
        assertTrue(AppTestSupport.await(() -> home.findViewById(R.id.notification_recycle) != null
                && ((RecyclerView) home.findViewById(R.id.notification_recycle)).getChildCount() > 0));
        String shown = AppTestSupport.screenText(home.findViewById(R.id.notification_recycle));
        // A row shows title, body and then today's date in dd/MM/yyyy.
        assertTrue(shown, shown.startsWith("New order\nOrder 1001 is waiting\n" + CommonUtility.getCurrentDate("dd/MM/yyyy")));
        assertEquals(View.GONE, home.findViewById(R.id.nodata_notification).getVisibility());
    }

    @Test
    public void noNotificationsShowsNoDataImage() throws Exception {
        openCentre();
        // With nothing pushed, the no-data image becomes visible once the fragment is attached.
        assertTrue(AppTestSupport.await(() -> home.findViewById(R.id.nodata_notification) != null
                && home.findViewById(R.id.nodata_notification).getVisibility() == View.VISIBLE));
    }
}
