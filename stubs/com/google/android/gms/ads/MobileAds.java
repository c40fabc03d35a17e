/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the
 * app calls. Every load answers "no fill" through onAdFailedToLoad, posted to the main looper after
 * MobileAds.ANSWER_DELAY_MS; only a test's own call to MobileAds.setTestFill switches it to fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class MobileAds {
    /** An answer comes after this long, as a real ad request takes a round trip to the network. */
    public static final long ANSWER_DELAY_MS = 1000;
    private static UnifiedNativeAd testFill;

    /**
     * Does nothing here, while the SDK starts itself up with this application id.
     */
    public static void initialize(Context context, String applicationCode) {
    }

    /**
     * For tests only: with an ad, every answer given from now on is a fill and native loads hand
     * back that ad; with null, every answer is "no fill" again.
     */
    public static void setTestFill(UnifiedNativeAd ad) {
        testFill = ad;
    }

    /** Answers a load later on the main looper: filled gets the test's ad, else noFill is told. */
    static void answer(final Filled filled, final Runnable noFill) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (testFill != null) {
                filled.onFilled(testFill);
            } else {
                noFill.run();
            }
        }, ANSWER_DELAY_MS);
    }

    interface Filled {
        void onFilled(UnifiedNativeAd ad);
    }
}
