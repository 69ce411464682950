/*
 * Runs an in-app upgrade from prompt to installer. showUpgradeDialog stores the VersionDetail and
 * shows the UpgradeDialog; its right button posts a progress notification and calls download,
 * which works on a new thread. download picks SD card or internal cache by free space, and saveApk
 * streams the file, posting UPDATE_VIEW to handler at most every 500 ms, then opens the package
 * installer. handler runs on the looper of the thread that built this object and updates either
 * the forced-update dialog or the notification. dlCount, maxLength, errmsg and responseCode are
 * written by the download thread and read by handler.
 */
package com.dradera.mobile.CKzgrs.utils;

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

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.base.DraderaApplication;
import com.dradera.mobile.CKzgrs.dialog.UpgradeDialog;
import com.dradera.mobile.CKzgrs.interfaces.IBtnListener;
import com.dradera.mobile.CKzgrs.response.VersionDetail;
import com.dradera.mobile.core.utils.AndroidUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App升级帮助工具
 */
@SuppressLint("HandlerLeak")
public class AppUpdateUtils {

  private RemoteViews remoteView;
  private Notification noti;
  private NotificationManager mnotiManager;
  private UpgradeDialog mUpdateDialog;
  /**
   * Bytes written so far; saveApk resets it to 0 and handler divides it by maxLength for a
   * percentage.
   */
  private long dlCount;
  /*apk升级信息*/
  private VersionDetail info;
  /*apk升级对话框*/
  private Dialog upgradeDialog;
  /*apk强制升级对话框*/
  private Dialog qzsjDialog;
  /**
   * Content length from the response, set before saving starts; it is the divisor in handler's
   * percentage.
   */
  private int maxLength;
  private String maxSize;
  private boolean isQZSJ;
  private final int UPDATE_VIEW = 0;
  private final int UPDATE_ERROR = 1;
  private final int FINISH = 2;
  /**
   * 2048-byte read buffer.
   */
  private final int CACHE_SIZE = 1024 * 2;
  /**
   * Minimum gap in ms between progress messages.
   */
  private final int UPVIEW_TIME = 500;
  /**
   * 50 s for both connect and read on the download.
   */
  private final int TIMEOUT = 50000;
  private final int RESPONSE_SUCCESS_CODE = 200;
  private final String FILE_NAME = "dradera_ap.apk";
  /**
   * Extra text inserted into the failure toast; only the low-space branch sets it.
   */
  private String errmsg = "";
  /**
   * Status of a non-200 download reply, shown in the failure toast; it stays 0 if none was
   * recorded.
   */
  private int responseCode;
  /*调取apk升级界面的activity*/
  private Activity mContext;

