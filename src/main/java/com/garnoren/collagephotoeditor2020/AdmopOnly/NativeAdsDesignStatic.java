/*
 * Inflates the placeholder layouts that CommonAds shows in an ad slot while a network ad is
 * requested. No data is bound and no click handler is set, so each method returns its layout as
 * inflated, with no parent.
 */
package com.garnoren.collagephotoeditor2020.AdmopOnly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnoren.collagephotoeditor2020.R;

public class NativeAdsDesignStatic {

    /**
     * Large placeholder, the counterpart of NativeAdsDesign.NativeAdsDesigns.
     */
    public View NativeAdsDesigns(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.our_native_ad_layout_02, null, false);

        final LinearLayout mAppInstallBg = convertView.findViewById(R.id.LL_MainAddArea1);
        final ImageView mImagePlaceholder = convertView.findViewById(R.id.fl_adplaceholder1);
        final ImageView linImg = convertView.findViewById(R.id.imageview);

        final TextView AddAppName = convertView.findViewById(R.id.AddAppName);
        final TextView txtSpon = convertView.findViewById(R.id.txtSpon);

        return convertView;
    }

    /**
     * Banner-sized placeholder, the one CommonAds.NativeBannerAdd120 shows.
     */
    public View NativeBannerAdsDesign(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.our_native_banner_ad_layout_02, null, false);

        final LinearLayout mAppInstallBg = convertView.findViewById(R.id.LL_MainAddArea1);
        final ImageView linImg = convertView.findViewById(R.id.imageview);


        final TextView AddAppName = convertView.findViewById(R.id.AddAppName);
        final TextView txtSpon = convertView.findViewById(R.id.txtSpon);

        return convertView;
    }

    /**
     * Returns the same view as the one-argument overload, and also hides the ImageView the caller
     * passes in. A null argument throws before the view is returned.
     */
    public View NativeBannerAdsDesign(final Context context, ImageView mImagePlaceholder) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.our_native_banner_ad_layout_02, null, false);

        mImagePlaceholder.setVisibility(View.GONE);
        final LinearLayout mAppInstallBg = convertView.findViewById(R.id.LL_MainAddArea1);
        final ImageView linImg = convertView.findViewById(R.id.imageview);
        final TextView AddAppName = convertView.findViewById(R.id.AddAppName);
        final TextView txtSpon = convertView.findViewById(R.id.txtSpon);

        return convertView;
    }

}
