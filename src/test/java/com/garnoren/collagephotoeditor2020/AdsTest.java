/*
 * Starts real screens and checks what the ad code leaves behind. The tests look at which view
 * fills each ad box and whether a screen change waits for an interstitial. They also check the
 * static flags and counters the ad classes share. Each test sets the fill first when it needs ads,
 * starts screens, and lets pending work run with idle before asserting. Because the routers keep
 * their state in static fields, tests read those fields directly. Some also set them, as with
 * AdsCounter, to put a router on a chosen turn.
 */
package com.garnoren.collagephotoeditor2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnoren.collagephotoeditor2020.AdmopOnly.AllAdsKeyPlace;
import com.garnoren.collagephotoeditor2020.AdmopOnly.AllInterstitialAdPriority0;
import com.garnoren.collagephotoeditor2020.AdmopOnly.AllInterstitialAd_Alternate;
import com.garnoren.collagephotoeditor2020.AdmopOnly.AppPrefs;
import com.garnoren.collagephotoeditor2020.AdmopOnly.CommonAds;
import com.garnoren.collagephotoeditor2020.AdmopOnly.NativeAdsDesign;
import com.garnoren.collagephotoeditor2020.AdmopOnly.TemplateView;
import com.garnoren.collagephotoeditor2020.activity.ActivityMain;
import com.garnoren.collagephotoeditor2020.activity.ActivitySelectBG;
import com.garnoren.collagephotoeditor2020.activity.ActivityStartMain;
import com.garnoren.collagephotoeditor2020.model.ModelSdk;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Ad boxes, navigation through interstitials, native interstitial, promotion views. */
public class AdsTest extends AppTestBase {
    /**
     * One native ad with a fixed headline and body, so tests can compare the exact texts
     * TemplateView shows.
     */
    private static final UnifiedNativeAd AD = new UnifiedNativeAd("Test headline", "Test body");

