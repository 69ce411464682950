/*
 * Serializable list entry for one plan of a product, holding ids, praise figures, names, activity
 * data, sale count, company data, prices, a recommendation flag and reason, and nested ProBaseInfo
 * and ProProtectItem lists.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:产品列表
 */

public class PlanItem implements Serializable {

    public int PlanId;

    public int ProdId;
    public double PraisePrecent;

    public int PraiseCount;

    public String ProdCompleteName;

    public String ActivityName;

    public int SaleCount;

    public String ActivityUrl;

    public int ActivityStyle;

    public List<ProBaseInfo> BaseInfoList;

    public String CompanyImgUrl;

    public boolean IsRecommend;

    public String RecommendedReason;

    public List<ProProtectItem> ProtectItemList;

    /**
     * OriginalPrice and Price are doubles, so sums and comparisons of amounts carry binary
     * floating-point rounding.
     */
    public double OriginalPrice;

    public boolean IsPraise;

    public double Price;

    public String CompanyName;

    public int CompanyId;
}
