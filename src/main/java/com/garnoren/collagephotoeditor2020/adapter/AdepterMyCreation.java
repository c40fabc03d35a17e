/*
 * Backs a list or grid of saved images, each row showing one ModelCreation's file plus an action
 * panel with delete, share and set-as-wallpaper buttons that the add and close icons show and
 * hide. Delete asks for confirmation, removes the file and the list entry, refreshes, and tells
 * OnItemDeleteClickListener how many images remain. Share hands the file to other apps through a
 * FileProvider, and wallpaper decodes the file and applies it. The list is kept by reference, so
 * removals here also change the caller's list.
 */
package com.garnoren.collagephotoeditor2020.adapter;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.model.ModelCreation;
import com.garnoren.collagephotoeditor2020.utility.OnItemDeleteClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AdepterMyCreation extends BaseAdapter {

    private ArrayList<ModelCreation> listCreation;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private OnItemDeleteClickListener onItemDeleteClickListener;

    public AdepterMyCreation(Context mContext, ArrayList<ModelCreation> listCreation, OnItemDeleteClickListener onItemDeleteClickListener) {
        this.mContext = mContext;
        this.listCreation = listCreation;
        this.onItemDeleteClickListener = onItemDeleteClickListener;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        if (listCreation != null) {
            return listCreation.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: every call inflates a new row, so each row begins with its
        // panel and icons in the layout's default visibility.
        View itemView = layoutInflater.inflate(R.layout.layout_adp_creation, null);
        ImageView ivCreation = itemView.findViewById(R.id.ivCreation);
        ImageView ivAdd = itemView.findViewById(R.id.ivAdd);
        ImageView ivClose = itemView.findViewById(R.id.ivClose);
        LinearLayout llDelete = itemView.findViewById(R.id.llDelete);
        LinearLayout llShare = itemView.findViewById(R.id.llShare);
        LinearLayout llWallpaper = itemView.findViewById(R.id.llWallpaper);
        LinearLayout llMain = itemView.findViewById(R.id.llMain);
        // Loads the image straight from the file path stored in the model.
        ivCreation.setImageURI(Uri.fromFile(new File(listCreation.get(position).getImgPath())));

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the add icon for the close icon and reveals the action panel; the close
                // handler below reverses exactly these three changes.
                ivClose.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.GONE);
                llMain.setVisibility(View.VISIBLE);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClose.setVisibility(View.GONE);
                llMain.setVisibility(View.GONE);
                ivAdd.setVisibility(View.VISIBLE);
            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgDelete(listCreation.get(position).getImgPath(), position);
            }
        });

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImg(mContext, listCreation.get(position).getImgPath());
            }
        });

        llWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setWallpaper(mContext, listCreation.get(position).getImgPath());
            }
        });

        return itemView;
    }

    private void setWallpaper(Context mContext, String imgPath) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
        try {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded; only an
            // IOException from the wallpaper manager reaches the error toast.
            wallpaperManager.setBitmap(BitmapFactory.decodeFile(imgPath));
            Toast.makeText(mContext, "Set Wallpaper", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(mContext, "Something is wrong..!!", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareImg(Context mContext, String imgPath) {
        File imgFile = new File(imgPath);

        Intent intent = new Intent(Intent.ACTION_SEND);

        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        // The shared text carries the app name from resources plus a fixed line after it.
        intent.putExtra(Intent.EXTRA_TEXT, "\nCreated By :" + mContext.getResources().getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=com.garnoren.collagephotoeditor2020");
        // The authority string must match a FileProvider declared in the manifest, and the file
        // must sit under one of its configured paths, otherwise getUriForFile throws
        // IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(mContext, "com.garnoren.collagephotoeditor2020.provider", imgFile));
        // The chooser lets the user pick the target app each time.
        mContext.startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    private void imgDelete(String filePath, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Are you sure You want delete this?");
        // The file is touched only after the user confirms with the positive button.
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                File mFile = new File(filePath);
                // If the file no longer exists, the dialog just closes and the list keeps its
                // entry.
                if (mFile.exists()) {
                    if (mFile.delete()) {
                        System.out.println("file Deleted :" + filePath);
                        // remove shifts every later row down by one. The listener is then told how
                        // many images are left.
                        listCreation.remove(pos);
                        notifyDataSetChanged();
                        onItemDeleteClickListener.onClickItem(listCreation.size());
                    } else {
                        // A failed delete leaves both the file and the list entry in place.
                        Toast.makeText(mContext, "Something is Wrong...!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
