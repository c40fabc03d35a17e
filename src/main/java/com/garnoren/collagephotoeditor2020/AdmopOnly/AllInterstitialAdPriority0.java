/*
 * Keeps one app-wide interstitial ad in static fields and uses it to gate screen changes.
 * LoadInterstitialAd requests an AdMob interstitial and builds a native interstitial dialog when
 * that load fails. ShowInterstitialAd then shows whichever one is ready before running the
 * caller's onInterstitialAdsClose callback. The Change… and ShowAdsOnCreate helpers check
 * FBCreateRequestFlag and either go through that show path or navigate at once. Closing an ad
 * calls LoadInterstitialAd again before the callback runs, unless the tag is "Fail". Without a
 * prior LoadInterstitialAd call, ShowInterstitialAd finds FBCreateLoadedFlag false and only runs
 * the callback.
 */
package com.garnoren.collagephotoeditor2020.AdmopOnly;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.garnoren.collagephotoeditor2020.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Every field is static, so all activities share one pending ad, one stored listener, one context
 * and one FinishTag.
 */
public class AllInterstitialAdPriority0 {

    /**
     * FBCreateLoadedFlag is true from a load request until ShowInterstitialAd consumes it or both
     * the AdMob and the native load fail.
     * FBCreateRequestFlag stays true until an AdMob or native ad reports loaded.
     */
    public static boolean FBCreateLoadedFlag;
    /**
     * Holds the tag from the latest load or show call. Close handlers compare it with "Fail" and
     * pass it back into LoadInterstitialAd, so "Fail" stops both the reload and the callback.
     */
    private static String FinishTag = "";
    /**
     * Set by LoadInterstitialAd and cleared by ShowStartAppWithAlternate, so that method's dialog
     * branch runs once per load.
     */
    private static boolean BackPressedLoadedFlag;
    /**
     * Set to true by LoadInterstitialAd; while it is true, BackPressWithAlternate finishes the
     * activity directly.
     */
    private static boolean BackPressedRequestFlag;
    /**
     * A fresh object is assigned on each displayAdMobInAd call, and ShowInterstitialAd asks it
     * isLoaded().
     */
    private static InterstitialAd AMInterstitial;
    public static boolean FBCreateRequestFlag;
    /**
     * Overwritten by every entry point; close handlers reload with it, so the reload uses
     * whichever context called last.
     */
    private static Context mContext;
    /**
     * Starts null and is assigned only in the show paths; the close handlers and OurThemeAd call
     * it.
     */
    private static onInterstitialAdsClose adsListener1;
    private static AppPrefs adsPrefs;
    /**
     * Holds the progress dialog created by init.
     */
    static ProgressDialog pd;


    /***
     * This code Used for Initialization of Load Ads
     * This Code will work according Priority Method..
     */


    public static void LoadInterstitialAd(Context context, String tag) {
        mContext = context;
        adsPrefs = new AppPrefs(mContext);

        // The SDK is initialized on every call, before any request is built.
        MobileAds.initialize(mContext, AllAdsKeyPlace.AM_AppID);

        // While a request is outstanding, a repeat call leaves AMInterstitial alone, so an ad that
        // is already loading is not replaced.
        if (!FBCreateLoadedFlag) {
            Log.e("Ads", "FB Req");
            FinishTag = tag;
            FBCreateLoadedFlag = true;
            FBCreateRequestFlag=true;
            displayAdMobInAd();
        }

        // The back-press flags are armed separately from the ad request; nothing is loaded for
        // them.
        if (!BackPressedLoadedFlag) {
            Log.e("Ads", "St Back Req");
            FinishTag = tag;
            BackPressedLoadedFlag = true;
            BackPressedRequestFlag=true;
        }
    }

    /***
     *  Creates the AdMob interstitial and starts loading it.
     *  If loading fails, the native interstitial is loaded instead.
     * **/

