/*
 * Sets up the image loader and starts TestNetService when the process starts, and keeps a static
 * list of live activities. DraderaBaseActivity adds each activity in onCreate and removes it in
 * onDestroy, so removeAllTaskStack can finish every open screen at once. The broadcast helpers
 * wrap LocalBroadcastManager with the CONTEXT inherited from DraderaCoreApplication, so those
 * broadcasts stay inside the app process.
 */
package com.dradera.mobile.CKzgrs.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.dradera.mobile.CKzgrs.services.TestNetService;
import com.dradera.mobile.core.app.DraderaCoreApplication;
import com.dradera.mobile.core.image.HImageLoader;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务栈管理，全局入口
 */
public class DraderaApplication extends DraderaCoreApplication {

    /**
     * 用于管理Activity中的任务。
     */
    private static List<Activity> taskStack = new ArrayList<>();

    public static String GETTUI_CLIENTID = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // UniversalImageLoader初始化
        initImageLoader(getApplicationContext());
        // 开启测速service
        Intent intent = new Intent(getApplicationContext(), TestNetService.class);
        getApplicationContext().startService(intent);

    }


    public static void initImageLoader(Context context) {
        // The disk cache is capped at 512 * 1024 * 1024 = 536,870,912 bytes; LIFO loads the newest
        // request first, and worker threads run at NORM_PRIORITY - 2, which is 3.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(512 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()//TODO 设置日志打印
                .build();

        HImageLoader.getInstance().init(config);
    }

    /**
     * 添加Activity到任务栈
     *
     * @param act
     */
    public static boolean AddTastStack(Activity act){
        // An ArrayList accepts duplicates, so adding the same activity twice keeps two entries and
        // removeTaskStack drops only one.
        if(taskStack != null){
            return taskStack.add(act);
        }
        return false;
    }

    /**
     * 从任务栈中移除Activity
     *
     * @param act
     */
    public static boolean removeTaskStack(Activity act){
        if(taskStack != null && taskStack.size() > 0){
            return taskStack.remove(act);
        }
        return false;
    }

    /**
     * Returns the live list, not a copy; anything a caller changes alters the stack itself.
     */
    public static List<Activity> getTaskStack(){
        return taskStack;
    }

    /**
     * 销毁Activity
     */
    public static void removeAllTaskStack(){
        if(taskStack != null && taskStack.size() > 0){

            // finish() does not take an activity out of the list; each one leaves later through
            // its own onDestroy, so the list keeps this size during the loop.
            int size = taskStack.size();
            Activity activity;
            for(int i = 0; i < size; i++){
                activity = taskStack.get(i);
                if(activity != null){
                    activity.finish();
                }
            }
        }
    }

    public static void registerLocalReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        LocalBroadcastManager.getInstance(CONTEXT).registerReceiver(receiver, intentFilter);
    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(CONTEXT).unregisterReceiver(receiver);
    }

    public static void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(CONTEXT).sendBroadcast(intent);
    }

}
