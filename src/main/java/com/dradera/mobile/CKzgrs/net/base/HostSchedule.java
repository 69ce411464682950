/*
 * Chooses the server base address a request should use. CUR_SUCCESS_HOST is static state shared by
 * every request: BasicNetwork writes it after a successful or server-answered call, and getHost
 * prefers it. SERVER_HOST is the fallback list, here one entry read from a system property with a
 * default. getMobileNetType is separate from host choice and turns the active connection into a
 * small integer.
 */
package com.dradera.mobile.CKzgrs.net.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 功能：用于调配后台网络服务器地址
 */

public class HostSchedule {

    /**
     * 最近一次请求成功的服务器地址
     */
    public static String CUR_SUCCESS_HOST = null;

    /**
     * 服务器地址
     */
    public static final String[] SERVER_HOST = {
            System.getProperty("dradera.server.host", "https://api.m.example/")
    };

    /**
     * @param pCurUsedPath 当前正在使用的服务器地址
     *
     * @return 优先使用服务器地址
     */
    public static String getHost(String pCurUsedPath) {
        // Trace: a null current path returns CUR_SUCCESS_HOST when set, else SERVER_HOST[0]. If
        // the current path equals CUR_SUCCESS_HOST, the preference is cleared and SERVER_HOST[0]
        // is returned, even when that is the same address. With no preference, the list entry
        // after the current one is returned, or null when the current one is last or absent; with
        // a single entry that means null at once.
        String priorityHost = null;
        //第1种情况 如果最近成功过一次 就作为优先使用的服务器地址
        if (!TextUtils.isEmpty(CUR_SUCCESS_HOST)) {
            if (!CUR_SUCCESS_HOST.equals(pCurUsedPath)) {//而且当前使用的地址不是这个优先地址
                priorityHost = CUR_SUCCESS_HOST;
            } else {//如果当前使用的地址就是这个优先地址,只返回主服务器地址
                CUR_SUCCESS_HOST = null;//置空优先地址
                priorityHost = SERVER_HOST[0];
            }
        } else {//第2种情况 默认使用上面第一个服务器地址
            if (!TextUtils.isEmpty(pCurUsedPath)) {//如果当前正在使用的服务器地址存在
                //查看是否还有后备服务器地址可以使用
                for (int i = 0; i < SERVER_HOST.length; i++) {
                    if (pCurUsedPath.equals(SERVER_HOST[i])) {//如果当前正在使用的服务器地址为后备地址之一
                        if (i < SERVER_HOST.length - 1) {//而且还有未使用的后备地址 就返回这个后备地址
                            priorityHost = SERVER_HOST[i + 1];
                        }
                        break;//不做这个动作 就结束
                    }
                }

            } else {//如果当前正在使用的服务器地址不存在 默认使用上面第一个服务器地址
                priorityHost = SERVER_HOST[0];
            }
        }
        return priorityHost;
    }

    /**
     * 记录更新一下当前最近成功请求一次的服务器地址--置于优先使用
     *
     * @param host
     */
    public static void setSuccessHost(String host) {
        // Overwrites any earlier preference; null clears it, so getHost falls back to the list.
        CUR_SUCCESS_HOST = host;
    }

    /**
     * Returns 0 for no active network, Wi-Fi, a null subscriber ID or an unmatched prefix; mobile
     * connections map to 3, 2 or 1 by subscriber ID prefix.
     */
    public static int getMobileNetType(Context context) {
        int net_type = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String operator = telephonyManager.getSubscriberId();
                if (operator != null) {
                    if (operator.startsWith("46000")
                            || operator.startsWith("46002")
                            || operator.startsWith("46007")) {
                        // 中国移动
                        net_type = 3;
                    } else if (operator.startsWith("46001")) {
                        // 中国联通
                        net_type = 2;
                    } else if (operator.startsWith("46003")) {
                        // 中国电信
                        net_type = 1;
                    }
                }
            }
        }
        return net_type;
    }
}
