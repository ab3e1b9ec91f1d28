package garmebex.food.partners;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import vendorbackend.VendorBackend;

/**
 * Test helpers: one stand-in backend for the whole run (the app's Retrofit and repository are
 * process-wide), and waiting for its answers, which Retrofit hands to the main looper.
 */
public final class AppTestSupport {

    public static final String VENDOR_PHONE = "9876543210";
    private static VendorBackend backend;

    private AppTestSupport() {
    }

    public static synchronized VendorBackend backend() throws Exception {
        if (backend == null) {
            backend = VendorBackend.start(0);
            System.setProperty("vendor.baseUrl", backend.baseUrl());
        }
        return backend;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** The texts, hints and errors that the shown views carry, one line a view. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String shown = textView.getText().length() > 0 ? textView.getText().toString()
                    : textView.getHint() == null ? "" : "<" + textView.getHint() + ">";
            if (textView.getError() != null) {
                shown += " (" + textView.getError() + ")";
            }
            if (!shown.isEmpty()) {
                text.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
