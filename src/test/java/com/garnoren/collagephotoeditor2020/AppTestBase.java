/*
 * Gives every test class one setup and a few helpers for driving screens. freshApp resets the
 * app's static state before each test. start builds an activity directly, while open builds it
 * from the intent the app itself started. runStartedService plays the host for the background
 * service and polls the main looper until promotion data arrives. The helpers that open screens
 * clear the record of started activities, so later checks see only what the test's own action
 * caused.
 */
package com.garnoren.collagephotoeditor2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.garnoren.collagephotoeditor2020.AdmopOnly.AllAdsKeyPlace;
import com.garnoren.collagephotoeditor2020.AdmopOnly.AllInterstitialAdPriority0;
import com.garnoren.collagephotoeditor2020.AdmopOnly.AllInterstitialAd_Alternate;
import com.garnoren.collagephotoeditor2020.utility.BgApiCallService;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Runs each test in a fresh app: the app's static state, which outlives a test in Robolectric, is
 * put back as a new process has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Taken from Robolectric before each test. started, open and runStartedService read the record
     * of started screens and services from it.
     */
    protected Application app;

    @Before
    public void freshApp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        ConstData.listSdkAllData = null;
        ConstData.allHotAppDataBens = null;
        ConstData.SelectedImageBitmap = null;
        ConstData.CompareBitmap = null;
        ConstData.isSelectedBgImg = 0;
        // Saving in the editor and listing in My Creation both use this folder, so a test that
        // saves and then lists relies on both seeing the same path.
        ConstData.ImgSavePath = Environment.getExternalStorageDirectory() + File.separator + "Photo Blenders Editor" + File.separator;
        MobileAds.setTestFill(null);
        AllInterstitialAdPriority0.FBCreateLoadedFlag = false;
        AllInterstitialAdPriority0.FBCreateRequestFlag = false;
        AllInterstitialAd_Alternate.LoadedFlag = false;
        AllInterstitialAd_Alternate.RequestFlag = false;
        AllAdsKeyPlace.AdsCounter = 0;
        AllAdsKeyPlace.NativeAddLoaded1 = 0;
        // These four flags are written through reflection, because getDeclaredField plus
        // setAccessible reach them even if they aren't public. setBoolean with a null target works
        // only for static fields. If a field is renamed, getDeclaredField throws and every test
        // fails at setup.
        for (Class<?> slot : new Class<?>[]{AllInterstitialAdPriority0.class, AllInterstitialAd_Alternate.class}) {
            for (String flag : new String[]{"BackPressedLoadedFlag", "BackPressedRequestFlag"}) {
                Field field = slot.getDeclaredField(flag);
                field.setAccessible(true);
                field.setBoolean(null, false);
            }
        }
    }

    /** Lets the main looper run what falls due within the next ms milliseconds. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return opened(Robolectric.buildActivity(activityClass).setup().get());
    }

    /** The intent of the activity started last, which must exist and name the given screen. */
    protected Intent started(Class<? extends Activity> expected) {
        // getNextStartedActivity takes the intent off Robolectric's record, so each start can be
        // checked only once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen an intent of the app names, as Android does. */
    protected <T extends Activity> T open(Class<T> expected) {
        return opened(Robolectric.buildActivity(expected, started(expected)).setup().get());
    }

    /** Lets a screen that has just opened settle, and forgets what it started while opening. */
    private static <T extends Activity> T opened(T activity) {
        // idle(0) runs only work that is already due, such as posts made during setup. Clearing
        // the started activities keeps screens the new activity launched by itself from being
        // taken for ones a later click starts.
        idle(0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity;
    }

    /**
     * Does the host's part for the service that ActivitySplash starts, and waits until the
     * promotion data has arrived and all of its count apps are parsed, or a few seconds at most.
     */
    protected void runStartedService(int count) throws InterruptedException {
        // The service must be the next one started, or the class-name check fails. create runs
        // only its onCreate.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BgApiCallService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(BgApiCallService.class, service).create();
        // The loop needs listSdkAllData to be non-null once the service is created, since freshApp
        // set it to null. Each pass runs due main-thread work and then sleeps 20 ms, so work on
        // other threads can advance. 250 passes cap the wait near five seconds. With count 1 and
        // no data, as in launchWithoutPromotionDataGoesToHome, all 250 passes run.
        for (int i = 0; i < 250 && ConstData.listSdkAllData.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
