package com.dradera.mobile.CKpabx.response;

/**
 * 我的保险顾问的点击跳转到里的保险顾问信息
 */

public class MyAdviserSimple {

  /**
   * Name : 啊啊啊啊 BindTime : 2016-09-28T11:00:19.6161099+08:00 ChartUrl :
   * No : dhfj77 PhotoImg : IsBind : true
   */

  public String Name;
  /**
   * Kept as text: the sample has seven fraction digits and a +08:00 offset.
   */
  public String BindTime;
  public String ChartUrl;
  public String No;
  public String PhotoImg;
  public boolean IsBind;
}
