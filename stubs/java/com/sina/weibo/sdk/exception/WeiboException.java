// Stand-in for the Weibo SDK's WeiboException: the type WeiboAuthListener names; the Weibo stand-in
// never signs in, so nothing throws it.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
