/*
 * Callback that receives the tapped background's index.
 */
package com.garnoren.collagephotoeditor2020.utility;

/**
 * Told by AdepterBg which background was tapped, as an index into ConstData.imgBGList.
 */
public interface OnClickBgListImg {
    void onClickedImg(int isSelectedImg);
}
