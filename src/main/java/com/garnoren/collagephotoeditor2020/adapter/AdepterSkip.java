/*
 * Shows a list of other apps built from ModelSdk entries, each with a logo loaded by Glide and a
 * scrolling name, and hands a row's package name to ConstData.getApp when the row is tapped. The
 * list is held by reference, and a null list yields zero rows.
 */
package com.garnoren.collagephotoeditor2020.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.model.ModelSdk;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdepterSkip extends RecyclerView.Adapter<AdepterSkip.RecyclerViewHolder> {

    private Context mContext;
    private ArrayList<ModelSdk> mArrayList;

    public AdepterSkip(Context mContext, ArrayList<ModelSdk> mArrayList) {
        this.mArrayList = mArrayList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adp_skip, parent, false);
        // Runs once per created row, as in the other adapters here; rebinds skip it.
        ConstData.setFadeAnimation(view);
        return new RecyclerViewHolder(view);
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView ImgPopularTheme;
        TextView txtAppName;
        LinearLayout LL_Main;

        RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ImgPopularTheme = itemView.findViewById(R.id.ImgPopularTheme);
            txtAppName = itemView.findViewById(R.id.txtAppName);
            LL_Main = itemView.findViewById(R.id.LL_Main);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // A marquee only scrolls while the TextView is selected, so setSelected(true) is what
        // starts a long name moving.
        holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.txtAppName.setSelected(true);
        // Picks the image source by the logo string's suffix: "a.png" loads the logo itself, while
        // "a.gif" or a string with no image suffix falls back to getPrimaryLogos(). The check is
        // case sensitive, so "a.PNG" also falls back.
        if (mArrayList.get(position).getLogo().endsWith(".jpg") || mArrayList.get(position).getLogo().endsWith(".png") || mArrayList.get(position).getLogo().endsWith(".webp")) {
            Glide.with(mContext).asBitmap().load(mArrayList.get(position).getLogo()).into(holder.ImgPopularTheme);
        } else {
            Glide.with(mContext).asBitmap().load(mArrayList.get(position).getPrimaryLogos()).into(holder.ImgPopularTheme);
        }

        holder.txtAppName.setText(mArrayList.get(position).getAppName());
        holder.LL_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the context along with the package name of the row that was bound at this
                // position.
                ConstData.getApp(mContext, mArrayList.get(position).getPackageName());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mArrayList != null) {
            return mArrayList.size();
        } else {
            return 0;
        }
    }

}
