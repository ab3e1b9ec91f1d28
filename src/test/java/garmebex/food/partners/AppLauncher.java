package garmebex.food.partners;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garmebex.food.partners.activities.LoginActivity;

/**
 * The app's start under Robolectric, its host here: starts the stand-in backend, points the app at
 * it and opens the launcher, then prints what the screen shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.out.println("Vendor backend stand-in at " + AppTestSupport.backend().baseUrl());
        Activity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Thread.sleep(500);
        AppTestSupport.await(() -> true);
        System.out.println("== " + launcher.getClass().getSimpleName() + " ==\n"
                + AppTestSupport.screenText(launcher.getWindow().getDecorView()));
    }
}
