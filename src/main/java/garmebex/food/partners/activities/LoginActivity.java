/*
 * Runs the phone-and-OTP sign-in as two requests to OrderRepository.loginWithOtpTask, the first
 * with mode "phone" and the second with mode "otp". One button drives both steps, and the OTP
 * field's visibility tells which step is current. A successful verify copies the answer's vendor
 * and restaurant values into SharedPreferenceManager before the home screen opens. An OTP can also
 * arrive through onOtpReceived, which feeds the same verify path.
 */
package garmebex.food.partners.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.Collections;

import garmebex.food.partners.BuildConfig;
import garmebex.food.partners.R;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.interfaces.OtpReceivedInterface;
import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofitentities.LoginEntity;

/**
 * The launcher. A vendor enters a 10-digit phone number, gets an OTP and verifies it; the session is
 * then stored and the home screen opens. A stored session goes straight to the home screen.
 */
public class LoginActivity extends AppCompatActivity implements OtpReceivedInterface {

    /**
     * otpEditText stays hidden until an OTP has been requested; once it is shown, the click
     * listener sends its text for verification instead of asking for a new OTP.
     */
    private EditText phoneEditText, otpEditText;
    private Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check comes before setContentView, so a signed-in vendor never sees the login
        // layout, and the view fields below stay unset on that path.
        if (SharedPreferenceManager.getLoginSession(this)) {
            openHomeScreen();
            return;
        }
        setContentView(R.layout.activity_login);
        phoneEditText = findViewById(R.id.et_phone_login);
        otpEditText = findViewById(R.id.et_otp_login);
        loginButton = findViewById(R.id.btn_login);
        loginButton.setOnClickListener(v -> {
            if (otpEditText.getVisibility() == View.VISIBLE) {
                verifyOtp(otpEditText.getText().toString().trim());
            } else {
                requestOtp();
            }
        });
        checkAppVersion();
    }

    private void requestOtp() {
        String phoneNumber = phoneEditText.getText().toString().trim();
        // matches tests the whole string, so only exactly ten digits pass: "9876543210" is sent,
        // while "+919876543210" or "98765 43210" gets the error.
        if (!phoneNumber.matches("\\d{10}")) {
            phoneEditText.setError(getString(R.string.invalid_phone_number));
            return;
        }
        LoginEntity loginEntity = new LoginEntity();
        loginEntity.setPhonenumber(phoneNumber);
        loginEntity.setAppVersion(String.valueOf(BuildConfig.VERSION_CODE));
        // A non-null answer moves the screen to the OTP step; the phone field is locked so that
        // the number sent with the OTP later is the one the OTP went to.
        OrderRepository.getInstance().loginWithOtpTask(loginEntity, "phone", this).observe(this, loginObj -> {
            if (loginObj != null) {
                phoneEditText.setEnabled(false);
                otpEditText.setVisibility(View.VISIBLE);
                loginButton.setText(R.string.verify_otp);
            }
        });
    }

    private void verifyOtp(String otp) {
        if (otp.isEmpty()) {
            otpEditText.setError(getString(R.string.enter_otp));
            return;
        }
        LoginEntity loginEntity = new LoginEntity();
        loginEntity.setPhonenumber(phoneEditText.getText().toString().trim());
        loginEntity.setOtp(otp);
        loginEntity.setAppVersion(String.valueOf(BuildConfig.VERSION_CODE));
        OrderRepository.getInstance().loginWithOtpTask(loginEntity, "otp", this).observe(this, loginObj -> {
            if (loginObj != null) {
                storeSession(loginObj);
                openHomeScreen();
            }
        });
    }

    private void storeSession(LoginEntity loginObj) {
        SharedPreferenceManager.setLoginToken(this, loginObj.getLogintoken());
        SharedPreferenceManager.setPhoneNumber(this, phoneEditText.getText().toString().trim());
        SharedPreferenceManager.setUserId(this, loginObj.getVendorid());
        SharedPreferenceManager.setUsertype(this, loginObj.getUsertype());
        SharedPreferenceManager.setVendorName(this, loginObj.getVendorname());
        SharedPreferenceManager.setRestaurentName(this, loginObj.getRest_name());
        SharedPreferenceManager.setHomeRestId(this, loginObj.getRestId());
        // The restaurant id is stored twice: as the bare value for the home id, and wrapped by
        // Gson as a one-element JSON array for the restaurant id list.
        SharedPreferenceManager.setRestaurentId(this, new Gson().toJson(Collections.singletonList(loginObj.getRestId())));
        SharedPreferenceManager.setSeperateOrdId(this, loginObj.getSepOrdId());
        SharedPreferenceManager.setVendorAgreeUrl(this, loginObj.getVendorAgreement());
        // The session flag is written last, after all other values, so the flag that onCreate
        // checks is set only once they are stored.
        SharedPreferenceManager.setLoginSession(this, true);
    }

    private void openHomeScreen() {
        startActivity(new Intent(this, HomeScreenActivity.class));
        // finish drops the login screen from the back stack, so Back from the home screen does not
        // return here.
        finish();
    }

    /**
     * Where the server's app version is newer than this build's, says so and offers the store page.
     */
    private void checkAppVersion() {
        OrderRepository.getInstance().getAppVersionCode().observe(this, versionCheckEntity -> {
            // The digit check keeps a value such as "1.2" from reaching Integer.parseInt; with
            // "15" from the server and a VERSION_CODE of 12, the dialog shows.
            if (versionCheckEntity != null && versionCheckEntity.getAppVersion() != null
                    && versionCheckEntity.getAppVersion().matches("\\d+")
                    && Integer.parseInt(versionCheckEntity.getAppVersion()) > BuildConfig.VERSION_CODE) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.update_available)
                        .setMessage(R.string.update_message)
                        .setPositiveButton(R.string.update, (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName()))))
                        .setNegativeButton(R.string.later, null)
                        .show();
            }
        });
    }

    @Override
    public void onOtpReceived(String otp) {
        // The OTP is shown in the field and verified at once, without waiting for a button press.
        otpEditText.setText(otp);
        verifyOtp(otp);
    }

    @Override
    public void onOtpTimeout() {
        otpEditText.setError(getString(R.string.enter_otp));
    }
}
