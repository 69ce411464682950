/*
 * Holds one collected entry: ids for item, project, plan, company, category and publication,
 * product and plan names, a logo path, product URL, price fields and activity fields.
 */
package com.dradera.mobile.CKpabx.response;

public class UserCollectItemRps {

  /**
   * Id : 58 ProjectId : 44 DefaultPrice : 50.0 CompanyId : 52 MainCategoryId : 10
   * ProductProtectPlanName : **单病管家百夕尔定制12值版 ActivityName : 2次免费门诊 ProductProtectPlanId : 324
   * IsRecommend : false ProductUrl : RecDefaultPrice : 50元/年
   * ImgSmallLogo : Files/Config/2014/05/04/fd8c9c7e-67b9-4175-a101-215e76bc2acc.png
   */

  public int Id;
  public String ProductUrl;
  public int MainCategoryId;
  public String ProductProtectPlanName;
  /**
   * A number, while RecDefaultPrice holds display text, e.g. 50.0 against "50元/年" in the sample.
   */
  public double DefaultPrice;
  public int ProductProtectPlanId;
  public String ImgSmallLogo;
  public int CompanyId;
  public String ProductName;
  public String ActivityName;
  public int ActivityType;
  public String ActivityUrl;
  public String SimpName;
  public int PublishedId;
  public int ProjectId;
  /**
   * Also a double, like MemberPreferential, so amounts carry floating-point rounding.
   */
  public double OriginalCost;
  public String RecDefaultPrice;
  public boolean IsRecommend;
  public double MemberPreferential;
}
