/*
 * Image helpers: QR code rendering, thumbnail scaling, JPEG encoding, base64 decoding and saving
 * to the system gallery. saveBitmapToGallery and downloadAndSaveImage both go through insertImage,
 * which creates a MediaStore entry and writes the JPEG into it. The first runs on the caller's
 * thread. The second does its download or decoding on a new thread and posts only the toast
 * through AppContainer.post.
 */
package com.ixrodex.yxsh.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixrodex.cloudcity.AppContainer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class BitmapUtil {

    /**
     * 生成二维码，失败返回 null
     */
    public static Bitmap createQrCode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The margin is counted in QR modules; 1 leaves a thin white border.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // Encoding exceptions and invalid arguments both end in null, never in a partial
            // bitmap.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row, so (x, y) sits at y * width + x. A 200 by 200
                    // code fills a 40,000-entry array.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            FileLogger.error("createQrCode  " + e.getMessage());
            return null;
        }
    }

    /**
     * 微信分享缩略图：按比例缩到宽不超过 300px
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        int maxWidth = 300;
        // Bitmaps 300px wide or narrower are returned as they are, not copied.
        if (bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        // Multiplying before dividing keeps integer precision: 1200x800 becomes 300x200, and
        // 1000x333 becomes 300x99.
        int height = bitmap.getHeight() * maxWidth / bitmap.getWidth();
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 85 of 100, used for the shared thumbnail's bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /**
     * 解码 base64 图片，可带 "data:image/png;base64," 前缀，失败返回 null
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            // Everything up to and including the first comma is dropped. Without a comma, indexOf
            // gives -1, so the whole string is decoded. Bytes that are valid base64 but not an
            // image make decodeByteArray return null.
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap captureView(View view) {
        return AppUtils.captureView(view);
    }

    /**
     * 保存到系统相册，结果 toast 提示
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        boolean saved = insertImage(context, bitmap);
        Toast.makeText(context, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }

    private static boolean insertImage(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + TimeUtil.getNowCompact() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The gallery entry is created before any bytes are written. A null Uri means no entry was
        // made, so nothing is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream on both success and failure. The result is
        // compress's own success flag.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            FileLogger.error("saveBitmapToGallery  " + e.getMessage());
            return false;
        }
    }

    /**
     * 网页里的图片保存到相册：http 地址在后台线程下载，否则当作 base64 解码
     */
    public static void downloadAndSaveImage(final Context context, final String image) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // The "http" prefix also covers https addresses. Null and anything else go to
                // base64 decoding, which returns null for null input and so leads to the failure
                // toast.
                if (image != null && image.startsWith("http")) {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(image).openConnection();
                        try (InputStream in = conn.getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            conn.disconnect();
                        }
                    } catch (Exception e) {
                        FileLogger.error("downloadAndSaveImage  " + e.getMessage());
                    }
                } else {
                    bitmap = decodeBase64Bitmap(image);
                }
                // A failed download leaves bitmap null, so insertImage returns false and the toast
                // reports failure.
                final boolean saved = insertImage(context, bitmap);
                // Only the toast is posted through AppContainer.post; the download and the gallery
                // write stay on this background thread.
                AppContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
