/*
 * Chooses which server host requests go to. SERVER_HOST lists the configured hosts; here it has
 * one entry, read from the dradera.server.host system property with a built-in default.
 * CUR_SUCCESS_HOST keeps the last host that answered and is shared through static state by every
 * BasicNetwork. getHost returns the next host to try given the host that just failed, and
 * getMobileNetType classifies the active connection.
 */
package com.dradera.mobile.CKpabx.net.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 请求域名调度
 *
 */

public class HostSchedule {

    /**
     * The array order sets the fallback sequence used by getHost.
     */
    public final static String[] SERVER_HOST = {

            System.getProperty("dradera.server.host", "https://api.service.example/"),
    };

    /**
     * 当前最优的可访问的域名
     */

    public static String CUR_SUCCESS_HOST = null;

    /**
     * @return 备用域名
     */

    public static String getHost(String currentHost) {
        // If a success host is set and differs from currentHost, it is returned. If it equals
        // currentHost, it is cleared and the first configured host is returned. With no success
        // host, a null or empty currentHost gives the first host, and a listed host gives the next
        // entry. The last host or an unlisted one gives null. With the single entry here,
        // getHost(SERVER_HOST[0]) with no success host returns null, which ends retries.
        String nextHost = null;
        if (!TextUtils.isEmpty(CUR_SUCCESS_HOST)) {
            if (!CUR_SUCCESS_HOST.equals(currentHost)) {
                nextHost = CUR_SUCCESS_HOST;
            } else {
                CUR_SUCCESS_HOST = null;
                nextHost = SERVER_HOST[0];
            }
        } else {
            if (!TextUtils.isEmpty(currentHost)) {
                for (int i = 0; i < SERVER_HOST.length; i++) {
                    if (currentHost.equals(SERVER_HOST[i])) {
                        if (i < SERVER_HOST.length - 1) {
                            return SERVER_HOST[i + 1];
                        }
                    }
                }
            } else {
                nextHost = SERVER_HOST[0];
            }
        }
        return nextHost;
    }

    public static void setSuccessHost(String host) {
        CUR_SUCCESS_HOST = host;
    }

    /**
     * 运营商网络类型
     *
     * @return 0-wifi或其他 1-电信 2-联通 3-移动
     */
    public static int getMobileNetType(Context context) {
        // Returns 0 for Wi-Fi, for no active network and for other network types. On a mobile
        // network it also returns 0 when the subscriber ID is null or has none of the listed
        // prefixes.
        int mobileType = 0;
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectMgr.getActiveNetworkInfo();
        if (mobNetInfo != null && mobNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // wifi
            mobileType = 0;
        } else if (mobNetInfo != null && mobNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // 移动网络
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telManager.getSubscriberId();
            if (operator != null) {
                if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
                    // 移动
                    mobileType = 3;
                } else if (operator.startsWith("46001")) {
                    // 联通
                    mobileType = 2;
                } else if (operator.startsWith("46003")) {
                    // 电信
                    mobileType = 1;
                }
            }
        }

        return mobileType;
    }

}
