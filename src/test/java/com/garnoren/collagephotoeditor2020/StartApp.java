/*
 * Runs one launch and prints each screen reached. It makes no assertions beyond those inside the
 * shared helpers.
 */
package com.garnoren.collagephotoeditor2020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garnoren.collagephotoeditor2020.activity.ActivitySplash;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.robolectric.Robolectric;

import promoserver.PromoServer;

/**
 * Starts the app in its host, Robolectric, as Android does: the manifest's launcher activity, the
 * service it starts, then the screen that the app's own intent opens, each printed as reached. Run
 * it with mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppTestBase {

    @Test
    public void launch() throws Exception {
        PromoServer server = PromoServer.start();
        try {
            ConstData.SdkUrl = server.url();
            System.out.println("Screen: " + start(ActivitySplash.class).getClass().getSimpleName());
            runStartedService(1);
            // Waits the delay that MobileAds declares, so the splash has started its next screen
            // before the intent is read.
            idle(MobileAds.ANSWER_DELAY_MS);
            Intent next = shadowOf(app).getNextStartedActivity();
            // The next screen is built from whatever class the app's intent names, so the printout
            // follows the app's own choice.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Screen: " + Robolectric.buildActivity(screen, next).setup().get().getClass().getSimpleName());
        } finally {
            server.stop();
        }
    }
}
