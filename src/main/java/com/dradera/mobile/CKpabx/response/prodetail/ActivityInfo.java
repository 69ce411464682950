/*
 * Serializable holder of an activity's int type, link and name, without logic.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;

/**
 * 活动信息
 */

public class ActivityInfo implements Serializable {

    public int ActivityType;
    public String ActivityUrl;
    public String ActivityName;
}
