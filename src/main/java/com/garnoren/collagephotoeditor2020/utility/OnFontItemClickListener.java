/*
 * Callback that receives the tapped font's position.
 */
package com.garnoren.collagephotoeditor2020.utility;

/**
 * Told by AdepterFont which font was tapped, as an index into its list.
 */
public interface OnFontItemClickListener {
    void onClickFont(int position);
}
