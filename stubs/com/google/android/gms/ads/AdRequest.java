/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the
 * app calls. Every load answers "no fill" through onAdFailedToLoad, posted to the main looper after
 * MobileAds.ANSWER_DELAY_MS; only a test's own call to MobileAds.setTestFill switches it to fill.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * Ignores the id; the SDK gives it test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
