/*
 * Serializable base facts of a product kept as flat fields: ids, names, descriptions, preferential
 * amounts, flags and pricing defaults, with no logic of its own.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;

public class ProductBaseInfo implements Serializable {
    public int Id;
    public int PublishedId;
    public int CompanyId;
    public String Name;
    public int MainCategoryId;
    public String ShortDescription;
    public String FullDescription;
    public String MasterProvisionId;
    public String AdditionalProvisionId;
    public double SettlementPreferential;
    public double MemberPreferential;
    public String FAQ;
    public String InsuranceCase;
    public boolean IsHzApp;
    public boolean IsRecommend;
    public String CoverageArea;  // "注：	\n  1.港：香港特别行政区；\n2.澳：澳门特别行政区；\n3.港、澳：香港特别行政区、澳门特别行政区；\n  4.全球：除中国内地、香港特别行政区及澳门特别行政区以外的其他国家及地区；\r\n5.台：台湾地区；\n  6.暂不支持取本险种的被保险人或受益人是美国人、美国永居或美国税务居民，建议此部分有需求的朋友直接咨询该保险公司。 "
    public String PriceFormat;
    /**
     * A String here, unlike the double DefaultPrice in ProtectPlanInfo, so it needs parsing before
     * any arithmetic.
     */
    public String DefaultPrice;
    public String DefaultPriceOption;
    public String ForPeople;
    public String DradeRaTips;
    public String PlanName;
    public String JobGrade;
}
