// Stand-in for the Weibo SDK's WeiboShareSDK and its IWeiboShareAPI: no Weibo client here, so
// isWeiboAppInstalled answers false (the web-auth send) unless a test calls setWeiboAppInstalled(true).
// sendRequest keeps each request in SENT for a run to read; handleWeiboResponse hands the result code
// an intent carries (EXTRA_ERR_CODE) to the handler.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WeiboShareSDK {
    /** Int extra: the share result code (0 success, 1 cancelled, 2 failed). */
    public static final String EXTRA_ERR_CODE = "weibo_err_code";

    /** Every request sent through an IWeiboShareAPI, oldest first. */
    public static final List<Sent> SENT = new CopyOnWriteArrayList<Sent>();

    private static volatile boolean clientInstalled;

    private WeiboShareSDK() {
    }

    /** For tests only: whether a Weibo client counts as installed (false at first). */
    public static void setWeiboAppInstalled(boolean installed) {
        clientInstalled = installed;
    }

    /**
     * Context and app key are ignored, and each call gives a new API object.
     */
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInApi();
    }

    /** One request handed to sendRequest. */
    public static final class Sent {
        public final BaseRequest request;
        /** Null when the request went straight to the client; else the web-auth details. */
        public final AuthInfo authInfo;

        Sent(BaseRequest request, AuthInfo authInfo) {
            this.request = request;
            this.authInfo = authInfo;
        }
    }

    private static final class StandInApi implements IWeiboShareAPI {

        @Override
        public boolean registerApp() {
            return true;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            return clientInstalled;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            SENT.add(new Sent(request, null));
            return true;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo, String token,
                                   WeiboAuthListener listener) {
            SENT.add(new Sent(request, authInfo));
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse resp = new BaseResponse();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
            handler.onResponse(resp);
            return true;
        }
    }
}
