/*
 * Shows a full-screen exit confirmation with a three-column grid built from
 * ConstData.listSdkAllData. No simply closes the screen. Yes is locked for a six-second countdown,
 * and afterwards it goes through the interstitial helper towards ActivityThankYou. The
 * interstitial is requested as soon as the view is set up, before the countdown starts.
 */
package com.garnoren.collagephotoeditor2020.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.AdmopOnly.AllAdsKeyPlace;
import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.adapter.AdepterSkip;
import com.garnoren.collagephotoeditor2020.utility.ConstData;

public class ActivityExit extends AppCompatActivity {
    private AdepterSkip adp;
    private LinearLayout ll;
    private RecyclerView rvExit;
    private Button btnYes, btnNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, which the platform requires for
        // requestWindowFeature to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        initView();
    }

    private void initView() {

        AllAdsKeyPlace.LoadInterstitialAds(ActivityExit.this);

        ll = findViewById(R.id.ll);
        rvExit = findViewById(R.id.rvExit);
        rvExit.setLayoutManager(new GridLayoutManager(this, 3));

        btnYes = findViewById(R.id.btnYes);
        btnNo = findViewById(R.id.btnNo);
        // The timer runs for 6000 ms with 1000 ms ticks, and each tick shows the whole seconds
        // left, for example 4300 ms shows "4". Each tick also keeps Yes unclickable and
        // unfocusable, and onFinish restores the label and both flags.
        new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String timerRemaining = millisUntilFinished / 1000 + "";
                btnYes.setText(timerRemaining);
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
                AllAdsKeyPlace.ShowInterstitialAds(ActivityExit.this, ActivityThankYou.class, "false");
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter is attached only when the shared list exists and has at least one entry;
        // otherwise the grid stays empty.
        if (ConstData.listSdkAllData != null && !ConstData.listSdkAllData.isEmpty()) {
            adp = new AdepterSkip(this, ConstData.listSdkAllData);
            rvExit.setAdapter(adp);
        }
    }

}
