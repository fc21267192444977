/*
 * Turns a Uri into a local file path. A file Uri answers its own path. Any other Uri is queried
 * for the media data column, and the Uri's path is the fallback when the cursor has no row.
 */
package com.zalvonix.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 转本地文件路径
 */
public class UriUtil {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor on every path out of the block, including the
        // returns inside it.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            // A failing query, such as a missing column making getColumnIndexOrThrow throw, yields
            // null rather than the fallback path.
            return null;
        }
        return uri.getPath();
    }
}
