// Stand-in for the WeChat SDK's BaseReq: no WeChat client here; a request is only a type number and
// the transaction id the app sets.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
