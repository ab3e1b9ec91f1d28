/*
 * Callback for an OTP value arriving, or for waiting timing out.
 */
package garmebex.food.partners.interfaces;

public interface OtpReceivedInterface {

    void onOtpReceived(String otp);

    void onOtpTimeout();
}
