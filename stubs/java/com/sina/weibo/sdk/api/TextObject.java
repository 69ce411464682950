// Stand-in for the Weibo SDK's TextObject: no Weibo client here; it only holds the text of a share.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
