/*
 * Serializable holder for one product plan: ids and names for plan, product and company, prices,
 * praise and sale counts, flags, and lists of ProProtectItem and ProBaseInfo entries.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;
import java.util.List;

/**
 * 产品方案实体类
 */

public class PlanItem implements Serializable {

  public int PlanId;
  public int ProdId;
  public String ProdCompleteName;
  public int CompanyId;
  public String CompanyName;
  public String CompanyImgUrl;
  /**
   * Both prices are doubles, so sums or comparisons of amounts carry floating-point rounding.
   */
  public double OriginalPrice;
  public double Price;
  public int PraiseCount;
  public int SaleCount;
  public boolean IsRecommend;
  public boolean IsPraise;
  public double PraisePrecent;
  public List<ProProtectItem> ProtectItemList;
  public List<ProBaseInfo> BaseInfoList;
  public String RecommendedReason;
  public String ActivityName;
  public String ActivityUrl;
  public int ActivityStyle;
}
