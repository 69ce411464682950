/*
 * Holds one red packet's fields and trims PassTime to its date part when read through getPassTime.
 */
package com.dradera.mobile.CKpabx.response;

import android.text.TextUtils;

public class RedPackageItemRps {

  /**
   * GiveSourceText : 购买保险 stateText : 已使用 Id : 25887 activityCode : ********
   * costLessPrice : 200 envelopePassId : 1 ProductRange : [] PassTime : 2017-11-11
   * price : 30 GiveSource : 1 redEnvelopeStyleId : 1 state : 2
   */
  public String StateText;
  public int Id;
  public String UseScopeStatement;
  public int State;
  public String EnvelopePassId;
  public String ActivityCode;
  public double CostLessPrice;
  public String PassTime;
  public double Price;
  public int GiveSource;
  public int RedEnvelopeStyleId;
  public int RangeOfUse;
  public String GiveSourceText;
  public String EnvelopeId;
  public String ProdIDs;
  public String InsureNum;
  public boolean IsShowProduct;
  public Object ProductRange;

  // 只保留日期部分（去掉空格后的时间）
  public String getPassTime() {
    // Splits on spaces and keeps the first piece, e.g. "2017-11-11 10:00:00" gives "2017-11-11";
    // the field itself is overwritten, so later calls return the same date, and null, empty or
    // space-free values come back as stored.
    if (!TextUtils.isEmpty(PassTime) && PassTime.contains(" ")) {
      PassTime = PassTime.split(" ")[0];
    }
    return PassTime;
  }
}
