// Stand-in for the Weibo SDK's BaseResponse: no Weibo client here; a share result is its code
// (0 success, 1 cancelled, 2 failed), read from the intent by handleWeiboResponse.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
