/*
 * Callback that receives the count of images left after a delete.
 */
package com.garnoren.collagephotoeditor2020.utility;

/**
 * Told by AdepterMyCreation after an image is deleted, with the number of images left.
 */
public interface OnItemDeleteClickListener {
    void onClickItem(int count);
}
