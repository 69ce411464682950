// Stand-in for the WeChat SDK's SendMessageToWX: no WeChat client here; the share request is kept by
// the IWXAPI stand-in (WXAPIFactory.SENT) instead of being sent.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /** A chat with one friend. */
        public static final int WXSceneSession = 0;
        /** The friends' circle (moments). */
        public static final int WXSceneTimeline = 1;
        public static final int TYPE = 2;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
