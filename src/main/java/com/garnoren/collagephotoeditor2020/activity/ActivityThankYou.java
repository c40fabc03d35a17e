/*
 * Shows the thank-you layout, then posts a 2000 ms delayed task on the main looper. That task
 * calls finishAffinity, which closes this screen and every screen below it in the task.
 */
package com.garnoren.collagephotoeditor2020.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garnoren.collagephotoeditor2020.R;

/**
 * Last screen of the exit flow: shows a thank-you, then closes every screen of the app.
 */
public class ActivityThankYou extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thank_you);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				finishAffinity();
			}
		}, 2000);
	}
}
