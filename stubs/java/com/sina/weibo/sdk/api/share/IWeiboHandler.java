// Stand-in for the Weibo SDK's IWeiboHandler: no Weibo client here; handleWeiboResponse calls
// Response.onResponse with the result the intent carries.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse resp);
    }
}
