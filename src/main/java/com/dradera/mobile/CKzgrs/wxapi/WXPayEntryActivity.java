/*
 * Receives results from the WeChat SDK: onCreate and onNewIntent both pass the intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. A response of type 5 is broadcast with
 * PAY_RESULT_ACTION, with its errCode under "code", and then the activity finishes.
 */
package com.dradera.mobile.CKzgrs.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.bean.WeixinPayBean;
import com.dradera.mobile.core.utils.YLog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果显示
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private Context mContext;
    public static final String PAY_RESULT_ACTION = "com.dradera.pay.action_result";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, WeixinPayBean.appid);
        api.handleIntent(getIntent(), this);
        YLog.i(this, "weixin pay onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this new result, not the
        // one the activity was first launched with.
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
        if (resp.getType() == 5) {
            Intent intent = new Intent();
            intent.setAction(PAY_RESULT_ACTION);
            // Setting the package limits delivery to receivers inside this app.
            intent.setPackage(mContext.getPackageName());
            intent.putExtra("code", resp.errCode);
            mContext.sendBroadcast(intent);
            // Other response types leave the activity open, showing the pay_result layout.
            finish();
        }
    }
}
