/*
 * Receives WeChat SDK callbacks and turns a pay result into an in-app broadcast. onCreate and
 * onNewIntent hand each incoming intent to the WeChat API, which calls onReq or onResp. Requests
 * are only logged. A pay-type response is broadcast under PAY_RESULT_ACTION with its error code,
 * and the activity then finishes.
 */
package com.dradera.mobile.CKpabx.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.bean.WeixinPayBean;
import com.dradera.mobile.core.utils.YLog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    private Context mContext;
    /**
     * Action of the result broadcast; the WeChat error code travels in its code extra.
     */
    public static final String PAY_RESULT_ACTION = "com.dradera.pay.action_result";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, WeixinPayBean.appid);
        api.handleIntent(getIntent(), this);
        YLog.i(this, "weixin pay onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it, then lets the SDK dispatch it.
        setIntent(intent);
        api.handleIntent(intent, this);
        YLog.i(this, "weixin pay onNewIntent");
    }

    @Override
    public void onReq(BaseReq req) {
        YLog.i(this, "weixin pay req" + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        YLog.i(this, "weixin pay onResp" + resp.getType());
        // 5 is the WeChat pay command type
        if (resp.getType() == 5) {
            Intent intent = new Intent();
            intent.setAction(PAY_RESULT_ACTION);
            // Limits delivery to receivers inside this app's own package.
            intent.setPackage(mContext.getPackageName());
            intent.putExtra("code", resp.errCode);
            mContext.sendBroadcast(intent);
            // Finishes only after a pay response; other response types leave the activity open.
            finish();
        }
    }
}
