/*
 * Holds one banner image's local URI and its network download path.
 */
package com.dradera.mobile.CKpabx.bean;

public class ADBannarBean {
    //本地图片的uri
    public String localImageUri;
    //网络图片下载的path
    public String Path;
}
