/*
 * Serializable version record: int code, info text, Url, name, file size as text and a
 * forced-update flag.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

/**
 * 功能: 升级版本 response
 */

public class VersionDetail implements Serializable {


    public int VersionCode;

    public String VersionInfo;

    public String Url;

    public String VersionName;

    public String FileSize;//文件大小

    public boolean ForcedUpdate; //是否强制升级
}
