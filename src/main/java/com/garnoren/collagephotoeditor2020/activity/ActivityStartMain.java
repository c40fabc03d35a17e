/*
 * The editor keeps its photo in the static ConstData.SelectedImageBitmap and its background as an
 * index in ConstData. Other screens change both while this one is hidden. onResume therefore
 * redraws the photo and background from them on every return. The colour and font rows report taps
 * by position into the same string arrays given to their adapters. Text, colour and font go
 * straight onto tvText. saveImage renders the whole flEditor frame as drawn and writes it as a new
 * PNG.
 */
package com.garnoren.collagephotoeditor2020.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.adapter.AdepterColor;
import com.garnoren.collagephotoeditor2020.adapter.AdepterFont;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.CustomView;
import com.garnoren.collagephotoeditor2020.utility.OnColorItemClickListener;
import com.garnoren.collagephotoeditor2020.utility.OnFontItemClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The editor: a photo from the gallery over a chosen background, with effects and a line of text,
 * saved as an image into ConstData.ImgSavePath.
 */
public class ActivityStartMain extends AppCompatActivity implements View.OnClickListener, OnColorItemClickListener, OnFontItemClickListener {
	/**
	 * Request code for the gallery pick, matched in onActivityResult.
	 */
	private static final int PICK_IMAGE = 1;
	private FrameLayout flEditor, flPhoto;
	private ImageView ivBg;
	private TextView tvText;
	private EditText etText;
	private String[] listColor, listFont;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_main);
		// Each visit starts a new picture; a screen made again (after rotation) keeps its photo.
		if (savedInstanceState == null) {
			ConstData.SelectedImageBitmap = null;
		}
		flEditor = findViewById(R.id.flEditor);
		flPhoto = findViewById(R.id.flPhoto);
		ivBg = findViewById(R.id.ivBg);
		tvText = findViewById(R.id.tvText);
		etText = findViewById(R.id.etText);
		// Each entry has to be a colour string that Color.parseColor accepts, such as "#FF0000".
		listColor = getResources().getStringArray(R.array.text_colors);
		// Entries are asset paths passed to Typeface.createFromAsset.
		listFont = getResources().getStringArray(R.array.text_fonts);
		RecyclerView rvColor = findViewById(R.id.rvColor);
		rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvColor.setAdapter(new AdepterColor(this, listColor, this));
		RecyclerView rvFont = findViewById(R.id.rvFont);
		rvFont.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvFont.setAdapter(new AdepterFont(this, listFont, this));
		// All five buttons share the onClick switch below.
		for (int id : new int[]{R.id.btnPhoto, R.id.btnBg, R.id.btnEffect, R.id.btnText, R.id.btnSave}) {
			findViewById(id).setOnClickListener(this);
		}
	}

	/**
	 * Shows the chosen background and the current photo, which ActivitySelectBG and ActivityEffect
	 * change while this screen is hidden.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// isSelectedBgImg is an index into imgBGList, so it has to stay inside that array.
		ivBg.setImageResource(ConstData.imgBGList[ConstData.isSelectedBgImg]);
		// Clearing first stops a second photo view being stacked on the old one at every resume.
		flPhoto.removeAllViews();
		if (ConstData.SelectedImageBitmap != null) {
			flPhoto.addView(new CustomView().Initiate(this, ConstData.SelectedImageBitmap));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnPhoto:
				// The chosen image comes back to onActivityResult under PICK_IMAGE.
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
				break;
			case R.id.btnBg:
				// The background chosen there is applied by onResume when this screen comes back.
				startActivity(new Intent(this, ActivitySelectBG.class));
				break;
			case R.id.btnEffect:
				// Effects work on the stored photo, so the effect screen opens only after one is
				// chosen.
				if (ConstData.SelectedImageBitmap == null) {
					Toast.makeText(this, "Choose a photo first", Toast.LENGTH_SHORT).show();
				} else {
					startActivity(new Intent(this, ActivityEffect.class));
				}
				break;
			case R.id.btnText:
				if (ConstData.isEmpty(etText)) {
					Toast.makeText(this, "Enter some text", Toast.LENGTH_SHORT).show();
				} else {
					// Copied once per tap; later edits to etText do not show until Text is tapped
					// again.
					tvText.setText(etText.getText().toString());
				}
				break;
			case R.id.btnSave:
				saveImage();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result with no uri leaves the current photo as it was.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
			// try-with-resources closes the stream whether the decode succeeds or not.
			try (InputStream in = getContentResolver().openInputStream(data.getData())) {
				// Not drawn here: onActivityResult runs before onResume, which then adds the new
				// photo to flPhoto.
				ConstData.SelectedImageBitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				Toast.makeText(this, "Something is wrong..!!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClickColor(int position) {
		// position comes from AdepterColor, which was given this same array.
		tvText.setTextColor(Color.parseColor(listColor[position]));
	}

	@Override
	public void onClickFont(int position) {
		// A new Typeface is created from the asset on every tap.
		tvText.setTypeface(Typeface.createFromAsset(getAssets(), listFont[position]));
	}

	private void saveImage() {
		// Uses the frame's current on-screen size, so a 1080 by 1080 frame gives a 1080 by 1080
		// image, text and background included.
		Bitmap bitmap = ConstData.viewToBitmap(flEditor, flEditor.getWidth(), flEditor.getHeight());
		File folder = new File(ConstData.ImgSavePath);
		// Creates any missing folders and leaves an existing folder as it is.
		folder.mkdirs();
		try {
			// createTempFile puts random digits between "IMG_" and ".png", so each save gets a new
			// name and never overwrites an earlier image.
			File file = File.createTempFile("IMG_", ".png", folder);
			try (FileOutputStream out = new FileOutputStream(file)) {
				// PNG is lossless, so the quality value 100 does not change the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			Toast.makeText(this, "Image Saved..!!", Toast.LENGTH_SHORT).show();
			// This screen is not finished, so Back from ActivityMyCreation returns to the editor.
			startActivity(new Intent(this, ActivityMyCreation.class));
		} catch (IOException e) {
			Toast.makeText(this, "Something is wrong..!!", Toast.LENGTH_SHORT).show();
		}
	}
}
