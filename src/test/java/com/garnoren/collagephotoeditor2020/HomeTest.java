/*
 * Checks Home's buttons and its two ways out. promote writes both promotion lists in ConstData
 * before Home opens, so each test decides whether promotion data exists. The gift button and the
 * exit path change with that data. exitDialog waits out the Yes countdown with idle, so tests that
 * exit can rely on Yes being clickable.
 */
package com.garnoren.collagephotoeditor2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.activity.ActivityExit;
import com.garnoren.collagephotoeditor2020.activity.ActivityMain;
import com.garnoren.collagephotoeditor2020.activity.ActivityStartMain;
import com.garnoren.collagephotoeditor2020.activity.ActivityThankYou;
import com.garnoren.collagephotoeditor2020.model.ModelSdk;
import com.garnoren.collagephotoeditor2020.utility.ConstData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Home, its exit dialog, the exit screen and the thank-you screen. */
public class HomeTest extends AppTestBase {

    /**
     * Each package name also serves as the app name, and the logo is a fixed file name.
     * allHotAppDataBens gets a new list holding the same items, so the first name given is also
     * the first hot app.
     */
    private static void promote(String... packageNames) {
        ConstData.listSdkAllData = new ArrayList<>();
        for (String packageName : packageNames) {
            ModelSdk app = new ModelSdk();
            app.setAppName(packageName);
            app.setPackageName(packageName);
            app.setLogo("logo.png");
            ConstData.listSdkAllData.add(app);
        }
        ConstData.allHotAppDataBens = new ArrayList<>(ConstData.listSdkAllData);
    }

    @Test
    public void homeSharesRatesGiftsAndStartsTheEditor() {
        promote("org.example.hot", "org.example.other");
        ActivityMain main = start(ActivityMain.class);

        // Share opens a chooser. The actual share intent sits inside it as EXTRA_INTENT, and its
        // text must be this app's store page.
        main.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.garnoren.collagephotoeditor2020",
                share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.ivRate).performClick();
        assertEquals("market://details?id=com.garnoren.collagephotoeditor2020",
                shadowOf(app).getNextStartedActivity().getDataString());

        // The gift must open the store page of the first hot app, org.example.hot.
        main.findViewById(R.id.img_gift).performClick();
        assertEquals("market://details?id=org.example.hot", shadowOf(app).getNextStartedActivity().getDataString());

        main.findViewById(R.id.ivStart).performClick();
        started(ActivityStartMain.class);
    }

    @Test
    public void homeWithoutStoreOrDataToastsAndIgnoresTheGift() {
        ActivityMain main = start(ActivityMain.class);
        // Home requests a permission on start with request code 1. The denial is passed in by
        // hand, since no system dialog runs.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission is denied !", ShadowToast.getTextOfLatestToast());

        // With no promotion data, the gift starts nothing.
        main.findViewById(R.id.img_gift).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents that
        // no activity handles. Both store links then fail, and Home must show its toast. reset
        // clears the first toast, so the second check sees only the rate button's.
        shadowOf(app).checkActivities(true);
        promote("org.example.hot");
        main.findViewById(R.id.img_gift).performClick();
        assertEquals("unable to find app", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        main.findViewById(R.id.ivRate).performClick();
        assertEquals("unable to find app", ShadowToast.getTextOfLatestToast());
    }

    /** Opens Home's exit dialog and checks that Yes waits out its countdown. */
    private Dialog exitDialog(ActivityMain main) {
        // Back shows the dialog instead of leaving. After idle(0), Yes shows a countdown digit
        // from 1 to 6 and can't be clicked. 6000 ms later it reads YES and is clickable.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(0);
        Button yes = dialog.findViewById(R.id.btnYes);
        assertTrue(yes.getText().toString().matches("[1-6]"));
        assertFalse(yes.isClickable());
        idle(6000);
        assertEquals("YES", yes.getText().toString());
        assertTrue(yes.isClickable());
        return dialog;
    }

    @Test
    public void exitDialogNoStaysAndYesClosesTheAppWithoutData() {
        ActivityMain main = start(ActivityMain.class);
        Dialog dialog = exitDialog(main);
        // No closes the dialog and keeps Home open. Yes closes it and finishes Home, and with no
        // data it starts no exit screen.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        dialog = exitDialog(main);
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exitWithDataGoesThroughTheExitScreenToThankYou() {
        promote("org.example.a", "org.example.b", "org.example.c");
        ActivityMain main = start(ActivityMain.class);
        // With three promoted apps, Yes opens the exit screen. That screen lists all three apps
        // and keeps its own Yes disabled at first.
        exitDialog(main).findViewById(R.id.btnYes).performClick();

        ActivityExit exit = open(ActivityExit.class);
        assertEquals(3, ((RecyclerView) exit.findViewById(R.id.rvExit)).getAdapter().getItemCount());
        Button yes = exit.findViewById(R.id.btnYes);
        assertFalse(yes.isClickable());
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());

        // A fresh exit screen, started directly, is given 6000 ms so its Yes works. The thank-you
        // screen must then close itself within 2000 ms.
        exit = start(ActivityExit.class);
        idle(6000);
        exit.findViewById(R.id.btnYes).performClick();
        ActivityThankYou thankYou = open(ActivityThankYou.class);
        assertFalse(thankYou.isFinishing());
        idle(2000);
        assertTrue(thankYou.isFinishing());
    }
}
