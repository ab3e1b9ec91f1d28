/*
 * Drives the Users screen of the home activity under Robolectric, covering adding, editing and
 * deleting users, field checks on the dialog, failed answers, and a user type that hides controls.
 * Each test opens the home screen and picks the users entry from the navigation drawer. It then
 * waits until the list's text contains an expected name before acting on any row. The helpers
 * always work on the latest dialog Robolectric recorded, so each helper must be called right after
 * the tap that opened the dialog it uses. The backend starts before each test. The activity itself
 * is built inside each test, because one test must store a user type first.
 */
package garmebex.food.partners.activities.uifragments.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import garmebex.food.partners.AppTestSupport;
import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.common.CustomProgressBar;
import garmebex.food.partners.common.SharedPreferenceManager;

/** The Users screen from the drawer: the stored users, and adding, editing and deleting them through its dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class UsersFragmentTest {

    /**
     * Assigned inside each test rather than in setUp, since one test stores a user type before the
     * activity is built.
     */
    private HomeScreenActivity home;

    @Before
    public void startBackend() throws Exception {
        // Started before every test so the home screen's requests have a server to answer them.
        AppTestSupport.backend();
    }

    /**
     * Selects the drawer's users item as a tap would, then blocks until the fragment host shows
     * expected, so the asynchronously loaded list is on screen before rows are read.
     */
    private String openUsers(String expected) throws Exception {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_users, 0);
        return awaitList(expected);
    }

    /**
     * Polls the whole fragment host rather than the list view, then reads its text once more after
     * the wait so the caller gets the text as it stands.
     */
    private String awaitList(String expected) throws Exception {
        View list = home.findViewById(R.id.nav_host_fragment);
        AppTestSupport.await(() -> AppTestSupport.screenText(list).contains(expected));
        return AppTestSupport.screenText(list);
    }

    /** The row of the user with this name. */
    private View row(String name) {
        // Only rows currently laid out as children are searched; the tall screen set on the class
        // lets every row of these tests be laid out at once.
        RecyclerView list = home.findViewById(R.id.users_recycle);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches by prefix, so the first laid-out row whose text begins with name wins; null
            // means no such row is showing.
            if (AppTestSupport.screenText(list.getChildAt(i)).startsWith(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Fills the add or edit dialog and saves; returns that dialog. */
    private Dialog save(String name, String phone) {
        // The same Dialog object is returned even after an answer dialog appears, which lets the
        // caller read field errors from it afterwards.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_name_id_add)).setText(name);
        ((EditText) dialog.findViewById(R.id.mobile_num_id_add)).setText(phone);
        dialog.findViewById(R.id.btn_save_user).performClick();
        return dialog;
    }

    /** Waits for the success or failed dialog that answers the request and returns its text. */
    private String answer() throws Exception {
        // Either button id marks an answer dialog, so one helper serves both successful and
        // refused requests.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.success_bttn_ok) != null
                || ShadowDialog.getLatestDialog().findViewById(R.id.fail_bttn_ok) != null);
        // Reads the text of the whole dialog window, not a single view.
        return AppTestSupport.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void usersAreAddedEditedAndDeletedThroughDialogs() throws Exception {
        home = AppTestSupport.openHome();
        // Waits for one user from the start, then checks that another user is also listed.
        assertTrue(openUsers("Meena Sharma").contains("Suresh Patel"));

        home.findViewById(R.id.add_user_imgbttn).performClick();
        save("Anita Das", "9844444444");
        assertTrue(answer().contains("User added successfully"));
        // Dismisses the success answer before waiting for the new row and its number to appear.
        ShadowDialog.getLatestDialog().findViewById(R.id.success_bttn_ok).performClick();
        assertTrue(awaitList("Anita Das").contains("9844444444"));

        row("Suresh Patel").findViewById(R.id.usertype_edit).performClick();
        // In edit mode the mobile number field is disabled, so only the name change is expected to
        // show.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.mobile_num_id_add).isEnabled());
        save("Suresh Pal", "9822222222");
        assertTrue(answer().contains("User updated successfully"));
        ShadowDialog.getLatestDialog().findViewById(R.id.success_bttn_ok).performClick();
        // Waiting for the edited name followed by a newline keeps the old, longer name, which
        // shares that prefix, from satisfying the wait.
        assertFalse(awaitList("Suresh Pal\n").contains("Suresh Patel"));

        row("Ravi Kumar").findViewById(R.id.usertype_del).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.screenText(ask.getWindow().getDecorView()).contains("Delete this user?"));
        ask.findViewById(R.id.delete_user_del).performClick();
        assertTrue(answer().contains("User deleted successfully"));
        ShadowDialog.getLatestDialog().findViewById(R.id.success_bttn_ok).performClick();
        // The row goes away only after the list reloads, so the wait comes first and the null
        // check confirms it.
        AppTestSupport.await(() -> row("Ravi Kumar") == null);
        assertNull(row("Ravi Kumar"));
    }

    @Test
    public void dialogChecksFieldsAndShowsFailedAnswers() throws Exception {
        home = AppTestSupport.openHome();
        openUsers("Meena Sharma");
        home.findViewById(R.id.add_user_imgbttn).performClick();
        // A name of a single space fails the name check, and the error is read from the still-open
        // dialog.
        Dialog dialog = save(" ", "9844444444");
        assertEquals("fill up the username", ((EditText) dialog.findViewById(R.id.user_name_id_add)).getError().toString());
        // Nine digits fail the mobile number check; the same dialog stays open and its fields are
        // refilled in place.
        save("Anita Das", "984444444");
        assertEquals("Pls enter the correct mob number!", ((EditText) dialog.findViewById(R.id.mobile_num_id_add)).getError().toString());
        assertTrue(dialog.isShowing());

        // A valid ten-digit number that already belongs to a listed user passes the local checks
        // and is refused by the server.
        save("Anita Das", "9811111111");
        assertTrue(answer().contains("A user with this mobile number already exists"));
        ShadowDialog.getLatestDialog().findViewById(R.id.fail_bttn_ok).performClick();

        row("Ravi Kumar").findViewById(R.id.usertype_del).performClick();
        // Cancelling the delete question closes it and leaves the row in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_user_del).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(row("Ravi Kumar"));

        // A server error ends the request's progress too.
        AppTestSupport.answerEveryCallWith(500);
        // With every call answered with status 500, saving must still clear the progress dialog.
        home.findViewById(R.id.add_user_imgbttn).performClick();
        save("Anita Das", "9844444444");
        // customDialogProgress is read through the class, so it is shared by the whole app; null
        // means the progress shown for the request was released.
        assertTrue(AppTestSupport.await(() -> CustomProgressBar.customDialogProgress == null));
    }

    @Test
    public void userTypeZeroSeesNeitherDrawerEntriesNorAddRow() throws Exception {
        Intent start = AppTestSupport.logIn();
        // Stored before buildActivity, so the drawer and screens built during setup use user type
        // "0".
        SharedPreferenceManager.setUsertype(RuntimeEnvironment.getApplication(), "0");
        home = Robolectric.buildActivity(HomeScreenActivity.class, start).setup().get();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        assertFalse(drawer.findItem(R.id.nav_agreement).isVisible());
        assertFalse(drawer.findItem(R.id.nav_upcoming).isVisible());
        assertFalse(drawer.findItem(R.id.nav_bulkorders).isVisible());
        assertTrue(drawer.findItem(R.id.nav_users).isVisible());

        openUsers("Ravi Kumar");
        // With this user type both the add row and each row's edit and delete group are GONE.
        assertEquals(View.GONE, home.findViewById(R.id.linlay_adduser).getVisibility());
        assertEquals(View.GONE, row("Ravi Kumar").findViewById(R.id.edit_del_linlay).getVisibility());
    }
}
