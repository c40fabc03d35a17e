/*
 * Shows the entries of ConstData.listSdkAllData in a three-column grid through AdepterSkip, with a
 * Skip button. Skip goes through AllAdsKeyPlace.ShowInterstitialAds toward ActivityMain with the
 * flag "true". The interstitial load is started in initView, before any Skip tap can ask to show
 * it.
 */
package com.garnoren.collagephotoeditor2020.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.AdmopOnly.AllAdsKeyPlace;
import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.adapter.AdepterSkip;
import com.garnoren.collagephotoeditor2020.utility.ConstData;

public class ActivitySkip extends AppCompatActivity {
	private RecyclerView rvSkip;
	private AdepterSkip adp;
	private Button btnSkip;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_skip);
		initView();
	}

	private void initView() {
		AllAdsKeyPlace.LoadInterstitialAds(ActivitySkip.this);
		rvSkip = findViewById(R.id.rvSkip);
		btnSkip = findViewById(R.id.btnSkip);
		// Three columns per row.
		rvSkip.setLayoutManager(new GridLayoutManager(ActivitySkip.this, 3));
		// With a null or empty list no adapter is set, so the grid stays blank while Skip still
		// works.
		if (ConstData.listSdkAllData != null && !ConstData.listSdkAllData.isEmpty()) {
			adp = new AdepterSkip(ActivitySkip.this, ConstData.listSdkAllData);
			rvSkip.setAdapter(adp);
		}
		btnSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AllAdsKeyPlace.ShowInterstitialAds(ActivitySkip.this, ActivityMain.class, "true");
			}
		});
	}
}
