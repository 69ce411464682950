// Stand-in for the Weibo SDK's AuthInfo: no Weibo client and no sign-in here; it only keeps the app key
// the web sign-in would use.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