    private static void displayAdMobInAd() {

        try {
            // If construction throws, the catch keeps the previous AMInterstitial, which is null
            // on the first run; in that case the loadAd below throws into the second catch.
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(AllAdsKeyPlace.ADMOP_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The request is built with the configured test device added.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
        try {
            AMInterstitial.loadAd(adRequest);
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The reload comes first: ShowInterstitialAd cleared FBCreateLoadedFlag before
                    // showing, so LoadInterstitialAd starts a new request. The caller's callback,
                    // such as the navigation from ChangeActivityWithAds, runs after it.
                    if (!(FinishTag.equals("Fail"))) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // Falls back to the native dialog; FBCreateRequestFlag stays true until that
                    // dialog reports loaded.
                    LoadAdMobNativeInterstitialAd();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Clearing the request flag lets ChangeActivityWithAds and ShowAdsOnCreate
                    // take the ad path.
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }




    /**
     * Notifies adsListener1 with no ad shown, so it depends on a show path having set the listener
     * first.
     */
    private static void AMStartAppShowAds() {
        adsListener1.onAdsClose();
    }

    /*** Fallback when no ad is available: notifies the listener directly ***/
    private static void OurThemeAd(Context mContext) {
        adsListener1.onAdsClose();
    }

    /*** Shows the AdMob interstitial if loaded, otherwise the native interstitial, otherwise closes directly ***/
    public static void ShowInterstitialAd(Context context, String tag, onInterstitialAdsClose adsListener) {
        mContext = context;
        // When the flag is false no ad is waiting, so adsListener is called at once.
        if (FBCreateLoadedFlag) {

            try {

                // Stored for the close handlers, which fire after this method has returned.
                adsListener1 = adsListener;

                // Priority order is the loaded AdMob interstitial, then the native ad when
                // AllAdsKeyPlace.NativeAddLoaded1 is 1, then an immediate callback. Each branch
                // sets FinishTag so the close handler reads this call's tag. Each branch also
                // clears FBCreateLoadedFlag so the reload after closing issues a new request.
                if (AMInterstitial.isLoaded()) {
                    FinishTag = tag;
                    AMInterstitial.show();
                    FBCreateLoadedFlag = false;
                } else if (AllAdsKeyPlace.NativeAddLoaded1 == 1) {
                    FBCreateLoadedFlag = false;
                    FinishTag = tag;
                    ShowAdMobNativeInterstitialAd();
                } else {
                    FBCreateLoadedFlag = false;
                    FinishTag = tag;
                    OurThemeAd(mContext);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adsListener.onAdsClose();
        }
    }

    private static void init(Context c) {
        // The dialog cannot be cancelled by touch or by back, so it stays up until it is dismissed
        // through pd.
        pd = new ProgressDialog(c);
        pd.setMessage("Loading Ads....");
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
    }

    /**
     * This code used Change Class With Android Ad
     *
     * @param SourceActivity
     * @param TheClass
     * @param FinisTag
     */
    public static void ChangeActivityWithAds(final Activity SourceActivity, final Class TheClass, final String FinisTag) {

        // FBCreateRequestFlag is false once an ad has reported loaded, and also when no load was
        // ever requested; in the second case ShowInterstitialAd calls back at once. While a
        // request is pending, the user moves on without waiting.
        if (!FBCreateRequestFlag) {
            // FinisTag is also the ad tag, so "Fail" makes the AdMob and native close handlers
            // skip this callback, and no navigation follows.
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent intent = new Intent(SourceActivity, TheClass);
                    SourceActivity.startActivity(intent);
                    // Only these three spellings finish the source activity; "tRUE" or "yes" leave
                    // it on the back stack.
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }

                }
            });
        } else {
            Intent intent = new Intent(SourceActivity, TheClass);
            SourceActivity.startActivity(intent);
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * This Code used for Intent with Putvalue
     *
     * @param SourceActivity
     * @param TheClass
     * @param FinisTag
     * @param KeyName
     * @param Value
     */
    public static void ChangeActivityWithAdAndPutValue(final Activity SourceActivity, final Class TheClass, final String FinisTag, final String KeyName, final String Value) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent intent = new Intent(SourceActivity, TheClass);
                    // Same flow as ChangeActivityWithAds, with one string extra added under
                    // KeyName.
                    intent.putExtra(KeyName, Value);
                    SourceActivity.startActivity(intent);
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }

                }
            });
        } else {
            Intent intent = new Intent(SourceActivity, TheClass);
            intent.putExtra(KeyName, Value);
            SourceActivity.startActivity(intent);
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * This code used for Change Activity Without Ads
     *
     * @param SourceActivity
     * @param TheClass
     * @param FinisTag
     */
    public static void ChangeActivityWithoutAds(Activity SourceActivity, Class TheClass, String FinisTag) {
        Intent intent = new Intent(SourceActivity, TheClass);
        SourceActivity.startActivity(intent);
        if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
            SourceActivity.finish();
        }
    }

    /***
     * Shows a loading dialog on back press and notifies the listener directly.
     */



    private static void ShowStartAppWithAlternate(Context context, String tag, onInterstitialAdsClose adsListener) {
        mContext = context;
        // The flag is cleared here and only LoadInterstitialAd sets it again, so only the first
        // back press after a load shows the dialog.
        if (BackPressedLoadedFlag) {

            try {
                init(context);
                adsListener1 = adsListener;
                FinishTag = tag;
                BackPressedLoadedFlag = false;
                // The callback runs right away, while the dialog from init is still showing.
                adsListener.onAdsClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adsListener.onAdsClose();
        }
    }

    public static void BackPressWithAlternate(final Activity SourceActivity) {
        // If LoadInterstitialAd has set BackPressedRequestFlag, this goes straight to finish();
        // otherwise ShowStartAppWithAlternate runs and its callback finishes the activity.
        if (!BackPressedRequestFlag) {
            ShowStartAppWithAlternate(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    SourceActivity.finish();
                }
            });
        }else{
            SourceActivity.finish();
        }
    }


    public static void ShowAdsOnCreate(Context context){
        if (!FBCreateRequestFlag) {

            // The callback does nothing. Tag "false" lets the close handler reload and leaves the
            // current activity open.
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {

                }
            });

        }
    }


    /**
     * Builds the native dialog without showing it. A load error leaves FBCreateRequestFlag set and
     * clears FBCreateLoadedFlag, so the next LoadInterstitialAd call requests again.
     */
    private static void LoadAdMobNativeInterstitialAd() {
        try {

            // This dialog is a local that is never shown here; the show path builds a separate
            // instance.
            AdmobInterstitalNativeAdsInterstitialAds admobInterstitalNativeAdsInterstitialAds =
                    new AdmobInterstitalNativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            admobInterstitalNativeAdsInterstitialAds.setCanceledOnTouchOutside(false);
            admobInterstitalNativeAdsInterstitialAds.setAnimationEnable(true);
            admobInterstitalNativeAdsInterstitialAds.setOnAdsListener(new AdmobInterstitalNativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    FBCreateLoadedFlag = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void ShowAdMobNativeInterstitialAd() {
        try {

            final AdmobInterstitalNativeAdsInterstitialAds admobInterstitalNativeAdsInterstitialAds =
                    new AdmobInterstitalNativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            admobInterstitalNativeAdsInterstitialAds.setCanceledOnTouchOutside(false);
            admobInterstitalNativeAdsInterstitialAds.setAnimationEnable(true);
            // Here both load and error clear FBCreateRequestFlag, unlike the loading path, where
            // an error clears FBCreateLoadedFlag.
            admobInterstitalNativeAdsInterstitialAds.setOnAdsListener(new AdmobInterstitalNativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    FBCreateRequestFlag = false;
                }
            });

            admobInterstitalNativeAdsInterstitialAds.setOnCloseListener(new AdmobInterstitalNativeAdsInterstitialAds.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {
                    // Resetting NativeAddLoaded1 to 0 keeps ShowInterstitialAd off the native
                    // branch until the value is 1 again. A failing destroy, for example on a null
                    // ad, is swallowed so the reload and callback still run.
                    admobInterstitalNativeAdsInterstitialAds.dismiss();
                    AllAdsKeyPlace.NativeAddLoaded1 = 0;
                    try {
                        AdmobInterstitalNativeAdsInterstitialAds.unifiedNativeAd.destroy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!(FinishTag.equals("Fail"))) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }
            });

            admobInterstitalNativeAdsInterstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Matching ACTION_UP only makes one press-and-release act once. Returning
                    // false leaves the event unconsumed, so the dialog's own key handling still
                    // receives it.
                    if (keyCode == KeyEvent.KEYCODE_BACK &&
                            event.getAction() == KeyEvent.ACTION_UP) {
                        admobInterstitalNativeAdsInterstitialAds.dismiss();
                        AllAdsKeyPlace.NativeAddLoaded1 = 0;
                        try {
                            AdmobInterstitalNativeAdsInterstitialAds.unifiedNativeAd.destroy();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!(FinishTag.equals("Fail"))) {
                            LoadInterstitialAd(mContext, FinishTag);
                            adsListener1.onAdsClose();
                        }
                    }

                    return false;
                }
            });


            // The listeners are attached before show() so they are in place as soon as the dialog
            // appears.
            admobInterstitalNativeAdsInterstitialAds.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
