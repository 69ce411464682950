/*
 * RequestBean for the red package list. It pages from index 1 with 10 items per page unless
 * changed, and type and source default to 0.
 */
package com.dradera.mobile.CKpabx.request;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.RequestBean;

/**
 * 红包列表参数bean
 */
public class RedPackageRqs extends RequestBean {


  public int pageIndex = 1;

  public int pageSize = 10;

  /**
   * 0-正常使用、1-优惠券红包不可用（使用条件不满足）、2-未生效红包 、3-已过期红包、4-已使用红包红包类别 0-全部红包、1-现金红包、2-购物红包
   */
  public int type;

  /*
   * 红包使用终端 0-全部、1-APP端、2-PC端、3-触屏端
   */
  public int source;

  public RedPackageRqs(Context context) {
    super(context);
  }
}
