/*
 * Shows the shared selected image, lets the user pick an effect from a horizontal list of 18
 * entries, and applies the choice to the preview ImageView. On confirm, it snapshots the frame
 * holding that preview into the shared static ConstData bitmaps and closes.
 * ConstData.SelectedImageBitmap is the image handed in and handed back, and CompareBitmap is kept
 * pointing at the same bitmap. Effects only ever change the view, so nothing in ConstData changes
 * until the check button is pressed.
 */
package com.garnoren.collagephotoeditor2020.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnoren.collagephotoeditor2020.AdmopOnly.CommonAds;
import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.adapter.EffectAdapter;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.Effects;
import com.garnoren.collagephotoeditor2020.utility.HorizontalListView;

import java.util.ArrayList;

public class ActivityEffect extends AppCompatActivity implements View.OnClickListener {
    ArrayList<Integer> effectList=new ArrayList<>();
    private ImageView ivBack,ivCheck,ivSelectedImg, imageview;
    private FrameLayout fmImage;
    private EffectAdapter effectAdapter;
    HorizontalListView hlv_effect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        initView();
    }

    private void initView() {
        // CompareBitmap starts as the same bitmap as SelectedImageBitmap, so ivSelectedImg shows
        // the image as it entered this screen while effects are drawn only onto imageview.
        ConstData.CompareBitmap=ConstData.SelectedImageBitmap;
        hlv_effect=findViewById(R.id.hlvEffect);
        ivBack=findViewById(R.id.ivBack);
        ivCheck=findViewById(R.id.ivCheck);
        ivSelectedImg=findViewById(R.id.ivSelectedImg);
        imageview=findViewById(R.id.imageview);
        fmImage=findViewById(R.id.fmImage);

        ivSelectedImg.setImageBitmap(ConstData.CompareBitmap);
        imageview.setImageBitmap(ConstData.SelectedImageBitmap);
        ivSelectedImg.setImageBitmap(ConstData.CompareBitmap);

        //banner add 120
        FrameLayout add_layout = findViewById(R.id.native_container);
        CommonAds.NativeBannerAdd120(this,add_layout);

        // small banner add
        FrameLayout smallBanner = findViewById(R.id.smallBannner);
        CommonAds.BannerADMOBAdaptive(ActivityEffect.this, smallBanner);

        ivBack.setOnClickListener(this);
        ivCheck.setOnClickListener(this);


        setEffectList();
    }

    /**
     * The list items are just the indices 0 to 17, and the click handler chooses the effect purely
     * from the clicked position.
     */
    private void setEffectList() {
        for (int i=0;i<18;i++){
            effectList.add(i);
        }
        effectAdapter = new EffectAdapter(this, effectList);
        hlv_effect.setAdapter(effectAdapter);
        hlv_effect.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The adapter is told the new selection first and then notified, so the
                // highlighted item redraws before the effect is applied.
                effectAdapter.selectedPosition(position);
                effectAdapter.notifyDataSetChanged();
              // Position 0 applies no effect, and every other position calls one fixed Effects
              // method. The index and the method number do not always match: for example, position
              // 3 calls applyEffect22 and position 8 calls applyEffect21.
              if(position==0){
                  Effects.applyEffectNone(imageview);
              } else if(position==1){
                  Effects.applyEffect1(imageview);
              }else if(position==2){
                  Effects.applyEffect2(imageview);
              }else if(position==3){
                  Effects.applyEffect22(imageview);
              }else if(position==4){
                  Effects.applyEffect4(imageview);
              }else if(position==5){
                  Effects.applyEffect5(imageview);
              }else if(position==6){
                  Effects.applyEffect6(imageview);
              }else if(position==7){
                  Effects.applyEffect7(imageview);
              }else if(position==8){
                  Effects.applyEffect21(imageview);
              }else if(position==9){
                  Effects.applyEffect9(imageview);
              } else if(position==10){
                  Effects.applyEffect10(imageview);
              }else if(position==11){
                  Effects.applyEffect20(imageview);
              }else if(position==12){
                  Effects.applyEffect12(imageview);
              }else if(position==13){
                  Effects.applyEffect19(imageview);
              }else if(position==14){
                  Effects.applyEffect14(imageview);
              }else if(position==15){
                  Effects.applyEffect15(imageview);
              }else if(position==16){
                  Effects.applyEffect16(imageview);
              }else if(position==17){
                  Effects.applyEffect17(imageview);
              }else if(position==18){
                  Effects.applyEffect18(imageview);
              }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Back leaves ConstData untouched, so the shared bitmap keeps the image as it was
                // before any effect.
                onBackPressed();
                break;
            case R.id.ivCheck:
                // The snapshot is taken from fmImage at its current laid-out width and height, so
                // it captures whatever the frame shows, including the effect on imageview.
                fmImage.setDrawingCacheEnabled(true);
                fmImage.buildDrawingCache();
                ConstData.SelectedImageBitmap = ConstData.viewToBitmap(fmImage, fmImage.getWidth(), fmImage.getHeight());
                // CompareBitmap is moved to the new result so it stays equal to
                // SelectedImageBitmap after this screen closes.
                ConstData.CompareBitmap=ConstData.SelectedImageBitmap;
                finish();
        }
    }
}
