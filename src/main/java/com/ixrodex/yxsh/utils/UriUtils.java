/*
 * Turns a Uri into a readable file path in up to three steps. A file Uri returns its own path.
 * Otherwise the media store's data column is queried. When that gives no usable path, the content
 * is copied into the cache directory. Lookup errors are only logged through FileLogger; a failed
 * copy returns null.
 */
package com.ixrodex.yxsh.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    /**
     * Uri 转文件路径。content Uri 先查媒体库的 _data 列，查不到时把内容复制到缓存目录再返回那个路径。
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Try-with-resources closes the cursor; query may return null, which the check below
        // handles.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path is used only if that file exists on disk; a stale entry falls through to
                // copying.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            FileLogger.error("UriUtils  " + e.getMessage());
        }
        // Creates a new file on each call, named from the current time; nothing here deletes it
        // afterwards.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getPath();
        } catch (Exception e) {
            FileLogger.error("UriUtils  " + e.getMessage());
            // Any failure while copying, including a null input stream, ends here with null.
            return null;
        }
    }
}
