/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the
 * app calls. Every load answers "no fill" through onAdFailedToLoad, posted to the main looper after
 * MobileAds.ANSWER_DELAY_MS; only a test's own call to MobileAds.setTestFill switches it to fill.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    /** Tells a listener, set by the time the answer comes, that nothing was filled. */
    static void noFill(AdListener listener) {
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
