/*
 * Static helpers to measure and clear the app cache. getExternalCacheDir always returns null, so
 * only the internal cache directory from getCacheDir holds real data. delCacheDataAll and
 * getCacheFileSize both pass that null to BaseUtils.getFileSize along with the internal directory.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * App缓存的一些帮助方法
 */
public final class CacheUtils {
    private CacheUtils() {

    }

    /**
     * 外部缓存目录，当前不使用，始终返回null
     */
    public static File getExternalCacheDir(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && !Environment.isExternalStorageRemovable()) {
        }
        return null;
    }

    /**
     * 清除缓存
     */
    public static void delCacheDataAll(Context context) {
        File cacheFile = CacheUtils.getExternalCacheDir(context);
        // Deletion is skipped when the measured size is not positive.
        long leng = BaseUtils.getFileSize(cacheFile);
        if (leng > 0) {
            delCacheData(cacheFile);
        }
        cacheFile = CacheUtils.getCacheDir(context);
        leng = BaseUtils.getFileSize(cacheFile);
        if (leng > 0) {
            delCacheData(cacheFile);
        }

    }

    /**
     * 获得缓存总大小
     */
    public static long getCacheFileSize(Context context) {
        return BaseUtils.getFileSize(getExternalCacheDir(context)) + BaseUtils.getFileSize(getCacheDir(context));
    }

    /**
     * Recursive delete: a file or empty directory is deleted directly. A non-empty directory has
     * each child cleared and then deleted, but the directory itself remains. Example: for
     * cache/a/b.txt, b.txt and then a are removed, and cache stays.
     */
    public static void delCacheData(File file) {
        if (file != null) {
            if (file.isFile() || file.list().length == 0) {
                Log.e("An", "清除缓存:" + file.delete() + " 文件名:" + file.getName());
            } else {
                File files[] = file.listFiles();
                for (File f : files) {
                    delCacheData(f);// 递归调用
                    // Deletes the child once its own contents are gone; for a plain file this
                    // second delete does nothing.
                    f.delete();
                }
            }
        }
    }

    /**
     * Check if the OS version provides an external cache dir (FROYO and later).
     */
    public static boolean hasExternalCacheDir() {
        // FROYO is API level 8.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * 应用内部缓存目录
     */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
