/*
 * Shows every file in the image save folder as a grid item. Each file becomes a ModelCreation with
 * its name and path, and AdepterMyCreation displays the list. The activity is also that adapter's
 * delete listener. The empty state hides the grid, shows the no-image text and toasts. It appears
 * when the folder is missing, cannot be listed or is empty, and when the adapter reports that no
 * images remain. A native banner and an adaptive banner are loaded before the list is built.
 */
package com.garnoren.collagephotoeditor2020.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garnoren.collagephotoeditor2020.AdmopOnly.CommonAds;
import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.adapter.AdepterMyCreation;
import com.garnoren.collagephotoeditor2020.model.ModelCreation;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.OnItemDeleteClickListener;

import java.io.File;
import java.util.ArrayList;

public class ActivityMyCreation extends AppCompatActivity implements OnItemDeleteClickListener {
	private ImageView ivBack;
	private GridView gridCreation;
	private TextView tvNoImg;
	/**
	 * Stays null when the save folder does not exist, since it is created only inside the exists
	 * branch.
	 */
	private ArrayList<ModelCreation> listCreation;
	private AdepterMyCreation adp;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_creation);
		CommonAds.NativeBannerAdd120(ActivityMyCreation.this, findViewById(R.id.native_container));
		CommonAds.BannerADMOBAdaptive(ActivityMyCreation.this, findViewById(R.id.smallBannner));
		initView();
	}

	private void initView() {
		ivBack = findViewById(R.id.ivBack);
		gridCreation = findViewById(R.id.gridCreation);
		tvNoImg = findViewById(R.id.tvNoImg);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		// No filter on type or extension is applied, so any entry in the folder, subfolders
		// included, becomes a grid item.
		File imgFolder = new File(ConstData.ImgSavePath);
		if (imgFolder.exists()) {
			listCreation = new ArrayList<>();
			File[] files = imgFolder.listFiles();
			// listFiles returns null when the path isn't a directory or can't be read; that case
			// is treated the same as an empty folder.
			if (files == null || files.length == 0) {
				tvNoImg.setVisibility(View.VISIBLE);
				gridCreation.setVisibility(View.GONE);
				Toast.makeText(ActivityMyCreation.this, "No Image...!!", Toast.LENGTH_SHORT).show();
			} else {
				Log.d("Files", "Size: " + files.length);
				// Items keep the order listFiles returns, which the platform does not sort.
				for (int i = 0; i < files.length; i++) {
					Log.d("Files", "FileName:" + files[i].getName());
					Log.d("Files", "FilePath:" + files[i].getPath());
					ModelCreation modelCreation = new ModelCreation();
					modelCreation.setImgName(files[i].getName());
					modelCreation.setImgPath(files[i].getPath());
					listCreation.add(modelCreation);
				}
				// This activity is passed twice, as the Context and as the
				// OnItemDeleteClickListener that receives the remaining count.
				adp = new AdepterMyCreation(ActivityMyCreation.this, listCreation, ActivityMyCreation.this);
				gridCreation.setAdapter(adp);
			}
		} else {
			// The missing-folder case uses the same empty state as an empty folder.
			tvNoImg.setVisibility(View.VISIBLE);
			gridCreation.setVisibility(View.GONE);
			Toast.makeText(ActivityMyCreation.this, "No Image...!!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClickItem(int cursorPosition) {
		// The adapter reports how many images are left. Only 0 switches to the empty state; any
		// other value leaves the grid as is.
		if (cursorPosition == 0) {
			tvNoImg.setVisibility(View.VISIBLE);
			gridCreation.setVisibility(View.GONE);
			Toast.makeText(ActivityMyCreation.this, "No Image...!!", Toast.LENGTH_SHORT).show();
		}
	}
}
