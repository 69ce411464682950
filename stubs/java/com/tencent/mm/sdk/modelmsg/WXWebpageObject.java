// Stand-in for the WeChat SDK's WXWebpageObject: no WeChat client here; it only holds the shared link.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
