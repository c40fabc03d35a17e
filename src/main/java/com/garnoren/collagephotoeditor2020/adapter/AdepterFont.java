/*
 * Previews fonts by drawing each item's text view in a typeface loaded from the app's assets, one
 * per path in the given array, and reports the tapped index to OnFontItemClickListener. The stored
 * context is needed because the asset manager comes from it. The array length sets the item count.
 */
package com.garnoren.collagephotoeditor2020.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.OnFontItemClickListener;

public class AdepterFont extends RecyclerView.Adapter<AdepterFont.RecyclerViewHolder> {

    private Context mContext;
    /**
     * Paths relative to the assets folder; a path with no matching asset makes
     * Typeface.createFromAsset throw while the row is bound.
     */
    private String[] listFont;
    private OnFontItemClickListener onFontItemClickListener;

    public AdepterFont(Context mContext, String[] listFont, OnFontItemClickListener onFontItemClickListener) {
        this.mContext = mContext;
        this.listFont = listFont;
        this.onFontItemClickListener = onFontItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adp_font, parent, false);
        // Runs once per created row, not on rebinds of recycled rows.
        ConstData.setFadeAnimation(view);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // A new Typeface is built on every bind, including rebinds of recycled rows, because
        // nothing caches it between rows.
        holder.tvFont.setTypeface(Typeface.createFromAsset(mContext.getAssets(), listFont[position]));
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position only; the chosen path stays in listFont for the receiver to
                // read.
                onFontItemClickListener.onClickFont(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listFont.length;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvFont;
        LinearLayout llMain;

        RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFont = itemView.findViewById(R.id.tvFont);
            llMain = itemView.findViewById(R.id.llMain);
        }
    }
}
