/*
 * A no-argument callback that lets a caller go on after an interstitial.
 */
package com.garnoren.collagephotoeditor2020.AdmopOnly;

/**
 * Told when an interstitial is closed, or at once when there is none to show.
 */
public interface onInterstitialAdsClose {
    void onAdsClose();
}
