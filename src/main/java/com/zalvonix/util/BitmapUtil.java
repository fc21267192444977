/*
 * Decodes image files at reduced size. decodeInside picks a power-of-two sample from the file's
 * bounds, and decodeSquare builds on it to crop the center and scale to a square.
 */
package com.zalvonix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按目标尺寸缩小采样解码图片
 */
public class BitmapUtil {

    /**
     * 解码后图片不小于 width x height 的最小 2 的幂采样
     */
    public static Bitmap decodeInside(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // This first pass reads only the bounds, filling outWidth and outHeight.
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // A 4000x3000 file with a target of 1000x700 stops at 4, giving 1000x750. A non-positive
        // target keeps 1.
        while (width > 0 && height > 0
                && opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 居中裁成 size x size 的方图
     */
    public static Bitmap decodeSquare(String path, int size) {
        Bitmap src = decodeInside(path, size, size);
        if (src == null) {
            return null;
        }
        int side = Math.min(src.getWidth(), src.getHeight());
        // Crops the centered square of the shorter side: 1000x750 gives x 125, y 0 and side 750.
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, size, size, true);
    }
}
