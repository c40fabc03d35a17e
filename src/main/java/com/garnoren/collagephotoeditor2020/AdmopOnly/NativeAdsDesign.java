/*
 * Builds in-house promotion views from the shared list ConstData.listSdkAllData. Each method
 * copies that list into the arrayList field and shuffles the copy, so the shared list keeps its
 * order. It then fills a freshly inflated layout from the first entry: the app name, the
 * description, images loaded through Glide, and a click handler that passes the entry's package
 * name to ConstData.getApp. A null or empty list makes get(0) throw. The catch prints the error,
 * and the view comes back showing only the layout's own defaults.
 */
package com.garnoren.collagephotoeditor2020.AdmopOnly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.model.ModelSdk;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;

public class NativeAdsDesign {


    /**
     * Replaced on every call with a new shuffled copy, and only index 0 is read.
     */
    ArrayList<ModelSdk> arrayList;

    public View NativeAdsDesigns(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout attributes on the root are not applied here; the
        // caller attaches the view.
        View convertView = inflater.inflate(R.layout.our_native_ad_layout_01, null, false);
        arrayList = new ArrayList<>();
        if (ConstData.listSdkAllData != null && !ConstData.listSdkAllData.isEmpty()) {
            arrayList.addAll(ConstData.listSdkAllData);
        }
        // With one entry the shuffle changes nothing. With three, each call shows any one of them
        // with a one-in-three chance.
        Collections.shuffle(arrayList);

        final LinearLayout mAppInstallBg = convertView.findViewById(R.id.LL_MainAddArea1);
        final ImageView mImagePlaceholder = convertView.findViewById(R.id.fl_adplaceholder1);
        final ImageView linImg = convertView.findViewById(R.id.imageview);
        final TextView txtMessage = convertView.findViewById(R.id.txtMessage);
        final TextView txtClose = convertView.findViewById(R.id.txtClose);
        final TextView AddAppName = convertView.findViewById(R.id.AddAppName);
        final TextView txtSpon = convertView.findViewById(R.id.txtSpon);

        try {
            AddAppName.setText(arrayList.get(0).getAppName());
            // An empty description leaves the layout's default message. A null one throws, and the
            // catch then skips the images and the click handler.
            if (!arrayList.get(0).getShortDiscription().equalsIgnoreCase("")) {
                txtMessage.setText(arrayList.get(0).getShortDiscription());
            }

            // The same drawable serves as placeholder while loading and as the error image, so the
            // slot never shows a broken image.
            Glide.with(context).asBitmap().load(arrayList.get(0).getPromoBanner())
                    .apply(new RequestOptions().
                            placeholder(R.drawable.img_promo).
                            error(R.drawable.img_promo))
                    .into(mImagePlaceholder);

            // An empty primary logo falls back to the plain logo. Any non-empty value is loaded as
            // it is.
            if (arrayList.get(0).getPrimaryLogos().equals("")) {
                Glide.with(context).asBitmap().load(arrayList.get(0).getLogo())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                        .into(linImg);
            } else {
                Glide.with(context).asBitmap().load(arrayList.get(0).getPrimaryLogos())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                        .into(linImg);
            }

            // Taken now, so a later call on the same instance, which replaces the arrayList
            // field, does not change the package this view opens.
            final String packageName = arrayList.get(0).getPackageName();
            mAppInstallBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstData.getApp(context, packageName);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Banner-sized variant: it has no promo image, and it sets the description even when empty.
     */
    public View NativeBannerAdsDesign(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.our_native_banner_ad_layout_01, null, false);
        arrayList = new ArrayList<>();
        if (ConstData.listSdkAllData != null && !ConstData.listSdkAllData.isEmpty()) {
            arrayList.addAll(ConstData.listSdkAllData);
        }
        Collections.shuffle(arrayList);

        final LinearLayout mAppInstallBg = convertView.findViewById(R.id.LL_MainAddArea1);
        final ImageView linImg = convertView.findViewById(R.id.imageview);
        final TextView txtMessage = convertView.findViewById(R.id.txtMessage);
        final TextView txtClose = convertView.findViewById(R.id.txtClose);
        final TextView AddAppName = convertView.findViewById(R.id.AddAppName);
        final TextView txtSpon = convertView.findViewById(R.id.txtSpon);

        try {
            AddAppName.setText(arrayList.get(0).getAppName());
            txtMessage.setText(arrayList.get(0).getShortDiscription());

            // The primary logo is used only when it ends in .png or .jpg, case-sensitive. For
            // example, a .webp or .PNG URL, or an empty string, falls back to getLogo. Only this
            // branch also shows the launcher icon on error.
            if (arrayList.get(0).getPrimaryLogos().endsWith(".png") || arrayList.get(0).getPrimaryLogos().endsWith(".jpg")) {
                Glide.with(context).asBitmap().load(arrayList.get(0).getPrimaryLogos())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                        .into(linImg);
            } else {
                Glide.with(context).asBitmap().load(arrayList.get(0).getLogo())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher))
                        .into(linImg);
            }

            final String packageName = arrayList.get(0).getPackageName();
            mAppInstallBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstData.getApp(context, packageName);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

}
