package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：产品表
 */
public class ProductBaseInfo implements Serializable {
    /**
     * AdditionalClause 的字符串格式，以id为索引，以逗号分隔。如:1,2,3。
     */
    public String AdditionalProvisionId;
    /**
     * AdditionalProvisionId above holds ProClauseBean Ids as text, e.g. "1,2,3" names three
     * additional clauses.
     */
    public int CompanyId;
    /**
     * 承包范围
     */
    public String CoverageArea;
    /**
     * K-V json 对象 泰康复合 FixedCalculateParam 对象
     */
    public String DefaultPrice;
    /**
     * 默认计价数据 eg  "DefaultPriceOption": "{\"CaseId\":\"0423380829\",\"CityCode\":\"061010\"}"
     */
    public String DefaultPriceOption;
    /**
     * 常见问题（Json 字符串化Q&A）
     */
    public String FAQ;
    /**
     * 投保人群
     */
    public String ForPeople;
    /**
     * 全文简介  WebUrl/Product/Sy/
     */
    public String FullDescription;
    /**
     * 晒保单
     */
    public String DradeRaTips;
    /**
     * Id is distinct from PublishedId below, which is the linked published product's id.
     */
    public int Id;
    /**
     * 保险案例（Json 字符串化Q&A）
     */
    public String InsuranceCase;
    /**
     * 0=外部产品1=本地产品
     */
    public boolean IsHzApp;
    /**
     * IsHzApp above maps the 0/1 code to a boolean: false means an external product and true a
     * local one.
     */
    public boolean IsRecommend;
    /**
     * 职业类别
     */
    public String JobGrade;
    /**
     * 主要分类
     */
    public int MainCategoryId;
    /**
     * 主要条款的字符串格式，以id为索引，以逗号分隔。如:1,2,3。
     */
    public String MasterProvisionId;
    /**
     * 健康岛优惠
     */
    public double MemberPreferential;
    /**
     * 产品描述
     */
    public String Name;
    /**
     * 计划名称
     */
    public String PlanName;
    /**
     * 计价参考信息
     */
    public String PriceFormat;
    /**
     * 关联的已发布产品Id
     */
    public int PublishedId;
    /**
     * 结算优惠
     */
    public double SettlementPreferential;
    /**
     * 产品短距
     */
    public String ShortDescription;
}
