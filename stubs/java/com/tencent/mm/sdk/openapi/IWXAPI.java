// Stand-in for the WeChat SDK's IWXAPI: no WeChat client here; WXAPIFactory makes the one
// implementation, which keeps sent requests and reads callbacks from intents.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}
