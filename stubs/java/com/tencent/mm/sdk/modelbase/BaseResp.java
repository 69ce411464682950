// Stand-in for the WeChat SDK's BaseResp: no WeChat client here; a response is a type number and an
// error code (0 is success).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
