/*
 * Rebuilds a Weibo OAuth token object from the string saved under a fixed key in a private
 * preferences file. Only the token string is set on the returned object.
 */
package com.dradera.mobile.CKpabx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 微博Token保存工具类
 * Keeps the Weibo token in a private SharedPreferences file.
 */
public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "weibo_access_token";
    private static final String KEY_ACCESS_TOKEN = "access_token";

    /**
     * 读取保存的Token，没有时返回null
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = pref.getString(KEY_ACCESS_TOKEN, "");
        // A missing entry and an empty stored value both lead to null, so callers never receive a
        // token object without a token string.
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        accessToken.setToken(token);
        return accessToken;
    }
}
