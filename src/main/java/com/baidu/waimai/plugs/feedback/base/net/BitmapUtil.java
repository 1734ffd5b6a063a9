package com.baidu.waimai.plugs.feedback.base.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    private static final int JPEG_QUALITY = 90;

    /**
     * Decodes the photo at path scaled down by powers of two, keeping its proportions, until its
     * JPEG is under limit bytes; null when it can't be decoded.
     */
    public static Bitmap getUploadImage(String path, int limit) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        for (options.inSampleSize = 1; ; options.inSampleSize *= 2) {
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            if (out.size() < limit) {
                return bitmap;
            }
            bitmap.recycle();
        }
    }

    /**
     * Writes the bitmap to path as JPEG; returns the path, or "" on failure.
     */
    public static String writeToFile(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out) ? path : "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
