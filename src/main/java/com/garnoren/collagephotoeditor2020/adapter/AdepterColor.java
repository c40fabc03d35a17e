/*
 * Lists color swatches from an array of color strings and reports the tapped swatch's index to
 * OnColorItemClickListener. Each bind parses the string at that position and paints the item
 * image's background with it. The click target is the whole item layout, not just the swatch.
 */
package com.garnoren.collagephotoeditor2020.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.OnColorItemClickListener;

public class AdepterColor extends RecyclerView.Adapter<AdepterColor.RecyclerViewHolder> {

    private Context mContext;
    /**
     * Strings in a form Color.parseColor accepts, such as "#FF0000" or "#80FF0000"; a string in an
     * unknown format throws IllegalArgumentException while the row is bound.
     */
    private String[] listColor;
    private OnColorItemClickListener onColorItemClickListener;

    public AdepterColor(Context mContext, String[] listColor, OnColorItemClickListener onColorItemClickListener) {
        this.mContext = mContext;
        this.listColor = listColor;
        this.onColorItemClickListener = onColorItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adp_color, parent, false);
        // Runs once per newly created row view; rebinding a recycled row does not repeat it.
        ConstData.setFadeAnimation(view);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.ivColor.setBackgroundColor(Color.parseColor(listColor[position]));
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the index, not the parsed color value, so the receiver resolves the color
                // from its own copy of the list.
                onColorItemClickListener.onClickColor(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listColor.length;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView ivColor;
        LinearLayout llMain;

        RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            ivColor = itemView.findViewById(R.id.ivColor);
            llMain = itemView.findViewById(R.id.llMain);
        }
    }
}
