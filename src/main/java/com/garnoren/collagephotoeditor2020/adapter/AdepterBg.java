/*
 * Shows a scrolling row of background images, one per drawable resource id in the given array, and
 * reports a tapped row's position to the OnClickBgListImg callback. The array is held by reference
 * and its length is the item count, so it must not be null. The callback maps the position back to
 * whichever background it stands for.
 */
package com.garnoren.collagephotoeditor2020.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.OnClickBgListImg;

public class AdepterBg extends RecyclerView.Adapter<AdepterBg.RecyclerViewHolder> {

    private Context mContext;
    /**
     * Drawable resource ids in display order; an index here equals the adapter position.
     */
    private int[] BgImgList;
    private OnClickBgListImg onClickBgListImg;

    public AdepterBg(Context mContext, int[] BgImgList, OnClickBgListImg onClickBgListImg) {
        this.mContext = mContext;
        this.BgImgList = BgImgList;
        this.onClickBgListImg = onClickBgListImg;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adp_bg, parent, false);
        // Runs only when a new row view is created, not on each rebind, so recycled rows skip it.
        ConstData.setFadeAnimation(view);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.ivBg.setImageResource(BgImgList[position]);

        holder.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index, not the resource id, so the listener has to look the image up
                // itself.
                onClickBgListImg.onClickedImg(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return BgImgList.length;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBg;

        RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.ivBg);
        }
    }
}
