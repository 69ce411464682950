/*
 * Request bean carrying avatar image data as a String together with its file name.
 */
package com.dradera.mobile.CKzgrs.request;

import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.RequestBean;

/**
 * 修改头像
 */
public class UploadAvatar extends RequestBean {
    public UploadAvatar(Context context) {
        super(context);
    }

    /**
     * 头像图片
     */
    public String data;
    /**
     * 头像名称
     */
    public String filename;


}
