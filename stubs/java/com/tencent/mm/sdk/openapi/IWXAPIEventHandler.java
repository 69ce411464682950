// Stand-in for the WeChat SDK's IWXAPIEventHandler: no WeChat client here; IWXAPI.handleIntent calls
// it with the request or response that the intent carries.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
