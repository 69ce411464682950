package com.dradera.mobile.CKzgrs.enums;

/**
 * Share targets; reordering the constants changes each one's ordinal() value.
 */
public enum SharePlatform {
    SINA,          // 新浪
    QQ_FRIEND,     // QQ好友
    QQ_QZONE,      // QQ空间
    WX_FRIEND,     // 微信好友
    WX_FRIEND_CIRCLE  // 朋友圈
}
