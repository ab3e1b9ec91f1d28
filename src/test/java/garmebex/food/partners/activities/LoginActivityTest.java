/*
 * Robolectric tests of the login screen against VendorBackend: a phone number first, then the OTP
 * the backend issued for it. Setup builds a fresh login activity and keeps its two input fields.
 * The success test goes through AppTestSupport.logIn and checks what is stored. The failure test
 * types the values itself, and the version test restarts the backend from a modified copy of its
 * seed file.
 */
package garmebex.food.partners.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import garmebex.food.partners.AppTestSupport;
import garmebex.food.partners.R;
import androidx.appcompat.app.AlertDialog;

import garmebex.food.partners.common.SharedPreferenceManager;
import vendorbackend.VendorBackend;

/** The start job: phone number, then the OTP the stand-in issued, reaches the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Kept so the failure test can read the OTP it has to avoid.
     */
    private VendorBackend backend;
    private LoginActivity activity;
    private EditText phone;
    private EditText otp;

    @Before
    public void openLoginScreen() throws Exception {
        backend = AppTestSupport.backend();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phone = activity.findViewById(R.id.et_phone_login);
        otp = activity.findViewById(R.id.et_otp_login);
    }

    @Test
    public void phoneAndOtpReachHomeScreenWithSessionStored() throws Exception {
        // logIn runs the whole phone and OTP flow and returns the intent that leads to home.
        Intent next = AppTestSupport.logIn();
        assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SharedPreferenceManager.getLoginSession(activity));
        // With a session stored, a new login screen finishes at once.
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
        assertEquals(AppTestSupport.VENDOR_PHONE, SharedPreferenceManager.getPhoneNumber(activity));
        assertFalse(SharedPreferenceManager.getLoginToken(activity).isEmpty());
        // Outlet ids are stored as a JSON array of strings.
        assertTrue(SharedPreferenceManager.getRestaurentId(activity).startsWith("[\""));
    }

    @Test
    public void shortNumberOrWrongOtpKeepsVendorOnLoginScreen() throws Exception {
        // A five-digit number fails validation: the field shows an error and the OTP field stays
        // hidden.
        phone.setText("98765");
        activity.findViewById(R.id.btn_login).performClick();
        assertNotNull(phone.getError());
        assertEquals(View.GONE, otp.getVisibility());

        phone.setText(AppTestSupport.VENDOR_PHONE);
        activity.findViewById(R.id.btn_login).performClick();
        assertTrue(AppTestSupport.await(() -> otp.getVisibility() == View.VISIBLE));
        // Picks a value sure to differ from the issued OTP: "111111" if the backend issued
        // "000000", otherwise "000000".
        otp.setText("000000".equals(backend.lastOtp(AppTestSupport.VENDOR_PHONE)) ? "111111" : "000000");
        activity.findViewById(R.id.btn_login).performClick();
        // Any toast counts here; the wrong OTP is reported by one.
        assertTrue(AppTestSupport.await(() -> ShadowToast.getLatestToast() != null));
        assertFalse(activity.isFinishing());
        assertFalse(SharedPreferenceManager.getLoginSession(activity));
        // A wrong OTP must not show the update dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void newerVersionOnServerOffersStorePage() throws Exception {
        Path seed = Files.createTempFile("seed", ".json");
        // A temp copy of the seed changes app_version from 27 to 38, and the backend restarts with
        // it, so the login screen's version check sees a different server version.
        Files.write(seed, new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), "UTF-8")
                .replace("\"app_version\": \"27\"", "\"app_version\": \"38\"").getBytes("UTF-8"));
        AppTestSupport.backend(seed.toString());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppTestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals("market://details?id=garmebex.food.partners",
                shadowOf(login).getNextStartedActivity().getData().toString());
    }
}
