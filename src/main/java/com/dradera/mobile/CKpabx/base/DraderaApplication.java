/*
 * Sets up shared services when the process starts and offers static helpers used by every screen.
 * onCreate configures the image loader and starts TestNetService. The class also keeps a static
 * list of open activities and wraps LocalBroadcastManager on the inherited CONTEXT.
 * DraderaBaseActivity adds itself to that list in onCreate, removes itself in onDestroy, and
 * registers its logout receiver through registerLocalReceiver, so both the list and the receivers
 * follow each screen's lifecycle.
 */
package com.dradera.mobile.CKpabx.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.dradera.mobile.CKpabx.services.TestNetService;
import com.dradera.mobile.core.app.DraderaCoreApplication;
import com.dradera.mobile.core.image.HImageLoader;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: DraderaApplication
 * @Description: 应用
 */
public class DraderaApplication extends DraderaCoreApplication {

    /**
     * Holds every DraderaBaseActivity that has been created and not yet destroyed. Because it is
     * static, it outlives any single screen and all screens share it.
     */
    private static List<Activity> taskStack = new ArrayList<Activity>();

    public static String GETTUI_CLIENTID = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs in Application.onCreate, before any activity exists, so screens find the loader
        // ready. The config sets thread priority to NORM_PRIORITY - 2 = 5 - 2 = 3 and a disk cache
        // of 512 * 1024 * 1024 = 536,870,912 bytes. LIFO order serves the most recently requested
        // image first.
        initImageLoader(getApplicationContext());

        Intent intent = new Intent(getApplicationContext(), TestNetService.class);
        getApplicationContext().startService(intent);
    }

    /**
     * 初始化图片适配器
     */
    public static void initImageLoader(Context context) {
        // This configuration tuning is custom. You can tune every option, you
        // may tune some of them,
        // or you can create default configuration by
        // ImageLoaderConfiguration.createDefault(this);
        // method.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(512 * 1024 * 1024)   // 512 Mb
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs() // Remove
                // for
                // release
                // app
                .build();
        // Initialize ImageLoader with configuration.
        HImageLoader.getInstance().init(config);
    }

    /**
     * Adds without checking for duplicates, so an activity added twice must be removed twice. The
     * null check never fails, because the list is created with the class and never reassigned.
     */
    public static boolean AddTastStack(Activity act) {
        if (taskStack != null) {
            return taskStack.add(act);
        }
        return false;
    }

    /**
     * Removes the first entry equal to act. Returns false on an empty list or when the activity
     * was never added.
     */
    public static boolean removeTaskStack(Activity act) {
        if (taskStack != null && taskStack.size() > 0) {
            return taskStack.remove(act);
        }
        return false;
    }

    public static List<Activity> getTaskStack() {
        return taskStack;
    }

    /**
     * Calls finish on each activity but does not clear the list. Entries leave only when each
     * activity's onDestroy calls removeTaskStack.
     */
    public static void removeAllTaskStack() {
        if (taskStack != null && taskStack.size() > 0) {
            int size = taskStack.size();
            for (int x = 0; x < size; x++) {
                Activity activity = taskStack.get(x);
                if (activity == null)
                    continue;
                activity.finish();
            }
        }
    }

    /**
     * 注册本地接收器
     *
     * @param receiver
     * @param intentFilter
     */
    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        // LocalBroadcastManager delivers only within this process, so receivers registered here
        // never see system or other-app broadcasts.
        LocalBroadcastManager.getInstance(CONTEXT).registerReceiver(receiver, intentFilter);
    }

    /**
     * 注销本地接收器
     *
     * @param receiver
     */
    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(CONTEXT).unregisterReceiver(receiver);
    }

    /**
     * 发送本地广播
     *
     * @param intent
     */
    public static void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(CONTEXT).sendBroadcast(intent);
    }

}
