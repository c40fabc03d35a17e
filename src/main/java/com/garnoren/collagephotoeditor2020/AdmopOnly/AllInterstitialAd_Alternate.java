/*
 * Shows interstitial ads on only every other screen change, tracked by AllAdsKeyPlace.AdsCounter,
 * using static state shared by all callers. LoadInterstitialAd requests an AdMob interstitial
 * guarded by LoadedFlag and falls back to the native interstitial dialog when that load fails.
 * ShowInterstitialAd shows whichever ad is ready, raises the counter and notifies the caller's
 * onInterstitialAdsClose. ChangeActivityWithAds tries an ad only on odd counter values and
 * ShowAdsOnCreate only on even ones, both only when RequestFlag is clear, so the two alternate.
 * Closing an ad calls LoadInterstitialAd again before the callback, unless the tag is "Fail".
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

public class AllInterstitialAd_Alternate {

    /**
     * True from an AdMob request until ShowInterstitialAd consumes it or the native load reports
     * an error; while it is true, LoadInterstitialAd does not request again.
     */
    public static boolean LoadedFlag;
    public static boolean FBCreateLoadedFlag;
    private static String FinishTag = "";
    private static boolean BackPressedLoadedFlag;
    private static boolean BackPressedRequestFlag;
    private static InterstitialAd AMInterstitial;
    /**
     * True from a request until AdMob or the native dialog reports loaded; while it is true, the
     * navigation and on-create helpers skip the ad.
     */
    public static boolean RequestFlag;
    public static boolean FBCreateRequestFlag;
    private static Context mContext;
    private static onInterstitialAdsClose adsListener1;
    static ProgressDialog pd;
    public static AppPrefs adsPrefs;
    /*
     * This code Used for Initialization of Load Ads
     * Priority 1 -> Admob interstitial
     * Priority 2 -> Admob native interstitial
     * */

    public static void LoadInterstitialAd(Context context, String tag) {
        mContext = context;
        MobileAds.initialize(mContext, AllAdsKeyPlace.AM_AppID);
        // Only this block starts a network request; the other two blocks only arm flags.
        if (!LoadedFlag) {
            FinishTag = tag;
            LoadedFlag = true;
            RequestFlag = true;
            displayAdMobInAd();
        }
        if (!FBCreateLoadedFlag) {
            FinishTag = tag;
            FBCreateLoadedFlag = true;
            FBCreateRequestFlag = true;
        }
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
            // If construction throws, the previous AMInterstitial is kept, and if it is null the
            // loadAd below throws into the second catch.
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(AllAdsKeyPlace.ADMOP_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
        try {
            AMInterstitial.loadAd(adRequest);
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The reload runs before the callback. Both ChangeActivityWithAds and
                    // ShowAdsOnCreate pass "false", so ads shown through them always reload here.
                    if (!(FinishTag.equals("Fail"))) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // Falls back to the native dialog; RequestFlag stays true until that dialog
                    // reports loaded.
                    LoadAdMobNativeInterstitialAd();

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Clearing RequestFlag lets the navigation and on-create helpers take the ad
                    // path.
                    RequestFlag = false;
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

    /*** Fallback when no ad is available: notifies the listener directly ***/
    private static void OurThemeAd(Context mContext) {
        adsListener1.onAdsClose();

    }

    /*** Shows the AdMob interstitial if loaded, otherwise the native interstitial, otherwise closes directly ***/

    public static void ShowInterstitialAd(Context context, String tag, onInterstitialAdsClose adsListener) {
        mContext = context;
        if (LoadedFlag) {
            try {
                // Stored for the close handlers, which fire after this method returns.
                adsListener1 = adsListener;

                // Same priority as the loading order: the AdMob interstitial, then the native ad
                // when NativeAddLoaded1 is 1, then an immediate callback. Each branch clears
                // LoadedFlag so the reload after closing requests again.
                if (AMInterstitial.isLoaded()) {
                    FinishTag = tag;
                    AMInterstitial.show();
                    LoadedFlag = false;
                } else if (AllAdsKeyPlace.NativeAddLoaded1 == 1) {

                    LoadedFlag = false;
                    FinishTag = tag;
                    ShowAdMobNativeInterstitialAd();


                } else {
                    LoadedFlag = false;
                    FinishTag = tag;
                    OurThemeAd(mContext);
                }
                // The counter is raised after any of the three branches, including the no-ad
                // callback, but not if a branch throws. For example, 5 becomes 6, so the next
                // ChangeActivityWithAds navigates without an ad.
                AllAdsKeyPlace.AdsCounter++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No ad is waiting: adsListener is called at once and the counter stays.
            adsListener.onAdsClose();
        }

    }

    private static void init(Context c) {
        // The dialog cannot be cancelled by touch or by back.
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
        // On an even counter the user navigates at once and the counter does not change. For
        // example, at 3 with RequestFlag clear and LoadedFlag set, an ad shows and the counter
        // becomes 4, so the following call goes straight through.
        if (AllAdsKeyPlace.AdsCounter % 2 == 0) {
            Intent intent = new Intent(SourceActivity, TheClass);
            SourceActivity.startActivity(intent);
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        } else {
            if (!RequestFlag) {
                // The tag is fixed to "false", so FinisTag only decides whether to finish(), and
                // the close handlers always reload and call back.
                ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {
                        Intent intent = new Intent(SourceActivity, TheClass);
                        SourceActivity.startActivity(intent);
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

    }

    public static void ShowAdsOnCreate(Context context) {


        // This uses the parity opposite to ChangeActivityWithAds. Showing an ad here raises the
        // counter to an odd value, so the next navigation may show an ad as well.
        if (AllAdsKeyPlace.AdsCounter % 2 == 0) {
            if (!RequestFlag) {
                ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                    @Override
                    public void onAdsClose() {
                    }
                });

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
     * Used on back press: notifies the listener directly.
     */


    private static void ShowStartAppWithAlternate(Context context, final String tag, onInterstitialAdsClose adsListener) {
        mContext = context;
        // BackPressedLoadedFlag is cleared so only the first back press per load takes this
        // branch; both branches call back immediately.
        if (BackPressedLoadedFlag) {

            try {
                adsListener1 = adsListener;
                FinishTag = tag;
                BackPressedLoadedFlag = false;
                adsListener.onAdsClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adsListener.onAdsClose();
        }
    }



    public static void BackPressWithAlternate(final Activity SourceActivity) {
        // Once LoadInterstitialAd has set BackPressedRequestFlag, this finishes the activity
        // directly; otherwise it finishes inside the callback.
        if (!BackPressedRequestFlag) {
            ShowStartAppWithAlternate(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    SourceActivity.finish();
                }
            });
        }
        else{
            SourceActivity.finish();
        }
    }



    private static void LoadAdMobNativeInterstitialAd() {
        try {
            // This dialog is a local that is never shown here; ShowAdMobNativeInterstitialAd
            // builds its own instance.
            AdmobInterstitalNativeAdsInterstitialAds admobInterstitalNativeAdsInterstitialAds =
                    new AdmobInterstitalNativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            admobInterstitalNativeAdsInterstitialAds.setCanceledOnTouchOutside(false);
            admobInterstitalNativeAdsInterstitialAds.setAnimationEnable(true);
            admobInterstitalNativeAdsInterstitialAds.setOnAdsListener(new AdmobInterstitalNativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    RequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    // Clearing LoadedFlag lets the next LoadInterstitialAd call request again.
                    LoadedFlag = false;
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
            // Both load and error clear RequestFlag, so the navigation helpers may request the ad
            // path again.
            admobInterstitalNativeAdsInterstitialAds.setOnAdsListener(new AdmobInterstitalNativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    RequestFlag = false;
                }

                @Override
                public void onAddErrorListener() {
                    RequestFlag = false;
                }
            });

            admobInterstitalNativeAdsInterstitialAds.setOnCloseListener(new AdmobInterstitalNativeAdsInterstitialAds.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {
                    // Resetting NativeAddLoaded1 keeps ShowInterstitialAd off the native branch
                    // until the value is 1 again. A failing destroy is swallowed so the reload and
                    // callback still run.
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

                    // ACTION_UP makes one back press act once; returning false lets the dialog's
                    // own handling also see the key.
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


            admobInterstitalNativeAdsInterstitialAds.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
