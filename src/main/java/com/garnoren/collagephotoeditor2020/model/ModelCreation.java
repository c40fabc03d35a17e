/*
 * A plain holder filled through setters; both fields stay null until set.
 */
package com.garnoren.collagephotoeditor2020.model;

/**
 * One saved image of My Creation: its file name and path.
 */
public class ModelCreation {
    private String imgName;
    private String imgPath;

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
