package com.dradera.mobile.CKpabx.response;

/**
 * 红包数量
 */

public class RedPackageCountRps {

  /**
   * Expire : 5 Used : 1 All : 6 Unused : 0
   */

  public int Expire;
  public int Used;
  /**
   * In the sample All equals Expire + Used + Unused: 5 + 1 + 0 = 6.
   */
  public int All;
  public int Unused;
}
