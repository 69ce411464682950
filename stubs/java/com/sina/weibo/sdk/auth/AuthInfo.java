// Stand-in for the Weibo SDK's AuthInfo: no Weibo client and no sign-in here.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    /**
     * The arguments are ignored here, while the real AuthInfo keeps them for web sign-in.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
