// Stand-in for the Weibo SDK's BaseRequest: no Weibo client here; a request only has its transaction id.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
