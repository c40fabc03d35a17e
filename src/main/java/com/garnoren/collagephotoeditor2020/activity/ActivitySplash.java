/*
 * Serves as the splash screen. It starts BgApiCallService, initializes MobileAds, asks
 * AllAdsKeyPlace to load its interstitial, and then loads a separate AdMob interstitial of its
 * own. Leaving this screen happens only in that ad's onAdClosed and onAdFailedToLoad callbacks,
 * and both route the same way. If ConstData.listSdkAllData has entries, a stored start-app status
 * of "1" leads to ActivitySkip and anything else to ActivityStartApp. A null or empty list leads
 * to ActivityMain. Each route calls finish so back does not return here.
 */
package com.garnoren.collagephotoeditor2020.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garnoren.collagephotoeditor2020.AdmopOnly.AllAdsKeyPlace;
import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.utility.BgApiCallService;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.Prefe;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ActivitySplash extends AppCompatActivity {
	/**
	 * Held in a field because onAdLoaded needs it to check isLoaded and show the ad.
	 */
	private InterstitialAd AMInterstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		startService(new Intent(ActivitySplash.this, BgApiCallService.class));
		MobileAds.initialize(ActivitySplash.this, AllAdsKeyPlace.AM_AppID);
		AllAdsKeyPlace.LoadInterstitialAds(ActivitySplash.this);
		displayAdMobInAd();
	}

	//load admob interstitial
	private void displayAdMobInAd() {
		try {
			AMInterstitial = new InterstitialAd(this);
			AMInterstitial.setAdUnitId(AllAdsKeyPlace.ADMOP_INTERTITIAL);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Requests from the device named by AllAdsKeyPlace.TestDeviceID are served test ads.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
		try {
			AMInterstitial.loadAd(adRequest);
			AMInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// The list is read when the callback fires, not in onCreate, so its contents
					// at that moment decide the route.
					if (ConstData.listSdkAllData != null && !ConstData.listSdkAllData.isEmpty()) {
						// When the preference is missing the default is "0", so a fresh state goes
						// to ActivityStartApp.
						String isStartAppStatus = Prefe.getString(ActivitySplash.this, ConstData.isStartApp, ConstData.isStartAppStatus, "0");
						if (isStartAppStatus.equalsIgnoreCase("1")) {
							Intent intent = new Intent(ActivitySplash.this, ActivitySkip.class);
							startActivity(intent);
							// finish removes the splash from the back stack after the next screen
							// starts.
							finish();
						} else {
							Intent intent = new Intent(ActivitySplash.this, ActivityStartApp.class);
							startActivity(intent);
							finish();
						}
					} else {
						Intent intent = new Intent(ActivitySplash.this, ActivityMain.class);
						startActivity(intent);
						finish();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					// The error code is only logged; the route is then chosen exactly as in
					// onAdClosed.
					Log.e("TAG", "onAdFailedToLoad: " + errorCode);
					if (ConstData.listSdkAllData != null && !ConstData.listSdkAllData.isEmpty()) {
						String isStartAppStatus = Prefe.getString(ActivitySplash.this, ConstData.isStartApp, ConstData.isStartAppStatus, "0");
						if (isStartAppStatus.equalsIgnoreCase("1")) {
							Intent intent = new Intent(ActivitySplash.this, ActivitySkip.class);
							startActivity(intent);
							finish();
						} else {
							Intent intent = new Intent(ActivitySplash.this, ActivityStartApp.class);
							startActivity(intent);
							finish();
						}
					} else {
						Intent intent = new Intent(ActivitySplash.this, ActivityMain.class);
						startActivity(intent);
						finish();
					}
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.e("AM", "Add Loaded");
					// Shown only if isLoaded confirms it; closing it then triggers onAdClosed and
					// the navigation above.
					if (AMInterstitial.isLoaded()) {
						AMInterstitial.show();
					}
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