  public AppUpdateUtils(Activity context, DialogInterface.OnDismissListener onDismissListener) {
    mContext = context;
    mUpdateDialog = new UpgradeDialog(context);
    mUpdateDialog.setOnDismissListener(onDismissListener);
    mUpdateDialog.setIBtnListener(new IBtnListener() {
      // In a forced update the left button does nothing, so the dialog cannot be closed by it.
      @Override
      public void left() {
        if (!isQZSJ) {
          mUpdateDialog.dismiss();
        }
      }

      @Override
      public void rigth() {
        // Called before download so that remoteView, noti and mnotiManager exist before updateView
        // is first reached.
        showNotification(0, "0");
        if (isQZSJ) {
          // A forced update keeps the dialog open and switches it to show progress; otherwise the
          // dialog closes and progress moves to the notification.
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
   * 显示升级对话框
   */
  public void showUpgradeDialog(VersionDetail info) {
    // Must run before the right button is tapped, because download reads info.Url.
    this.info = info;
    isQZSJ = info.ForcedUpdate;
    mUpdateDialog.setCancelable(!isQZSJ);
    mUpdateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the first Back press during a forced update; for optional
        // updates the key passes through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
          return isQZSJ;
        }
        return false;
      }
    });
    mUpdateDialog.setMsg(
            mContext.getString(R.string.find_new_version_template_text, info.VersionName, info.FileSize,
                    info.VersionInfo));
    mUpdateDialog.show();
  }

  protected void download() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        HttpURLConnection conn = null;
        try {
          URL url = new URL(info.Url);
          conn = (HttpURLConnection) url.openConnection();
          conn.setConnectTimeout(TIMEOUT);
          conn.setReadTimeout(TIMEOUT);
          // This local shadows the field; it is copied to the field only on a non-200 reply.
          int responseCode = conn.getResponseCode();
          if (responseCode == RESPONSE_SUCCESS_CODE) {
            maxLength = conn.getContentLength();
            maxSize = BaseUtils.FormetFileSize(maxLength);
            // Needs more than twice the content length free; for example, a 20 MB package needs
            // over 40 MB on the SD card, or else over 40 MB of internal space.
            if (BaseUtils.ExistSDCard() && BaseUtils.getSDFreeSize() > (maxLength * 2)) {
              // 保存到SD卡内
              saveApk(conn, true, new File(Environment.getExternalStorageDirectory(), "/" + FILE_NAME));
            } else if (BaseUtils.getAvailableInternalMemorySize() > (maxLength * 2)) {
              // 保存到手机
              saveApk(conn, false, new File(mContext.getCacheDir(), "/" + FILE_NAME));
            } else {
              // 手机空间不足
              errmsg = ",存储空间不足!";
              handler.sendEmptyMessage(UPDATE_ERROR);
            }
          } else {
            // 下载异常
            AppUpdateUtils.this.responseCode = responseCode;
            handler.sendEmptyMessage(UPDATE_ERROR);
          }

        } catch (Exception e) {
          e.printStackTrace();
          handler.sendEmptyMessage(UPDATE_ERROR);
        } finally {
          // Disconnects only after saveApk has finished reading, because saveApk runs inside this
          // try.
          if (conn != null) {
            conn.disconnect();
          }
        }
      }
    }).start();
  }

  private Handler handler = new Handler() {
    public void handleMessage(Message msg) {

      // 获得信息进度画显示
      switch (msg.what) {
        case UPDATE_VIEW:
          if (isQZSJ) {
            // Example: dlCount 512000 with maxLength 2048000 gives 25.
            mUpdateDialog.setProgress((int) (dlCount * 100 / maxLength));
          } else {
            // The text reads downloaded size over total size, both formatted by
            // BaseUtils.FormetFileSize.
            updateView((int) (dlCount * 100 / maxLength),
                    BaseUtils.FormetFileSize(dlCount) + "/" + maxSize);
          }
          break;
        case UPDATE_ERROR:
          // On error the notification is removed and a forced-update dialog is switched to its
          // error state before the toast shows the URL and code.
          if (mnotiManager != null) {
            mnotiManager.cancelAll();
          }
          if (qzsjDialog != null) {
            qzsjDialog.dismiss();
          }
          if (isQZSJ) {
            mUpdateDialog.setError("下载失败");
          }
          Toast.makeText(mContext, "下载失败:" + errmsg + " 下载地址:"
                          + info.Url
                          + " 错误码:" + AppUpdateUtils.this.responseCode,
                  Toast.LENGTH_LONG).show();
          break;
      }

    }

    ;
  };

    /*
         * 保存apk文件
         */

  protected void saveApk(HttpURLConnection conn, boolean isSaveSD, File file) throws IOException {
    // Runs on the download thread; the caller keeps ownership of conn and disconnects it after
    // this returns.
    InputStream is = conn.getInputStream();
    BufferedOutputStream accessFile = new BufferedOutputStream(new FileOutputStream(file));
    byte[] buffer = new byte[CACHE_SIZE];
    long curTime = System.currentTimeMillis();
    long endTime = 0;
    int len;
    dlCount = 0;
    try {
      while ((len = is.read(buffer)) != -1) {
        dlCount += len;// 获得下载多少数据,增加循环值
        accessFile.write(buffer, 0, len);
        // Throttles messages: a download that finishes within 500 ms posts no UPDATE_VIEW at all.
        if ((endTime = System.currentTimeMillis()) - curTime >= UPVIEW_TIME) {
          curTime = endTime;// 重置时间值
          handler.sendEmptyMessage(UPDATE_VIEW);// 通知视图更新
        }
      }
    } finally {
      // Both streams close even if a read or write fails; the exception still reaches download's
      // catch.
      accessFile.close();
      is.close();
    }
    Log.e("An", "下载完成,提示安装");
    // The installer starts only after the output stream is closed, so the file is complete on
    // disk.
    instanApk(file, isSaveSD);
    if (qzsjDialog != null && isQZSJ) {
      qzsjDialog.dismiss();
      handler.sendEmptyMessageDelayed(FINISH, 500);
    }
  }

  /*
         * 视图更新，升级广播更新
         */

  private void updateView(int progressInt, String progressText) {
    // Requires showNotification to have run; reusing id 0 replaces the same notification in place.
    remoteView.setProgressBar(R.id.pb, 100, progressInt, false);
    remoteView.setTextViewText(R.id.tv_progress, progressText);
    noti.contentView = remoteView;
    // 显示提示
    mnotiManager.notify(0, noti);

  }


    /*
         * 获取权限且安装apk
         */

  private void instanApk(File file, boolean isSaveSD) {
    // Removes the progress notification before the installer opens.
    if (mnotiManager != null) {
      mnotiManager.cancelAll();
    }
    // 保存在内部缓存目录时需修改文件权限，安装程序才能读取
    if (!isSaveSD) {
      try {
        file.setReadable(true, false);
      } catch (Exception e) {
        Toast.makeText(mContext, "安装失败,请使用SD卡安装应用!", Toast.LENGTH_LONG).show();
        e.printStackTrace();
        return;
      }
    }
    // 安装apk
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.addCategory(Intent.CATEGORY_DEFAULT);

    // A file URI plus the package-archive MIME type routes the intent to the system installer;
    // request code 0.
    intent.setDataAndType(Uri.fromFile(file),
            "application/vnd.android.package-archive");
    mContext.startActivityForResult(intent, 0);
  }

  protected void showNotification(int intProgress, String textProgress) {
    // Any earlier notification is cancelled and its manager reference dropped before a fresh one
    // is built.
    if (mnotiManager != null) {
      mnotiManager.cancelAll();
      mnotiManager = null;
    }
    NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);

    builder.setTicker(DraderaApplication.CONTEXT.getString(R.string.app_name) + "下载");
    builder.setSmallIcon(R.drawable.ic_launcher);
    builder.setWhen(System.currentTimeMillis());
    builder.setAutoCancel(true);
    builder.setContentIntent(PendingIntent.getActivity(mContext, 0,
            new Intent(Intent.ACTION_DELETE), 0));
    noti = builder.build();
    // Assigning flags replaces the auto-cancel bit set through the builder, leaving only
    // FLAG_ONGOING_EVENT.
    noti.flags = Notification.FLAG_ONGOING_EVENT;
    remoteView = new RemoteViews(DraderaApplication.CONTEXT.getPackageName(),
            R.layout.notification_appupgrade);
    remoteView.setTextViewText(R.id.tv_progress, textProgress);
    remoteView.setProgressBar(R.id.pb, 100, intProgress, false);
    noti.contentView = remoteView;
    mnotiManager = (NotificationManager) DraderaApplication.CONTEXT.getSystemService(Context.NOTIFICATION_SERVICE);
    // Id 0 is shared with updateView, so later progress updates replace this notification.
    mnotiManager.cancel(0);
    mnotiManager.notify(0, noti);
  }

  /**
   * 是否需要升级true 需要升级false 不用升级
   */
  public static boolean isUpgate(final int versionCode) {
    int curVersionCode = AndroidUtils
            .getCurrentAppVersionCode(DraderaApplication.CONTEXT);
    // Strictly greater only; for example, server 12 against installed 12 returns false.
    if (versionCode > curVersionCode) {
      return true;
    }
    return false;
  }

}
