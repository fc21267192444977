/*
 * Reads a whole asset file into a UTF-8 string, returning null on any IOException, such as a
 * missing file.
 */
package com.zalvonix.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 读出 assets 下的文本文件；读不到时为 null
     */
    public static String readAssets(Context context, String fileName) {
        // try-with-resources closes the stream on every path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("utf-8");
        } catch (IOException e) {
            return null;
        }
    }
}
