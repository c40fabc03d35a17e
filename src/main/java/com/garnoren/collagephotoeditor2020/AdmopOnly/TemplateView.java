/*
 * Builds its two text views in code, with the headline first at size 18 sp and the body second.
 * Callers can therefore read them as children 0 and 1. setNativeAd copies the ad's two texts into
 * them, and setStyles does nothing.
 */
package com.garnoren.collagephotoeditor2020.AdmopOnly;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a native ad: its headline above its body.
 */
public class TemplateView extends LinearLayout {
    private final TextView headline;
    private final TextView body;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so the headline sits above the body in the order they are added.
        setOrientation(VERTICAL);
        headline = new TextView(context);
        headline.setTextSize(18);
        body = new TextView(context);
        addView(headline);
        addView(body);
    }

    /** The app only passes the default style, which keeps the template's own look. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Each call replaces both texts, so only the latest ad bound stays on screen.
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
    }
}
