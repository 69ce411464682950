/*
 * RequestBean whose public String fields carry the feedback text, contact, device, app, OS and ip
 * details. All of them stay null unless assigned.
 */
package com.dradera.mobile.CKpabx.request;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.RequestBean;

/**
 * 反馈
 */
public class FeedBackRqs extends RequestBean {

    /**
     * 问题描述
     */
    public String suggest;

    /**
     * 联系方式
     */
    public String contact;

    /**
     * 手机型号
     */
    public String phoneModel;

    /**
     * app版本
     */
    public String appVersion;

    /**
     * 操作系统
     */
    public String osVersion;

    /**
     * ip
     */
    public String ip;

    public FeedBackRqs(Context context) {
        super(context);
    }
}
