/*
 * Callback that receives the tapped colour's position.
 */
package com.garnoren.collagephotoeditor2020.utility;

/**
 * Told by AdepterColor which colour was tapped, as an index into its list.
 */
public interface OnColorItemClickListener {
    void onClickColor(int position);
}
