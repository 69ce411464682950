/*
 * Drives an in-app upgrade. showUpgradeDialog stores the VersionDetail and shows the prompt. The
 * dialog's right button opens a progress notification and calls download, which fetches the APK on
 * a new thread, writes it in saveApk and hands it to instanApk for the system installer. The
 * worker thread never touches views: it records progress and errors in shared fields (dlCount,
 * maxLength, maxSize, errmsg, responseCode) and posts message codes to handler. The handler then
 * updates the dialog for forced upgrades or the notification otherwise. showUpgradeDialog must run
 * before any download, because download reads info.Url.
 */
package com.dradera.mobile.CKpabx.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.base.DraderaApplication;
import com.dradera.mobile.CKpabx.dialog.UpgradeDialog;
import com.dradera.mobile.CKpabx.interfaces.IBtnListener;
import com.dradera.mobile.CKpabx.response.VersionDetail;
import com.dradera.mobile.core.utils.AndroidUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description: app更新
 */
@SuppressLint("HandlerLeak")
public class AppUpdateUtils {

    /**
     * Message codes posted from the download thread to handler. They only need to differ from each
     * other.
     */
    private final int UPDATE_VIEW = 0;//更新ui
    private final int UPDATE_ERROR = 1;//错误
    private final int FINISH = 2;//完成都是进度为100%
    /**
     * Number of bytes read per loop iteration in saveApk.
     */
    private final int CACHE_SIZE = 2048;//缓存
    /**
     * Minimum milliseconds between two progress messages, so the UI is refreshed at most about
     * twice per second however fast data arrives.
     */
    private final int UPVIEW_TIME = 500;//ui界面频繁刷新控制
    private final int TIMEOUT = 50000;//网络请求超时 50s
    private final int RESPONSE_SUCCESS_CODE = 200;//响应成功
    private final String FILE_NAME = "dradera_ap.apk";//文件名

    /**
     * Set by showUpgradeDialog. download reads Url from it, and so does the error toast.
     */
    private VersionDetail info;//版本信息
    private Activity mContext;
    private RemoteViews remoteView;//notification 的view
    private NotificationManager mnotiManager;//notification 管理
    private Notification noti;//notification
    /**
     * Holds a non-200 HTTP status from download for the error toast. It stays 0 for exceptions and
     * storage errors.
     */
    private int responseCode;//错误返回码
    /**
     * Extra detail for the error toast. Only the storage check sets it, so other failures show an
     * empty detail.
     */
    private String errmsg = "";
    private Dialog qzsjDialog;//强制升级dialog
    private boolean isQZSJ;//是否是强制升级
    private UpgradeDialog mUpdateDialog;//升级dialog
    private Dialog upgradeDialog;//升级dialog

    /**
     * Readable form of maxLength, computed on the download thread and used in the notification
     * text.
     */
    private String maxSize;//总体大小
    private int maxLength;//总长度;

    /**
     * Written by the download thread and read by handler, so each UPDATE_VIEW message shows the
     * count at the moment it is handled.
     */
    private long dlCount;//已经下载长度

    /**
     * The dialog and its button behavior are built once here, and the caller's dismiss listener is
     * attached to that dialog.
     */
    public AppUpdateUtils(Activity mContext, DialogInterface.OnDismissListener listener) {
        this.mContext = mContext;
        mUpdateDialog = new UpgradeDialog(mContext);
        mUpdateDialog.setOnDismissListener(listener);
        mUpdateDialog.setIBtnListener(new IBtnListener() {
            @Override
            public void left() {
                // Cancel is ignored for forced upgrades, which leaves the prompt on screen.
                if (!isQZSJ)
                    mUpdateDialog.dismiss();
            }

            @Override
            public void rigth() {
                // A fresh notification at 0% is built before downloading, because updateView
                // writes into remoteView, noti and mnotiManager and needs them set.
                showNotification(0, "0");
                // A forced upgrade keeps the dialog open so its progress bar shows the download.
                // Otherwise progress appears only in the notification.
                if (isQZSJ) {
                    mUpdateDialog.setTitle(R.string.update_new_version);
                    mUpdateDialog.forcedUpdate();
                } else {
                    mUpdateDialog.dismiss();
                }

                download();
            }
        });
    }


