/*
 * Measures and clears the app's cache directories, combining an external and an internal location.
 * Sizes come from BaseUtils.getFileSize, and deletion walks directories recursively through
 * delCacheData.
 */
package com.dradera.mobile.CKpabx.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Description:缓存工具类
 */
public final class CacheUtils {

	private CacheUtils() {
	};

	public static File getExternalCacheDir(Context context) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& !Environment.isExternalStorageRemovable()) {
		}
		return null;
	}

	/**
	 * 清空缓存数据
	 * 
	 * @param context
	 */
	public static void delCacheDataAll(Context context) {
		File cacheFile = getExternalCacheDir(context);
		long leng = BaseUtils.getFileSize(cacheFile);
		// Deletion runs only when the measured size is positive.
		if (leng > 0)
			delCacheData(cacheFile);

		cacheFile = getCacheDir(context);
		if (BaseUtils.getFileSize(cacheFile) > 0)
			delCacheData(cacheFile);
	}

	/**
	 * 获取缓存文件大小
	 * 
	 * @param context
	 * @return
	 */
	public static long getCacheFileSize(Context context) {

		return BaseUtils.getFileSize(getExternalCacheDir(context))
				+ BaseUtils.getFileSize(getCacheDir(context));
	}

	/**
	 * 删除缓存数据
	 * 
	 * @param file
	 */
	public static void delCacheData(File file) {
		// Null means there is nothing to clear.
		if (file == null)
			return;

		// A plain file, or an empty directory, is deleted directly, and the result is logged.
		if (file.isFile() || file.list().length == 0) {
			Log.e("An", "清除缓存:" + file.delete() + " 文件名:" + file.getName());
			return;
		}

		// Children are cleared before each subdirectory is deleted, because File.delete fails on a
		// non-empty directory. A non-empty starting directory is kept and only its contents are
		// removed.
		for (File f : file.listFiles()) {
			delCacheData(f);// 递归的方式删除文件夹
			f.delete();// 删除目录本身
		}
	}

	public static boolean hasExternalCacheDir() {
		// True on API level 8 and above.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	public static File getCacheDir(Context context) {
		return context.getCacheDir();
	}
}
