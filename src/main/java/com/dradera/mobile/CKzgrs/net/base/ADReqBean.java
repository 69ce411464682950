/*
 * Adds an image size string, a position index and screen width and height to the version, device
 * and market fields that RequestBean fills from the Context.
 */
package com.dradera.mobile.CKzgrs.net.base;

import android.content.Context;

public class ADReqBean extends RequestBean {
    /**
     * 图片尺寸
     */
    public String ImgSize = "640*328";
    /**
     * 当前界面
     */
    public int Position;

    /**
     * 宽度
     */
    public float ScreenWidth;

    /**
     * 高度
     */
    public float ScreenHeight;

    public ADReqBean(Context mContext) {
        super(mContext);
    }


}
