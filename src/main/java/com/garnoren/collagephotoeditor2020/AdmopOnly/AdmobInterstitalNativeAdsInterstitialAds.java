/*
 * Loads one native ad as soon as the dialog is built, well before it is shown. The result goes
 * into two static places: unifiedNativeAd and AllAdsKeyPlace.NativeAddLoaded1. Callers set an
 * OnAdsListener to hear whether the load worked, and then show the dialog. On that first show,
 * onCreate binds whatever ad the static field holds into the TemplateView. The close button only
 * reports to the OnCloseListener.
 */
package com.garnoren.collagephotoeditor2020.AdmopOnly;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garnoren.collagephotoeditor2020.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * A native ad shown as a full-screen interstitial. Building the dialog loads a native ad into the
 * static unifiedNativeAd; showing it displays that ad with a close control.
 */
public class AdmobInterstitalNativeAdsInterstitialAds extends Dialog {
    /**
     * Shared by every instance and overwritten by each successful load, so a dialog shows the
     * newest ad whichever instance loaded it.
     */
    public static UnifiedNativeAd unifiedNativeAd;
    /**
     * Both load callbacks check this for null, so a listener set after the load has ended hears
     * nothing about it.
     */
    private OnAdsListener onAdsListener;
    private OnCloseListener onCloseListener;

    public AdmobInterstitalNativeAdsInterstitialAds(Context context, int theme) {
        super(context, theme);
        // The load is asynchronous: its callbacks arrive after the constructor has returned.
        new AdLoader.Builder(context, AllAdsKeyPlace.AM_NATIVE_BIG_HOME)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        unifiedNativeAd = nativeAd;
                        AllAdsKeyPlace.NativeAddLoaded1 = 1;
                        if (onAdsListener != null) {
                            onAdsListener.onAddLoadedListener();
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is ignored and nothing is stored, so unifiedNativeAd
                        // keeps any ad from an earlier load.
                        if (onAdsListener != null) {
                            onAdsListener.onAddErrorListener();
                        }
                    }
                })
                .build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on the first show, so an ad loaded later does not refresh a dialog that
        // is already built.
        setContentView(R.layout.dialog_native_interstitial);
        TemplateView template = findViewById(R.id.native_template);
        template.setStyles(new NativeTemplateStyle.Builder().build());
        template.setNativeAd(unifiedNativeAd);
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog does not dismiss itself here; hiding it and going on are left to the
                // listener.
                onCloseListener.onAdsCloseClick();
            }
        });
    }

    public void setAnimationEnable(boolean enable) {
        // Passing false changes nothing, so an animation set earlier stays.
        if (enable) {
            getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
    }

    public void setOnAdsListener(OnAdsListener onAdsListener) {
        this.onAdsListener = onAdsListener;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public interface OnAdsListener {
        void onAddLoadedListener();

        void onAddErrorListener();
    }

    public interface OnCloseListener {
        void onAdsCloseClick();
    }
}
