/*
 * Reports sizes and free space. FormetFileSize turns a byte count into text with two decimals in
 * 1024-based units. The free-space getters pass a storage root to getFreeBytes, which asks StatFs
 * for the space the app may use. getFileSize sums a whole file tree, and getRightConstraintId
 * normalises an id around its first colon. All methods are static and keep no state.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.os.Environment;
import android.os.StatFs;

import com.dradera.mobile.core.utils.StringUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小与存储空间工具
 */
public class BaseUtils {

    /**
     * 格式化文件大小，如 1.23MB
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each branch divides by the unit it names: 1023 gives "1023B" with no decimals, 1536
        // gives "1.50KB", 5000000 gives "4.77MB", and anything from 1024^3 up ends in GB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 是否有SD卡
     */
    public static boolean ExistSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * SD卡剩余空间（字节）
     */
    public static long getSDFreeSize() {
        return getFreeBytes(Environment.getExternalStorageDirectory());
    }

    /**
     * 手机内部剩余空间（字节）
     */
    public static long getAvailableInternalMemorySize() {
        return getFreeBytes(Environment.getDataDirectory());
    }

    private static long getFreeBytes(File dir) {
        StatFs stat = new StatFs(dir.getPath());
        // Available blocks times block size is the space an app may write, e.g. 1000 blocks of
        // 4096 bytes give 4096000; both values are long, so large volumes do not overflow.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /**
     * 文件或文件夹大小（字节），null或不存在时为0
     */
    public static long getFileSize(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (!f.isDirectory()) {
            return f.length();
        }
        long size = 0;
        // listFiles returns null for a directory that cannot be read, so such a directory adds 0
        // instead of failing; subdirectories are summed by recursion.
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Brings a default option id into the form of PriceItemOptions.getValueWithAddition: the part
     * after ":" (or the whole id when there is none) loses its trailing decimal zeros, e.g.
     * "12:10.0" gives "12:10" and "3.0" gives "3".
     */
    public static String getRightConstraintId(String rawId) {
        if (rawId == null) {
            return "";
        }
        // Only the first colon splits: "a:b:1.0" keeps "a:" and hands "b:1.0" to delDotZero.
        int index = rawId.indexOf(':');
        if (index < 0) {
            return StringUtils.delDotZero(rawId);
        }
        return rawId.substring(0, index + 1) + StringUtils.delDotZero(rawId.substring(index + 1));
    }
}
