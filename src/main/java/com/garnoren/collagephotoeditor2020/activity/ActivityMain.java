/*
 * Runs the home screen: on creation it requests storage, wallpaper and camera permissions if they
 * are not all held, loads an interstitial and a native ad, and sends the start, share, rate and
 * gift taps to a single onClick switch. The gift and the exit flow read shared static lists in
 * ConstData. Pressing back opens an exit dialog with its own native ad. Its Yes button stays
 * disabled through a six-second countdown. Yes then goes through an interstitial to ActivityExit
 * when ConstData.listSdkAllData has entries, and closes the task otherwise.
 */
package com.garnoren.collagephotoeditor2020.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.garnoren.collagephotoeditor2020.AdmopOnly.AllAdsKeyPlace;
import com.garnoren.collagephotoeditor2020.AdmopOnly.CommonAds;
import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.utility.ConstData;

public class ActivityMain extends AppCompatActivity implements View.OnClickListener {
	private ImageView ivStart, ivShare, ivRate, img_gift;
	/**
	 * All four permissions go out in one request, but only the first result is checked in
	 * onRequestPermissionsResult.
	 */
	private String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.SET_WALLPAPER, Manifest.permission.CAMERA};
	private Animation animation;
	private TextView txt_ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because the platform throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		initView();
	}

	private void initView() {
		if (!ConstData.hasPermissions(ActivityMain.this, PERMISSIONS)) {
			// Request code 1 is the one onRequestPermissionsResult checks; the screen carries on
			// building without waiting for the answer.
			ActivityCompat.requestPermissions(ActivityMain.this, PERMISSIONS, 1);
		}
		AllAdsKeyPlace.LoadInterstitialAds(ActivityMain.this);
		CommonAds.NativeAdd(ActivityMain.this, findViewById(R.id.native_ad_view));
		ivStart = findViewById(R.id.ivStart);
		ivShare = findViewById(R.id.ivShare);
		ivRate = findViewById(R.id.ivRate);
		img_gift = findViewById(R.id.img_gift);
		txt_ad = findViewById(R.id.txt_ad);


 //blink animation call
		animation = AnimationUtils.loadAnimation(this,R.anim.blink);
		// Both views share one Animation instance, so they blink in step.
		img_gift.startAnimation(animation);
		txt_ad.startAnimation(animation);
		ivStart.setOnClickListener(this);
		ivShare.setOnClickListener(this);
		ivRate.setOnClickListener(this);
		img_gift.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_gift:
				// The gift opens the store page for the first hot app only. With a null or empty
				// list, the tap does nothing; with no store app it toasts, as rateAPP does.
				if (ConstData.allHotAppDataBens != null && !ConstData.allHotAppDataBens.isEmpty()) {
					String packageName = ConstData.allHotAppDataBens.get(0).getPackageName();
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
					} catch (ActivityNotFoundException e) {
						Toast.makeText(ActivityMain.this, "unable to find app", Toast.LENGTH_LONG).show();
					}
				}
				break;
			case R.id.ivRate:
				rateAPP();
				break;
			case R.id.ivShare:
				shareApp();
				break;
			case R.id.ivStart:
				// Start goes through AllAdsKeyPlace with ActivityStartMain as target and the flag
				// "false"; ActivitySkip passes "true" on its way here.
				AllAdsKeyPlace.ShowInterstitialAds(ActivityMain.this, ActivityStartMain.class, "false");
				break;
		}
	}

	/**
	 * Sends the app name as subject and the web store link as plain text, wrapped in a chooser so
	 * the user picks the target app each time.
	 */
	private void shareApp() {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		String sAux = "https://play.google.com/store/apps/details?id=com.garnoren.collagephotoeditor2020";
		i.putExtra(Intent.EXTRA_TEXT, sAux);
		startActivity(Intent.createChooser(i, "choose one"));
	}

	private void rateAPP() {
		Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(ActivityMain.this, "unable to find app", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 1) {
			// An empty result array, as when the request is interrupted, counts as denied; only
			// grantResults[0], the write-storage result, is looked at.
			if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(ActivityMain.this, "Permission is denied !", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		final Dialog dialog = new Dialog(ActivityMain.this, R.style.fulldialog);
		dialog.setContentView(R.layout.exit_dialog);
		// Not cancelable, so back or an outside tap won't close it; only Yes or No dismiss it.
		dialog.setCancelable(false);
		final Button btnYes = dialog.findViewById(R.id.btnYes);
		FrameLayout native_ad_view = dialog.findViewById(R.id.native_ad_view);
		Button btnNo = dialog.findViewById(R.id.btnNo);
		LinearLayout llRate = dialog.findViewById(R.id.llRate);
		CommonAds.NativeAdd(ActivityMain.this, native_ad_view);
		llRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rateAPP();
			}
		});
		// Counts 6000 ms in 1000 ms ticks; Yes stays unclickable on every tick and becomes usable
		// in onFinish.
		new CountDownTimer(6000, 1000) {
			@Override
			public void onTick(long milliSec) {
				// Integer division gives whole seconds, e.g. 4300 ms left shows "4"; the "" +
				// turns the long into text for setText.
				btnYes.setText("" + milliSec / 1000);
				btnYes.setClickable(false);
				btnYes.setFocusable(false);
			}

			@Override
			public void onFinish() {
				btnYes.setText("YES");
				btnYes.setClickable(true);
				btnYes.setFocusable(true);
			}
		}.start();
		btnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog is dismissed before leaving, whichever branch follows.
				dialog.dismiss();
				if (ConstData.listSdkAllData != null && !ConstData.listSdkAllData.isEmpty()) {
					AllAdsKeyPlace.ShowInterstitialAds(ActivityMain.this, ActivityExit.class, "false");
				} else {
					// With no SDK data, finishAffinity closes this activity and any below it in
					// the task, with no exit screen.
					finishAffinity();
				}
			}
		});
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
