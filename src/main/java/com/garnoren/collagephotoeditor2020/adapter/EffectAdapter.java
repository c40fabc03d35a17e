/*
 * Builds a grid or list of filter thumbnails, each showing ConstData.SelectedImageBitmap with one
 * effect from Effects applied for its position, and marks one row as selected. Only the size of
 * frameList affects which rows are drawn; its values feed getItem and getItemId but not the
 * drawing. The caller moves the check mark through selectedPosition and then has to redraw the
 * list, because the adapter does not notify by itself.
 */
package com.garnoren.collagephotoeditor2020.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garnoren.collagephotoeditor2020.R;
import com.garnoren.collagephotoeditor2020.utility.ConstData;
import com.garnoren.collagephotoeditor2020.utility.Effects;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {
    /**
     * Starts at 0, so the first row shows the check mark until selectedPosition is called.
     */
    int selectedPosition;
    int width;
    Activity act;
    ArrayList<Integer> frameList;

    public EffectAdapter(Activity activity, ArrayList<Integer> list) {
        act = activity;
        frameList = list;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) act
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        width = act.getResources().getDisplayMetrics().widthPixels;

        final ViewHolder holder;
        // Reuses the row when convertView is given; the ViewHolder kept in its tag saves repeated
        // findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_effect, null);

            holder = new ViewHolder();
            holder.effect_thumb = convertView.findViewById(R.id.effect_thumb);
            holder.llCheck = convertView.findViewById(R.id.llCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row starts from the same shared bitmap, so all thumbnails preview the current
        // image.
        holder.effect_thumb.setImageBitmap(ConstData.SelectedImageBitmap);

        if (selectedPosition == position) {
            holder.llCheck.setVisibility(View.VISIBLE);
        } else {
            holder.llCheck.setVisibility(View.GONE);
        }

        // Positions 0 to 18 each map to one Effects method, and the order does not follow the
        // method numbers: position 3 uses applyEffect22 and position 8 uses applyEffect21. A
        // position of 19 or more gets no effect call.
        if (position == 0) {
            Effects.applyEffectNone(holder.effect_thumb);
        } else if (position == 1) {
            Effects.applyEffect1(holder.effect_thumb);
        } else if (position == 2) {
            Effects.applyEffect2(holder.effect_thumb);
        } else if (position == 3) {
            Effects.applyEffect22(holder.effect_thumb);
        } else if (position == 4) {
            Effects.applyEffect4(holder.effect_thumb);
        } else if (position == 5) {
            Effects.applyEffect5(holder.effect_thumb);
        } else if (position == 6) {
            Effects.applyEffect6(holder.effect_thumb);
        } else if (position == 7) {
            Effects.applyEffect7(holder.effect_thumb);
        } else if (position == 8) {
            Effects.applyEffect21(holder.effect_thumb);
        } else if (position == 9) {
            Effects.applyEffect9(holder.effect_thumb);
        }else if (position == 10) {
            Effects.applyEffect10(holder.effect_thumb);
        }else if (position == 11) {
            Effects.applyEffect20(holder.effect_thumb);
        }else if (position == 12) {
            Effects.applyEffect12(holder.effect_thumb);
        }else if (position == 13) {
            Effects.applyEffect19(holder.effect_thumb);
        }else if (position == 14) {
            Effects.applyEffect14(holder.effect_thumb);
        }else if (position == 15) {
            Effects.applyEffect15(holder.effect_thumb);
        }else if (position == 16) {
            Effects.applyEffect16(holder.effect_thumb);
        }else if (position == 17) {
            Effects.applyEffect17(holder.effect_thumb);
        }else if (position == 18) {
            Effects.applyEffect18(holder.effect_thumb);
        }
        // Asks the VM to run garbage collection after each row is built; the runtime may ignore
        // the request.
        System.gc();

        return convertView;
    }

    @Override
    public int getCount() {
        return frameList.size();
    }

    @Override
    public Object getItem(int position) {
        return frameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the index of the first equal value, so duplicates share an id: for a list of 5,
        // 7, 5, position 2 gives id 0.
        return frameList.indexOf(getItem(position));
    }

    public int selectedPosition(int pos) {
        // Returns the value just stored.
        return selectedPosition = pos;
    }

    private class ViewHolder {
        ImageView effect_thumb;
        LinearLayout llCheck;
    }

}
