/*
 * Fills a caller's ViewGroup with AdMob ads, with one static method per placement. The native
 * methods first put a static placeholder from NativeAdsDesignStatic into the container and then
 * request a native ad. If that ad loads, the placeholder is swapped for a template view. If it
 * fails, a fixed-size AdView is requested instead and swapped in only if it loads. The banner
 * methods add no placeholder and leave the container as it is until a banner loads. Every request
 * adds AllAdsKeyPlace.TestDeviceID as a test device, and exceptions are printed and swallowed, so
 * callers get no error signal.
 */
package com.garnoren.collagephotoeditor2020.AdmopOnly;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnoren.collagephotoeditor2020.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class CommonAds {
    private static int NativeAddLoaded = -1;


    /**
     * Shared by all callers. NativeAdd replaces it with a new AppPrefs for the given context on
     * each call, and no other method here sets it.
     */
    public static AppPrefs adsPrefs;

    /**
     * Shows a large native ad, falling back to a medium rectangle banner (300x250 dp) when the
     * native request fails. It returns at once, and the container is changed later from the ad
     * callbacks.
     */
    public static void NativeAdd(Context context, final ViewGroup BannerContainer) {
        try {
            // Clearing first drops anything the slot held, such as an ad from an earlier call. The
            // placeholder then keeps the slot from being empty while the request runs.
            BannerContainer.removeAllViews();
            BannerContainer.addView(new NativeAdsDesignStatic().NativeAdsDesigns(context));

            adsPrefs = new AppPrefs(context);

            try {


                // Inflated against the container so it gets matching layout params, but not
                // attached. It joins the container only when a native ad arrives.
                final View MainMenu = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                final TemplateView nativeAdLayout = MainMenu.findViewById(R.id.my_template_large);
                TemplateView nativeAdLayoutSM = MainMenu.findViewById(R.id.my_template_small);
                // Both templates start hidden. Only the large one is made visible on load, so the
                // small one stays gone for this placement.
                nativeAdLayoutSM.setVisibility(View.GONE);

                nativeAdLayout.setVisibility(View.GONE);

                AdLoader.Builder builder = new AdLoader.Builder(context, AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Log.e("NativeAds", "Loaded");
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        // Removing the placeholder first keeps exactly one ad view in the
                        // container.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(MainMenu);
                        nativeAdLayout.setVisibility(View.VISIBLE);
                        nativeAdLayout.setStyles(styles);
                        nativeAdLayout.setNativeAd(unifiedNativeAd);
                    }

                });
                // withAdListener returns the builder, so the build() and loadAd() chained at the
                // end start the native request. The callbacks above run only after that.
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        Log.e("NativeAds", "Error" + i);
                        try {
                            // A new AdView is built on each failure. It uses the rectangle unit,
                            // not the native one.
                            AdView madView = new AdView(context);
                            madView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            madView.setAdUnitId(AllAdsKeyPlace.AM_RECTANGLE);
                            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
                            madView.loadAd(adRequest);
                            madView.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        // The placeholder is replaced only once the fallback has
                                        // content, so the slot is never left blank.
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(madView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                                @Override
                                public void onAdFailedToLoad(int i) {
                                    super.onAdFailedToLoad(i);
                                    // MainMenu was never added to the container on this path, so
                                    // the container keeps the static placeholder when both
                                    // requests fail.
                                    nativeAdLayout.setVisibility(View.GONE);
                                }

                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                }).build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Catches failures in the placeholder step, such as a null container. The inner catch
            // covers template setup and the request.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as NativeAdd, but the small template is shown on native load and the fallback
     * banner is LARGE_BANNER (320x100 dp). It requests the same native unit as NativeAdd.
     */
    public static void NativeBannerAdd120(Context context, final ViewGroup BannerContainer) {
        try {
            BannerContainer.removeAllViews();
            BannerContainer.addView(new NativeAdsDesignStatic().NativeBannerAdsDesign(context));


            try {
                final View MainMenu = LayoutInflater.from(context).inflate(R.layout.am_activity_native_ads_temp, BannerContainer, false);
                // The roles are reversed from NativeAdd: here the small template is shown and the
                // large one stays hidden.
                final TemplateView nativeAdLayout = MainMenu.findViewById(R.id.my_template_small);
                TemplateView nativeAdLayoutSM = MainMenu.findViewById(R.id.my_template_large);
                nativeAdLayoutSM.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);

                AdLoader.Builder builder = new AdLoader.Builder(context, AllAdsKeyPlace.AM_NATIVE_BIG_HOME);
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(MainMenu);
                        nativeAdLayout.setVisibility(View.VISIBLE);
                        nativeAdLayout.setStyles(styles);
                        nativeAdLayout.setNativeAd(unifiedNativeAd);
                    }

                });
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        try {
                            AdView madView = new AdView(context);
                            madView.setAdSize(AdSize.LARGE_BANNER);
                            madView.setAdUnitId(AllAdsKeyPlace.AM_RECTANGLE);
                            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
                            madView.loadAd(adRequest);
                            madView.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(madView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                                @Override
                                public void onAdFailedToLoad(int i) {
                                    super.onAdFailedToLoad(i);
                                    // As in NativeAdd, the container keeps the placeholder when
                                    // the fallback fails too.
                                    nativeAdLayout.setVisibility(View.GONE);
                                }

                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }
                }).build().loadAd(new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build());


            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests a standard BANNER (320x50 dp) with the Admob_Adaptive_Banner unit. The size is
     * fixed, not computed from the screen width.
     */
    public static void BannerADMOBAdaptive(Context context, final ViewGroup BannerContainer) {
        try {

            final AdView madView = new AdView(context);
            madView.setAdSize(AdSize.BANNER);
            madView.setAdUnitId(AllAdsKeyPlace.Admob_Adaptive_Banner);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
            madView.loadAd(adRequest);
            madView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        // Removing first means repeated calls on one container replace the banner
                        // rather than stack banners.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(madView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onAdFailedToLoad(int i) {
                    // On failure the container is left unchanged, and the error code is only
                    // logged.
                    super.onAdFailedToLoad(i);
                    Log.e("TAG", "onAdFailedToLoad:=======>>>> " + i);
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Same as BannerADMOBAdaptive but with the AM_RECTANGLE unit, the unit the native methods use
     * for their fallbacks.
     */
    public static void BannerAds(Context context, final ViewGroup BannerContainer) {
        try {

            final AdView madView = new AdView(context);
            madView.setAdSize(AdSize.BANNER);
            madView.setAdUnitId(AllAdsKeyPlace.AM_RECTANGLE);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
            madView.loadAd(adRequest);
            madView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    try {
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(madView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("TAG", "onAdFailedToLoad:=======>>>> " + i);
                }

            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


}
