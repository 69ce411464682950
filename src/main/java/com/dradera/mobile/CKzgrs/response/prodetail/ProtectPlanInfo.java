/*
 * Holds one plan's pricing and sale data: quota, default and trial prices, discounts, service
 * charge, favourite flag and display texts. TryCalculateJs is a String code that chooses how
 * TryCalculatePrice is used.
 */
package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：计划表
 */
public class ProtectPlanInfo implements Serializable {

    public String APPNotifyName;
    /**
     * 限购数量
     */
    public int BuyQuota;
    /**
     * 默认计价数据
     */
    public double DefaultPrice;
    /**
     * A String here, while DefaultPrice is a double; in ProductBaseInfo both are strings.
     */
    public String DefaultPriceOption;
    /**
     * 计划描述
     */
    public String Description;
    /**
     * 金豆回馈比
     */
    public double GoldBeanRatio;
    /**
     * The plan's own id, separate from ProductId below.
     */
    public int Id;
    /**
     * 是否收藏
     */
    public boolean Isfavorited;
    /**
     * 健康岛优惠
     */
    public double MemberPreferential;
    /**
     * 计划名称
     */
    public String Name;
    /**
     * 修改的价格
     */
    public double OrigProtectItemPrice;
    /**
     * 原价价格
     */
    public double OriginalCost;
    /**
     * 计价参考描述
     */
    public String PriceFormat;
    public int ProductId;
    /**
     * 泰康复合产品需要的价格
     */
    public double ProtectItemPrice;
    /**
     * 销量
     */
    public int SellCount;
    public double ServiceCharge;
    /**
     * 结算优惠
     */
    public double SettlementPreferential;
    /**
     * 1：读取TryCalculatePrice。2：重新计算价格，但顶部价格不变化。3：计算价格，顶部价格也变化
     */
    public String TryCalculateJs;
    /**
     * TryCalculateJs=1时候，读取TryCalculatePrice。否则，显示--。
     */
    public double TryCalculatePrice;
}
