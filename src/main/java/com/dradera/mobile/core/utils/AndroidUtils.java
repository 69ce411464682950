/*
 * Static helpers with no shared state, each used on its own. Most catch their failures and return
 * a neutral value: an empty string, 0 or null. The intent helpers hand work to other apps, and
 * runOnUiThreadSafety posts work to an activity's UI thread while skipping activities that are
 * finishing.
 */
package com.dradera.mobile.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.DecimalFormat;

/**
 * 系统相关工具
 */
public class AndroidUtils {

    /**
     * 当前版本名
     */
    public static String getCurrentAppVersionName(Context context) {
        // Looks up this app's own package; NameNotFoundException gives "".
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 当前版本号
     */
    public static int getCurrentAppVersionCode(Context context) {
        // Same lookup as for the version name; 0 on failure.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 设备标识（ANDROID_ID），取不到时返回""
     */
    public static String getDeviceId(Context context) {
        try {
            // ANDROID_ID can come back null; that, and any exception, yields "".
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 渠道号：manifest中application的meta-data UMENG_CHANNEL，形如 appId_market
     */
    public static String getUmengChannelCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the application declares no meta-data. get is used instead of
            // getString because getString returns null when the stored value is an Integer.
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                // aapt stores an all-digit value as a number
                return String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only logged; the method then returns "".
            YLog.i(context, "no channel: " + e.getMessage());
        }
        return "";
    }

    public static String toURLEncoded(String str) {
        // null gives ""; otherwise the string is form-encoded in UTF-8, so "a b&c" becomes
        // "a+b%26c".
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 在UI线程执行，界面已关闭时不执行
     */
    public static void runOnUiThreadSafety(final Activity activity, final Runnable runnable) {
        // The finishing check is made when this is called; the posted runnable runs later without
        // checking again.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
        // posts it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions from the runnable are logged, not rethrown.
                try {
                    runnable.run();
                } catch (Exception e) {
                    YLog.i(activity, "runOnUiThreadSafety: " + e);
                }
            }
        });
    }

    /**
     * 用其他应用打开本地pdf
     */
    public static void openLocalPdf(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent names the file by a file: URI with the PDF MIME type; NEW_TASK is always
        // added, so any Context works.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 字节写入 外部存储/dir/name，失败返回null
     */
    public static File byte2File(byte[] data, String dir, String name) {
        FileOutputStream out = null;
        try {
            // dir is appended to the storage path as text, so it needs a leading separator:
            // "/docs" gives the storage directory followed by /docs.
            File folder = new File(Environment.getExternalStorageDirectory() + dir);
            if (!folder.exists()) {
                // The result of mkdirs is not checked; if it fails, the FileOutputStream
                // constructor throws and the method returns null.
                folder.mkdirs();
            }
            File file = new File(folder, name);
            // An existing file of that name is truncated and overwritten.
            out = new FileOutputStream(file);
            out.write(data);
            // finally still closes the stream before the caller gets the file.
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    // A close failure is ignored and does not change the returned file.
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 最多保留两位小数，去掉末尾的0，如 12.50 → "12.5"，100.0 → "100"
     */
    public static String formatDouble(double value) {
        // DecimalFormat rounds HALF_EVEN and uses the default locale's symbols, so the separator
        // can be a comma, as in "12,5".
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * Toast.makeText needs a thread with a Looper; from background threads, go through
     * runOnUiThreadSafety.
     */
    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
