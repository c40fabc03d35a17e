/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the
 * app calls. Every load answers "no fill" through onAdFailedToLoad, posted to the main looper after
 * MobileAds.ANSWER_DELAY_MS; only a test's own call to MobileAds.setTestFill switches it to fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad: once loaded, show() reports it opened and then closed, on the main looper. */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = false;
        MobileAds.answer(ad -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, () -> AdListener.noFill(adListener));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Opened and closed come together here, while in the SDK onAdClosed waits until the
            // user dismisses the ad.
            new Handler(Looper.getMainLooper()).post(() -> {
                adListener.onAdOpened();
                adListener.onAdClosed();
            });
        }
    }
}
