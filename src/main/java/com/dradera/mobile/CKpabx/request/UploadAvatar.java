/*
 * RequestBean that carries the file name and a Base64 string of the image through its two public
 * String fields.
 */
package com.dradera.mobile.CKpabx.request;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.RequestBean;

/**
 * 上传头像文件的请求参数
 */
public class UploadAvatar extends RequestBean {
  /**
   * 文件名
   */
  public String filename;

  /**
   * 需要上传的Base64图片格式化后的字符串
   */
  public String data;


  public UploadAvatar(Context context) {
    super(context);
  }
}
