/*
 * Lists background images from ConstData.imgBGList in a two-column grid with banner ads. When one
 * is tapped, the chosen int goes into the static ConstData.isSelectedBgImg, a toast confirms it
 * and the screen closes through onBackPressed. The choice travels only through that static field,
 * not through a result Intent.
 */
package com.garnoren.collagephotoeditor2020.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.AdmopOnly.CommonAds;
import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.adapter.AdepterBg;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.OnClickBgListImg;

public class ActivitySelectBG extends AppCompatActivity implements View.OnClickListener, OnClickBgListImg {
	private ImageView ivBack;
	private RecyclerView rvBg;
	private AdepterBg adp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_select_bg);
		initView();
	}

	private void initView() {
		CommonAds.NativeBannerAdd120(ActivitySelectBG.this, findViewById(R.id.native_container));
		CommonAds.BannerADMOBAdaptive(ActivitySelectBG.this, findViewById(R.id.smallBannner));
		ivBack = findViewById(R.id.ivBack);
		rvBg = findViewById(R.id.rvBg);
		// Two columns per row.
		rvBg.setLayoutManager(new GridLayoutManager(ActivitySelectBG.this, 2));
		// The activity serves as both the Context and the OnClickBgListImg callback that receives
		// the tapped value.
		adp=new AdepterBg(ActivitySelectBG.this,ConstData.imgBGList,ActivitySelectBG.this);
		rvBg.setAdapter(adp);
		ivBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivBack) {
			onBackPressed();
		}
	}

	@Override
	public void onClickedImg(int isSelectedImg) {
		// Each pick overwrites the previous value, and it is stored before onBackPressed closes
		// the screen.
		ConstData.isSelectedBgImg=isSelectedImg;
		Toast.makeText(ActivitySelectBG.this, "Background Select..!!", Toast.LENGTH_SHORT).show();
		onBackPressed();
	}
}