    /**
     * 是否更新
     *
     * @param versionCode
     * @return
     */
    public static boolean isUpgate(int versionCode) {
        // Strict comparison: a remote code of 12 against an installed 11 means an upgrade, while
        // equal codes do not.
        int curVersionCode = AndroidUtils.getCurrentAppVersionCode(DraderaApplication.CONTEXT);
        return versionCode > curVersionCode;
    }

    /**
     * 升级dialog
     */
    public void showUpgradeDialog(VersionDetail info) {
        this.info = info;
        isQZSJ = info.ForcedUpdate;
        // Forced upgrades cannot be cancelled by an outside touch or by the back key.
        mUpdateDialog.setCancelable(!isQZSJ);
        mUpdateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the first back press, so the dialog stays up for forced
                // upgrades. Repeated key events fall through with false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return isQZSJ;
                }

                return false;
            }
        });
        // Fills the message template with version name, file size and release notes from the
        // server data.
        mUpdateDialog.setMsg(mContext.getString(R.string.find_new_version_template_text, info.VersionName, info.FileSize, info.VersionInfo));
        mUpdateDialog.show();
    }

    @SuppressWarnings("deprecation")
    protected void download() {
        // 需要下载
        new Thread(new Runnable() {

            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(info.Url);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    // This local shadows the field, so the field is written explicitly below for
                    // the error toast.
                    int responseCode = conn.getResponseCode();
                    if (responseCode == RESPONSE_SUCCESS_CODE) {
                        // Total size in bytes from the Content-Length header. It drives both the
                        // space check and the progress percentage.
                        maxLength = conn.getContentLength();
                        maxSize = BaseUtils.FormetFileSize(maxLength);
                        // The free space must exceed twice the file size: a 20,000,000-byte APK
                        // needs more than 40,000,000 bytes free. External storage is tried first,
                        // then the app's internal cache directory.
                        if (BaseUtils.ExistSDCard() && BaseUtils.getSDFreeSize() > maxLength * 2) {
                            // 外存足够（要求文件大小的2倍）
                            saveApk(conn, true, new File(Environment.getExternalStorageDirectory(), "/" + FILE_NAME));
                        } else if (BaseUtils.getAvailableInternalMemorySize() > maxLength * 2) {
                            // 内存足够（要求文件大小的2倍）
                            saveApk(conn, false, new File(mContext.getCacheDir(), "/" + FILE_NAME));
                        } else {
                            errmsg = ",存储空间不足!";
                            handler.sendEmptyMessage(UPDATE_ERROR);
                        }
                    } else {
                        AppUpdateUtils.this.responseCode = responseCode;
                        handler.sendEmptyMessage(UPDATE_ERROR);
                    }

                } catch (Exception e) {
                    // Any thrown failure, including errors from saveApk and the install step it
                    // calls, is reported through UPDATE_ERROR.
                    e.printStackTrace();
                    handler.sendEmptyMessage(UPDATE_ERROR);
                } finally {
                    if (conn != null) {
                        // Runs after saveApk has read and closed the stream, or after a failure.
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Runs on the download thread: it streams the response body into file, then starts
     * installation. isSaveSD records whether the file is on external storage, which decides in
     * instanApk whether permissions must be relaxed.
     */
    protected void saveApk(HttpURLConnection conn, boolean isSaveSD, File file) throws IOException {

        InputStream is = conn.getInputStream();
        BufferedOutputStream accessFile = new BufferedOutputStream(new FileOutputStream(file));

        byte[] buffer = new byte[CACHE_SIZE];
        long curTime = System.currentTimeMillis();
        int len = -1;
        // Reset so that a second download counts progress from zero.
        dlCount = 0;
        try {
            while ((len = is.read(buffer)) != -1) {
                dlCount += len;
                accessFile.write(buffer, 0, len);
                long endTime = System.currentTimeMillis();
                // A progress message is sent only when at least UPVIEW_TIME ms have passed since
                // the last one, so the final chunk may not produce a 100% update.
                if (endTime - curTime >= UPVIEW_TIME) {
                    curTime = endTime;
                    handler.sendEmptyMessage(UPDATE_VIEW);
                }
            }
        } finally {
            // Both streams are closed even if reading or writing throws. The exception then
            // propagates to download's catch block.
            accessFile.close();
            is.close();
        }
        Log.e("An", "下载完成,提示安装");

        // Reached only after the whole body has been written without error.
        instanApk(file, isSaveSD);
        if (qzsjDialog != null && isQZSJ) {
            qzsjDialog.dismiss();
            handler.sendEmptyMessageDelayed(FINISH, 500);
        }
    }

    /**
     * Created with the no-argument Handler constructor, so messages are handled on the looper of
     * the thread that constructs this object, and that thread must have one.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_VIEW:
                    if (isQZSJ) {
                        // dlCount is a long, so dlCount * 100 cannot overflow an int: 512,000 of
                        // 2,048,000 bytes gives 25.
                        mUpdateDialog.setProgress((int) ((dlCount * 100) / maxLength));
                    } else {
                        updateView((int) ((dlCount * 100) / maxLength), BaseUtils.FormetFileSize(dlCount) + "/" + maxSize);
                    }
                    break;
                case UPDATE_ERROR:
                    if (mnotiManager != null) {
                        // Removes the progress notification before the failure is reported.
                        mnotiManager.cancelAll();
                    }
                    if (qzsjDialog != null) {
                        qzsjDialog.dismiss();
                    }
                    if (isQZSJ) {
                        mUpdateDialog.setError("下载失败");
                    }
                    // The toast shows the storage detail, the download URL and the HTTP status,
                    // which is 0 when none was recorded.
                    Toast.makeText(mContext, "下载失败:" + errmsg + " 下载地址:" + AppUpdateUtils.this.info.Url + " 错误码:" + responseCode, Toast.LENGTH_LONG).show();
                    break;
                case FINISH:
                    break;
            }
        };
    };

    /**
     * Reuses the notification built by showNotification under id 0 and replaces it with the new
     * progress values.
     */
    private void updateView(int progressInt, String progressText) {
        remoteView.setProgressBar(R.id.pb, 100, progressInt, false);
        remoteView.setTextViewText(R.id.tv_progress, progressText);
        noti.contentView = remoteView;
        mnotiManager.notify(0, noti);
    }

    /**
     * Clears the progress notification, then asks the system package installer to open the APK.
     */
    private void instanApk(File file, boolean isSaveSD) {

        if (mnotiManager != null) {
            mnotiManager.cancelAll();
        }

        // Files in the app's cache directory are private to the app, so they are made
        // world-readable with chmod 644 for the installer. Files on external storage skip this
        // step.
        if (!isSaveSD) {
            // 修改文件权限，使安装程序可读取
            String[] cmd = {"chmod", "644", file.toString()};
            try {
                Runtime.getRuntime().exec(cmd);
            } catch (Exception e) {
                Toast.makeText(mContext, "安装失败,请使用SD卡安装应用!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                // If the permission change cannot be run, installation is abandoned and the intent
                // is never sent.
                return;
            }
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A plain file Uri combined with the APK MIME type routes the file to the package
        // installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        mContext.startActivityForResult(intent, 0);
    }

    /**
     * Always starts from a clean state: earlier notifications are cancelled and the views rebuilt.
     * It is called once per download, before any updateView.
     */
    protected void showNotification(int intProgress, String textProgress) {

        if (mnotiManager != null) {
            mnotiManager.cancelAll();
            mnotiManager = null;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setTicker(DraderaApplication.CONTEXT.getString(R.string.app_name) + "下载");
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);

        Intent intent = new Intent(Intent.ACTION_DELETE);
        PendingIntent pi = PendingIntent.getActivity(mContext, 0, intent, 0);
        builder.setContentIntent(pi);

        noti = builder.build();
        // Marks the notification as ongoing so it cannot be swiped away during the download.
        noti.flags = Notification.FLAG_ONGOING_EVENT;

        remoteView = new RemoteViews(DraderaApplication.CONTEXT.getPackageName(), R.layout.notification_appupgrade);

        remoteView.setTextViewText(R.id.tv_progress, textProgress);
        remoteView.setProgressBar(R.id.pb, 100, intProgress, false);
        noti.contentView = remoteView;

        mnotiManager = (NotificationManager) DraderaApplication.CONTEXT.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is shared with updateView, so later progress updates replace this same
        // notification.
        mnotiManager.cancel(0);
        mnotiManager.notify(0, noti);
    }
}