    /**
     * Casts to TextView, so id has to name a TextView inside view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void adBoxesKeepTheirPlaceholdersWithoutFill() {
        ActivityMain main = start(ActivityMain.class);
        FrameLayout banner = new FrameLayout(main);
        CommonAds.BannerAds(main, banner);
        // With no fill, the ad loads end without an ad, and the placeholder inflated into the
        // native box is its only child.
        idle(3000);
        ViewGroup nativeBox = main.findViewById(R.id.native_ad_view);
        assertEquals(1, nativeBox.getChildCount());
        assertEquals(R.id.LL_MainAddArea1, nativeBox.getChildAt(0).getId());
        assertEquals(0, banner.getChildCount());

        ActivitySelectBG selectBg = start(ActivitySelectBG.class);
        idle(3000);
        ViewGroup bannerBox = selectBg.findViewById(R.id.native_container);
        assertEquals(R.id.LL_MainAddArea1, bannerBox.getChildAt(0).getId());
        // The banner holder stays empty too, since no banner arrived.
        assertEquals(0, ((ViewGroup) selectBg.findViewById(R.id.smallBannner)).getChildCount());
    }

    @Test
    public void filledAdBoxesShowTheNativeAdAndTheBanner() {
        MobileAds.setTestFill(AD);
        ActivityMain main = start(ActivityMain.class);
        ActivitySelectBG selectBg = start(ActivitySelectBG.class);
        idle(1000);
        TemplateView template = main.findViewById(R.id.my_template_large);
        // The large template is shown and the small one is gone, so only one native layout is
        // visible.
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_template_small).getVisibility());
        assertTrue(template.isShown());
        // Children 0 and 1 are the headline and body, in the order TemplateView adds them.
        assertEquals("Test headline", ((TextView) template.getChildAt(0)).getText().toString());
        assertEquals("Test body", ((TextView) template.getChildAt(1)).getText().toString());
        assertTrue(((ViewGroup) selectBg.findViewById(R.id.smallBannner)).getChildAt(0) instanceof AdView);
        assertTrue(selectBg.findViewById(R.id.my_template_small).isShown());
    }

    @Test
    public void loadedInterstitialShowsBeforeTheNextScreen() {
        MobileAds.setTestFill(AD);
        ActivityMain main = start(ActivityMain.class);
        idle(1000);
        main.findViewById(R.id.ivStart).performClick();
        // Nothing starts on the tap itself, because the interstitial is shown first.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The next screen starts only after pending work runs, and ActivityMain stays open.
        idle(0);
        started(ActivityStartMain.class);
        assertFalse(main.isFinishing());
    }

    @Test
    public void nativeInterstitialShowsItsAdAndCloseGoesOn() {
        ActivityMain main = start(ActivityMain.class);
        idle(1000);
        // The fill is set only after the first second, and NativeAddLoaded1 shows that a native
        // interstitial has loaded by the time Start is tapped.
        MobileAds.setTestFill(AD);
        idle(1000);
        assertEquals(1, AllAdsKeyPlace.NativeAddLoaded1);
        main.findViewById(R.id.ivStart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View template = dialog.findViewById(R.id.native_template);
        assertEquals("Test headline", ((TextView) ((ViewGroup) template).getChildAt(0)).getText().toString());
        // While the dialog is up, no screen has started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Closing dismisses the dialog, lowers the loaded flag back to 0, and only then starts the
        // editor.
        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, AllAdsKeyPlace.NativeAddLoaded1);
        started(ActivityStartMain.class);
    }

    @Test
    public void alternateTakesTurnsBetweenAdsAndPlainNavigation() {
        // "1" sends every request through AllInterstitialAd_Alternate.
        new AppPrefs(app).setAlterNetInter("1");
        MobileAds.setTestFill(AD);
        ActivityMain main = start(ActivityMain.class);
        idle(1000);
        // No request is left pending once the first load has finished.
        assertFalse(AllInterstitialAd_Alternate.RequestFlag);
        main.findViewById(R.id.ivStart).performClick();
        // On the first tap, with AdsCounter at 0, the router navigates directly and shows no ad.
        started(ActivityStartMain.class);
        assertEquals(0, AllAdsKeyPlace.AdsCounter);

        // ShowAdsOnCreate counts as a turn, moving AdsCounter to 1.
        AllInterstitialAd_Alternate.ShowAdsOnCreate(main);
        assertEquals(1, AllAdsKeyPlace.AdsCounter);
        idle(1000);
        main.findViewById(R.id.ivStart).performClick();
        // The next tap raises the count to 2 and shows the ad, so navigation waits until pending
        // work runs.
        assertEquals(2, AllAdsKeyPlace.AdsCounter);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(0);
        started(ActivityStartMain.class);
    }

    @Test
    public void otherNavigationCalls() {
        MobileAds.setTestFill(AD);
        ActivityMain main = start(ActivityMain.class);
        idle(1000);
        assertFalse(AllInterstitialAdPriority0.FBCreateRequestFlag);
        AllInterstitialAdPriority0.ShowAdsOnCreate(main);
        idle(0);
        // Closing the shown ad asks for the next one, which is pending now.
        assertTrue(AllInterstitialAdPriority0.FBCreateRequestFlag);

        // The extra reaches the started screen, and "true" finishes ActivityMain.
        AllInterstitialAdPriority0.ChangeActivityWithAdAndPutValue(main, ActivityStartMain.class, "true", "key", "value");
        assertEquals("value", started(ActivityStartMain.class).getStringExtra("key"));
        assertTrue(main.isFinishing());

        ActivityMain other = start(ActivityMain.class);
        // The back call finishes the screen it is given.
        AllInterstitialAdPriority0.BackPressWithAlternate(other);
        assertTrue(other.isFinishing());
    }

    @Test
    public void navigationAndBackBeforeAnyLoadStillGoOn() {
        // No idle has run yet, so no ad has loaded for either router.
        ActivityStartMain editor = start(ActivityStartMain.class);
        AllInterstitialAdPriority0.ChangeActivityWithAds(editor, ActivitySelectBG.class, "false");
        // Navigation still goes straight to the target when nothing has loaded.
        started(ActivitySelectBG.class);
        // Set by hand to put the alternate router on a turn that would show an ad, which then has
        // to fall back to plain navigation.
        AllAdsKeyPlace.AdsCounter = 1;
        AllInterstitialAd_Alternate.ChangeActivityWithAds(editor, ActivitySelectBG.class, "false");
        started(ActivitySelectBG.class);

        // Back also finishes the screen with both routers when nothing has loaded.
        AllInterstitialAdPriority0.BackPressWithAlternate(editor);
        assertTrue(editor.isFinishing());
        ActivityStartMain other = start(ActivityStartMain.class);
        AllInterstitialAd_Alternate.BackPressWithAlternate(other);
        assertTrue(other.isFinishing());
    }

    @Test
    public void adsLoadAgainAfterTheInterstitialAndItsNativeFallbackFail() {
        // Runs once per router; each first start has no fill, so the interstitial and its native
        // fallback both fail.
        for (String alterNetInter : new String[]{"", "1"}) {
            new AppPrefs(app).setAlterNetInter(alterNetInter);
            MobileAds.setTestFill(null);
            start(ActivityMain.class);
            idle(2000);
            // A second start with fill loads again after those failures.
            MobileAds.setTestFill(AD);
            start(ActivityMain.class);
            idle(1000);
        }
        // After both rounds, neither router still has a request pending.
        assertFalse(AllInterstitialAdPriority0.FBCreateRequestFlag);
        assertFalse(AllInterstitialAd_Alternate.RequestFlag);
    }

    @Test
    public void promotionViewsShowOnePromotedAppOrStayAsInflated() {
        ActivityMain main = start(ActivityMain.class);
        // The promoted-app list is not filled here, so the view stays as inflated, with an empty
        // name and no click handler.
        View empty = new NativeAdsDesign().NativeAdsDesigns(main);
        assertEquals("", text(empty, R.id.AddAppName));
        assertFalse(empty.findViewById(R.id.LL_MainAddArea1).hasOnClickListeners());

        ModelSdk promoted = new ModelSdk();
        promoted.setAppName("Sketch Pad");
        promoted.setPackageName("org.example.sketchpad");
        promoted.setShortDiscription("Draw anything.");
        promoted.setPrimaryLogos("");
        promoted.setLogo("logo.png");
        // One promoted app, so both the native and the banner view show that entry.
        ConstData.listSdkAllData = new ArrayList<>();
        ConstData.listSdkAllData.add(promoted);
        for (View view : new View[]{new NativeAdsDesign().NativeAdsDesigns(main), new NativeAdsDesign().NativeBannerAdsDesign(main)}) {
            assertEquals("Sketch Pad", text(view, R.id.AddAppName));
            assertEquals("Draw anything.", text(view, R.id.txtMessage));
            // Tapping the ad area opens a market details intent for the promoted package.
            view.findViewById(R.id.LL_MainAddArea1).performClick();
            assertEquals("market://details?id=org.example.sketchpad", shadowOf(app).getNextStartedActivity().getDataString());
        }
    }
}
