// Stand-in for the WeChat SDK's WXMediaMessage: no WeChat client here; it only holds what a share
// would send, so a test can read it from the recorded request.
package com.tencent.mm.sdk.modelmsg;

public final class WXMediaMessage {
    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What a message carries, e.g. a web page. */
    public interface IMediaObject {
    }
}
