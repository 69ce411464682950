/*
 * Thin wrappers over android.util.Log that tag each message with the caller's class name and frame
 * its text, plus a shared stopwatch for timing between calls.
 */
package com.dradera.mobile.core.utils;

import android.util.Log;

/**
 * Log工具
 */
public class YLog {
    /**
     * Shared by all callers. It starts at 0, so logTime before any mark reports the time since the
     * epoch.
     */
    private static long sTime = 0;

    public static void i(Object cla, String msg) {
        Log.i(cla.getClass().getSimpleName(), "dradera---" + msg + "---");
    }

    public static void d(Object cla, String msg) {
        Log.d(cla.getClass().getSimpleName(), "dradera---" + msg + "---");
    }

    public static void i(Object cla, Object msg) {
        Log.i(cla.getClass().getSimpleName(), "dradera---" + msg + "---");
    }

    public static void mark() {
        sTime = System.currentTimeMillis();
    }

    public static void logTime(Object cls, String label) {
        long now = System.currentTimeMillis();
        String msg = label + "=" + (now - sTime) + " ms";
        YLog.i(cls, msg);
        mark();
    }
}
