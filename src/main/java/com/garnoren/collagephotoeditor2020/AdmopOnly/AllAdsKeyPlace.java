/*
 * Keeps the ad ids and two counters in static fields that the ad classes read and write. It also
 * routes every load and show request to one of two routers. The AlterNetInter preference chooses
 * between them on each call.
 */
package com.garnoren.collagephotoeditor2020.AdmopOnly;

import android.app.Activity;

/**
 * The ad unit ids (the ads SDK's published test ids) and the entry points of interstitial
 * navigation. Both calls hand on to AllInterstitialAd_Alternate when the AlterNetInter preference is
 * "1", else to AllInterstitialAdPriority0.
 */
public class AllAdsKeyPlace {
    public static String AM_AppID = "ca-app-pub-3940256099942544~3347511713";
    public static String ADMOP_INTERTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static String AM_NATIVE_BIG_HOME = "ca-app-pub-3940256099942544/2247696110";
    public static String AM_RECTANGLE = "ca-app-pub-3940256099942544/6300978111";
    public static String Admob_Adaptive_Banner = "ca-app-pub-3940256099942544/9214589741";
    public static String TestDeviceID = "B3EEABB8EE11C2BE770B684D95219ECB";

    /** 1 while a loaded native interstitial waits to be shown, else 0. */
    public static int NativeAddLoaded1 = 0;
    /** Counts the interstitial show attempts of AllInterstitialAd_Alternate. */
    public static int AdsCounter = 0;

    public static void LoadInterstitialAds(Activity activity) {
        // The preference is read again on every call, so a change takes effect on the next load.
        // Any value other than exactly "1" picks AllInterstitialAdPriority0.
        if (new AppPrefs(activity).getAlterNetInter().equals("1")) {
            AllInterstitialAd_Alternate.LoadInterstitialAd(activity, "false");
        } else {
            AllInterstitialAdPriority0.LoadInterstitialAd(activity, "false");
        }
    }

    /** Goes on to theClass, after an interstitial when one is ready; "true" finishes the activity. */
    public static void ShowInterstitialAds(Activity activity, Class theClass, String finishTag) {
        // Same test as LoadInterstitialAds, so a request is always shown by the same router that
        // loaded it, unless the preference changed in between.
        if (new AppPrefs(activity).getAlterNetInter().equals("1")) {
            // finishTag is passed on unchanged; only the router acts on it.
            AllInterstitialAd_Alternate.ChangeActivityWithAds(activity, theClass, finishTag);
        } else {
            AllInterstitialAdPriority0.ChangeActivityWithAds(activity, theClass, finishTag);
        }
    }
}
