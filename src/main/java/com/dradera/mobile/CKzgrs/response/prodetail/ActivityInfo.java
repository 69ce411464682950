package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：基本信息
 */
public class ActivityInfo implements Serializable {

    /**
     * 活动名称
     */
    public String ActivityName;
    /**
     * 活动类型（0=新版项目1=老版项目2=连接）
     */
    public int ActivityType;
    /**
     * ActivityType=2链接地址
     */
    public String ActivityUrl;
}
