/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the
 * app calls. Every load answers "no fill" through onAdFailedToLoad, posted to the main looper after
 * MobileAds.ANSWER_DELAY_MS; only a test's own call to MobileAds.setTestFill switches it to fill.
 */
package com.google.android.gms.ads.formats;

/** A native ad: the fields a template shows. A test makes one and hands it to MobileAds.setTestFill. */
public class UnifiedNativeAd {
    private final String headline;
    private final String body;

    public UnifiedNativeAd(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    /**
     * Does nothing here, while the SDK's destroy frees the ad's resources.
     */
    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
