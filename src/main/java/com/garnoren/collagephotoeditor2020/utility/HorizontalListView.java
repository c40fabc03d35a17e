/*
 * Shows an adapter's views side by side inside one scrolling row. It rebuilds the row on each
 * change the adapter reports, and offers the old views back to the adapter for reuse.
 */
package com.garnoren.collagephotoeditor2020.utility;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of an adapter's views. It builds the row again whenever the adapter
 * reports a change, and hands a tap on a view to the item click listener with its position (the
 * listener's parent argument is null, since this is not an AdapterView).
 */
public class HorizontalListView extends HorizontalScrollView {
    /**
     * The only direct child of the scroll view; every item view goes inside it, in a horizontal
     * row since that is the default orientation.
     */
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Only onChanged rebuilds the row; an invalidated adapter leaves the row as it is.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the old adapter's changes from rebuilding a row that now shows
        // the new one.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // The row is filled at once, without waiting for a change notification.
        fillRow();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Asks the adapter for every view again, handing it the old view at each position to reuse. */
    private void fillRow() {
        // The old views are collected before removeAllViews so they can still be offered as
        // convertView.
        View[] old = new View[row.getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = row.getChildAt(i);
        }
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // With 3 old views and 5 items, positions 0 to 2 get an old view and positions 3 and 4
            // get null.
            View view = adapter.getView(i, i < old.length ? old[i] : null, row);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, so the listener can be set before or after
                    // setAdapter.
                    if (onItemClickListener != null) {
                        // The item id is looked up at the moment of the tap.
                        onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                    }
                }
            });
            row.addView(view);
        }
    }
}
