/*
 * Lists the five destinations a share action can target.
 */
package com.dradera.mobile.CKpabx.enums;

public enum SharePlatform {
    SINA,
    QQ_FRIEND,
    QQ_QZONE,
    WX_FRIEND,//微信好友
    WX_FRIEND_CIRCLE;//微信朋友圈
}
