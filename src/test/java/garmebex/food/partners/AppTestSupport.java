package garmebex.food.partners;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.android.controller.ServiceController;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.activities.LoginActivity;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.database.DatabaseClient;
import garmebex.food.partners.foregroundservice.OrderDetailsService;
import vendorbackend.VendorBackend;

/**
 * Test helpers: the stand-in backend, fresh from its seed for each test but always on one port (the
 * app's Retrofit and repository are process-wide), waiting for its answers, which Retrofit hands to
 * the main looper, and the way in as a vendor goes: log in, then the home screen and its sync.
 */
public final class AppTestSupport {

    public static final String VENDOR_PHONE = "9876543210";
    private static VendorBackend backend;
    private static HttpServer refusing;
    private static final List<ServiceController<OrderDetailsService>> services = new ArrayList<>();

    private AppTestSupport() {
    }

    /**
     * A backend fresh from its seed; also forgets the database of an earlier test and stops its
     * sync services, whose timers would go on syncing with that test's login.
     */
    public static VendorBackend backend() throws Exception {
        return backend("stubs/backend/seed.json");
    }

    /** The same, from another seed file. */
    public static synchronized VendorBackend backend(String seedPath) throws Exception {
        for (ServiceController<OrderDetailsService> service : services) {
            SharedPreferenceManager.setBackgroundServiceFlag(service.get(), false);
            service.destroy();
        }
        services.clear();
        if (refusing != null) {
            refusing.stop(0);
            refusing = null;
        }
        if (backend == null) {
            backend = VendorBackend.start(0, seedPath);
            System.setProperty("vendor.baseUrl", backend.baseUrl());
        } else {
            backend.stop();
            backend = VendorBackend.start(backend.port(), seedPath);
        }
        Field database = DatabaseClient.class.getDeclaredField("mInstance");
        database.setAccessible(true);
        database.set(null, null);
        return backend;
    }

    /** From now on every call is answered with this HTTP status and no body, as a failing server does. */
    public static void answerEveryCallWith(int status) throws Exception {
        backend.stop();
        refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", backend.port()), 0);
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        refusing.start();
    }

    /** Logs the seed vendor in through LoginActivity; returns the intent it starts. */
    public static Intent logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText otp = login.findViewById(R.id.et_otp_login);
        ((EditText) login.findViewById(R.id.et_phone_login)).setText(VENDOR_PHONE);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> otp.getVisibility() == View.VISIBLE);
        otp.setText(backend.lastOtp(VENDOR_PHONE));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Opens the home screen from the login's intent and creates the sync service from the intent
     * that it started, as the system would; returns once the first sync is shown.
     */
    public static HomeScreenActivity openHome() throws Exception {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class, logIn()).setup().get();
        runStartedService();
        TextView count = home.findViewById(R.id.order_count_home);
        await(() -> count.getText().length() > 0);
        return home;
    }

    /** Creates and starts the sync service from the last intent that started it. */
    public static OrderDetailsService runStartedService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<OrderDetailsService> service = Robolectric.buildService(OrderDetailsService.class, started);
        services.add(service);
        return service.create().startCommand(0, 1).get();
    }

    /** Creates the sync service as the system does after killing it (it is sticky): with no intent. */
    public static OrderDetailsService recreatedBySystem() {
        ServiceController<OrderDetailsService> service = Robolectric.buildService(OrderDetailsService.class);
        services.add(service);
        OrderDetailsService created = service.create().get();
        created.onStartCommand(null, 0, 1);
        return created;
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
