package com.garnoren.collagephotoeditor2020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;



import com.garnoren.collagephotoeditor2020.activity.ActivitySplash;
import com.garnoren.collagephotoeditor2020.utility.BgApiCallService;
import com.garnoren.collagephotoeditor2020.utility.ConstData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import promoserver.PromoServer;

/**
 * Starts the app in its host, Robolectric, as Android does: the manifest's launcher activity, the
 * service it starts, then each screen the app's own intents open, printed as reached. Run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launch() throws Exception {
        PromoServer server = PromoServer.start();
        ConstData.SdkUrl = server.url();
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(BgApiCallService.class, service).create();
        for (int i = 0; i < 100 && (ConstData.listSdkAllData.isEmpty() || i < 20); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        server.stop();
    }
}
