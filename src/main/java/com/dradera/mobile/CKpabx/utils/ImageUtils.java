/*
 * Image helpers for uploads: one decodes a local image and re-encodes it as JPEG bytes, the other
 * takes the last path segment as a file name.
 */
package com.dradera.mobile.CKpabx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 图片处理工具类
 */
public class ImageUtils {

    /**
     * Reads the image at a local path or a content:// / file:// URI and returns it encoded as
     * JPEG, or null when it cannot be read.
     */
    public static byte[] getDiskBitmapByte(Context context, String imageUri) {
        InputStream in = null;
        try {
            // Ids with these schemes are opened through the ContentResolver; anything else is
            // treated as a plain filesystem path.
            if (imageUri.startsWith("content://") || imageUri.startsWith("file://")) {
                in = context.getContentResolver().openInputStream(Uri.parse(imageUri));
            } else {
                in = new FileInputStream(imageUri);
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 80 on a 0-100 scale, and every source format is re-encoded as JPEG. recycle
            // frees the decoded pixels once the bytes have been taken.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            bitmap.recycle();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 文件名（路径最后一段），如 /sdcard/a/b.jpg 得到 b.jpg
     */
    public static String getFileSuffixName(String imageUri) {
        if (imageUri == null) {
            return "";
        }
        // With no '/', lastIndexOf gives -1, so the whole string is returned; a trailing '/' gives
        // an empty name.
        return imageUri.substring(imageUri.lastIndexOf('/') + 1);
    }
}
