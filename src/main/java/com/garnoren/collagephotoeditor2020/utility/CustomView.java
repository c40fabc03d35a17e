/*
 * Inflates custom_layout, shows the given bitmap in its imageview and returns the inflated view to
 * the caller. The activity and the display width are stored in fields while this runs.
 */
package com.garnoren.collagephotoeditor2020.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnoren.collagephotoeditor2020.R;

public class CustomView {
    Activity activity;
    int width;
    private ImageView imageview;

    public View Initiate(AppCompatActivity activity, Bitmap image) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the root's layout parameters are not applied until the caller
        // attaches the view.
        View view = inflater.inflate(R.layout.custom_layout, null, false);
        // The width of the default display in pixels, read at the time of the call.
        width = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        imageview = view.findViewById(R.id.imageview);
        imageview.setImageBitmap(image);
        return view;
    }
}
