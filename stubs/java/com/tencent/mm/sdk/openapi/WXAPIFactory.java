// Stand-in for the WeChat SDK's WXAPIFactory and its IWXAPI: no WeChat client here. sendReq keeps each
// request in SENT for a run to read; handleIntent hands the response that the intent carries (see
// the EXTRA_ keys) to the handler. A pay response is always unpaid: nothing is paid here.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WXAPIFactory {
    /** Int extra: the type of the response an intent carries, handed to onResp. */
    public static final String EXTRA_RESP_TYPE = "wxapi_resp_type";
    /** Int extra: that response's error code (0 is success); a pay response ignores it. */
    public static final String EXTRA_ERR_CODE = "wxapi_err_code";
    /** The error code of an unpaid pay response, and of a response that carries none. */
    public static final int ERR_FAILED = -1;

    /** Every request sent through an IWXAPI, oldest first. */
    public static final List<BaseReq> SENT = new CopyOnWriteArrayList<BaseReq>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * Context, app id and checkSignature are ignored, and each call gives a new API object.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi();
    }

    private static final class StandInApi implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            SENT.add(req);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null) {
                return false;
            }
            if (intent.hasExtra(EXTRA_RESP_TYPE)) {
                final int type = intent.getIntExtra(EXTRA_RESP_TYPE, 0);
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                if (type == PayReq.TYPE) {
                    resp.errCode = ERR_FAILED;
                } else {
                    resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_FAILED);
                }
                handler.onResp(resp);
                return true;
            }
            return false;
        }
    }
}
