/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the
 * app calls. Every load answers "no fill" through onAdFailedToLoad, posted to the main looper after
 * MobileAds.ANSWER_DELAY_MS; only a test's own call to MobileAds.setTestFill switches it to fill.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /**
     * Package-only fields; the SDK exposes getWidth() and getHeight() instead.
     */
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
