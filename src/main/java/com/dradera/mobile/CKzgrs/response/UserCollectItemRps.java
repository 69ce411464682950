/*
 * One collected product entry with names, three double prices, a price as text, a recommendation
 * flag, logo, activity data, category, plan and company ids and a product URL.
 */
package com.dradera.mobile.CKzgrs.response;

/**
 * 功能:用户收藏项
 */

public class UserCollectItemRps {

    public int Id;

    public String ProductName;

    public String SimpName;

    public double MemberPreferential;

    public double DefaultPrice;

    public double OriginalCost;

    /**
     * RecDefaultPrice is text while DefaultPrice is a double, so one cannot stand in for the other
     * without parsing.
     */
    public String RecDefaultPrice;

    public boolean IsRecommend;

    public int PublishedId;

    public String ImgSmallLogo;

    public int ProjectId;

    public int ActivityType;
    public String ActivityName;
    public String ActivityUrl;

    public int MainCategoryId;
    public int ProductProtectPlanId;
    public String ProductProtectPlanName;
    public String ProductUrl;

    public int CompanyId;
}
