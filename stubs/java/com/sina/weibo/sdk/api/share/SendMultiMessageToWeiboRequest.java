// Stand-in for the Weibo SDK's SendMultiMessageToWeiboRequest: no Weibo client here; the share request
// is kept by the IWeiboShareAPI stand-in (WeiboShareSDK.SENT) instead of being sent.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;
}
