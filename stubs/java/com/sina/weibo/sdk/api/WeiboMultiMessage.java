// Stand-in for the Weibo SDK's WeiboMultiMessage: no Weibo client here; it only holds the parts of a
// share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
