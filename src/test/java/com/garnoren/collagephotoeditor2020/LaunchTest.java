/*
 * Launches the app from the splash screen against a local PromoServer and checks which screen
 * follows. launch starts the splash and lets the background service parse the expected number of
 * apps. It then advances the clock 1000 ms, by which time the splash must be finishing. The first
 * launch leads to the start screen and a second launch to the skip screen. A server that is
 * already stopped leaves both promotion lists empty, and the app goes straight to Home.
 */
package com.garnoren.collagephotoeditor2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.activity.ActivityMain;
import com.garnoren.collagephotoeditor2020.activity.ActivitySkip;
import com.garnoren.collagephotoeditor2020.activity.ActivitySplash;
import com.garnoren.collagephotoeditor2020.activity.ActivityStartApp;
import com.garnoren.collagephotoeditor2020.model.ModelSdk;
import com.garnoren.collagephotoeditor2020.utility.ConstData;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import promoserver.PromoServer;

/** Launch, promotion data, the start screen and the skip screen. */
public class LaunchTest extends AppTestBase {

    /**
     * Collects the app names in list order, so fetched lists can be compared with a plain list.
     */
    private static List<String> names(List<ModelSdk> apps) {
        List<String> names = new ArrayList<>();
        for (ModelSdk app : apps) {
            names.add(app.getAppName());
        }
        return names;
    }

    /** Launches from ActivitySplash until its own interstitial answers, and returns the splash. */
    private ActivitySplash launch(int promotedApps) throws InterruptedException {
        ActivitySplash splash = start(ActivitySplash.class);
        runStartedService(promotedApps);
        idle(1000);
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void firstLaunchGoesToStartAndLaterLaunchesToSkip() throws Exception {
        PromoServer server = PromoServer.start();
        try {
            ConstData.SdkUrl = server.url();
            launch(7);
            // All seven fetched apps must arrive in the server's order.
            assertEquals(Arrays.asList("Sketch Pad", "Word Puzzle", "Hot Music", "Hot Recipes", "Daily Notes",
                    "Step Counter", "Flash Light"), names(ConstData.listSdkAllData));
            // Only two of those apps must land in the hot list.
            assertEquals(Arrays.asList("Hot Music", "Hot Recipes"), names(ConstData.allHotAppDataBens));
            assertEquals("1", ConstData.Ads_show_flag);

            ActivityStartApp startApp = open(ActivityStartApp.class);
            startApp.findViewById(R.id.btnStart).performClick();
            started(ActivityMain.class);
            assertTrue(startApp.isFinishing());

            // The second launch in the same test must go to the skip screen instead of the start
            // screen.
            launch(7);
            ActivitySkip skip = open(ActivitySkip.class);
            RecyclerView grid = skip.findViewById(R.id.rvSkip);
            assertEquals(7, grid.getAdapter().getItemCount());
            RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
            assertEquals("Word Puzzle", ((TextView) second.itemView.findViewById(R.id.txtAppName)).getText().toString());
            // Tapping an app in the skip grid must open its store page, using the package from the
            // fetched data.
            second.itemView.findViewById(R.id.LL_Main).performClick();
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals("market://details?id=org.example.wordpuzzle", store.getDataString());

            skip.findViewById(R.id.btnSkip).performClick();
            started(ActivityMain.class);
            assertTrue(skip.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void launchWithoutPromotionDataGoesToHome() throws Exception {
        PromoServer server = PromoServer.start();
        ConstData.SdkUrl = server.url();
        // The server is stopped before launch, so its URL answers nothing. launch(1) then waits
        // its full time, since the list stays empty.
        server.stop();
        launch(1);
        assertTrue(ConstData.listSdkAllData.isEmpty());
        assertTrue(ConstData.allHotAppDataBens.isEmpty());
        started(ActivityMain.class);
    }
}
