/*
 * Holds process-wide state: the application context stored in onCreate, a SESSION string, and one
 * Volley request queue created on first use with that context.
 */
package com.dradera.mobile.core.app;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局Application基类。图片加载器由子类初始化。
 */
public class DraderaCoreApplication extends Application {

    /** Application context, set in onCreate. */
    public static Context CONTEXT;

    public static String SESSION;

    private static RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        CONTEXT = getApplicationContext();
    }

    /**
     * Volley请求队列，首次使用时创建
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Uses CONTEXT, so the first call must come after onCreate. synchronized makes
            // concurrent first calls create only one queue.
            mRequestQueue = Volley.newRequestQueue(CONTEXT);
        }
        return mRequestQueue;
    }

    /**
     * 当前时间，用于"最后更新"提示
     */
    public static String getSimpleDateFormatTime() {
        // Gives local time with a 24-hour clock, to the minute.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
