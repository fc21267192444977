/*
 * Plain holder for an image file path and a thumbnail path; only the image path has a setter, so
 * the thumbnail path stays null.
 */
package com.zalvonix.apparel.frg.pic;

/**
 * 选中的一张本地图片；缩略图路径为空时显示原图
 */
public class ImageItem {
    private String imagePath;
    private String thumbnailPath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }
}
