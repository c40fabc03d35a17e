/*
 * Shows a full-screen start page and begins an interstitial load as soon as it opens. An ad may
 * then be ready by the time Start is tapped. The tap saves the started flag and goes on through
 * the ad router.
 */
package com.garnoren.collagephotoeditor2020.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garnoren.collagephotoeditor2020.AdmopOnly.AllAdsKeyPlace;
import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.Prefe;

/**
 * First-run screen. Start records that the app was started, so later launches with SDK data route
 * to ActivitySkip, and goes on to ActivityMain.
 */
public class ActivityStartApp extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_start_app);
		// Loading starts before any tap because the show call only uses an ad that is already
		// loaded.
		AllAdsKeyPlace.LoadInterstitialAds(ActivityStartApp.this);
		findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saved before navigating, so the flag is kept even though this screen finishes
				// right after.
				Prefe.setString(ActivityStartApp.this, ConstData.isStartApp, ConstData.isStartAppStatus, "1");
				// "true" makes the router finish this screen, so Back from ActivityMain does not
				// come here again.
				AllAdsKeyPlace.ShowInterstitialAds(ActivityStartApp.this, ActivityMain.class, "true");
			}
		});
	}
}
