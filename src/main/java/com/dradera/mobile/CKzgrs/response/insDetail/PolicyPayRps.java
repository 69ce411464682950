package com.dradera.mobile.CKzgrs.response.insDetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：「支付款项」，目前「未支付」状态才有此信息
 */
public class PolicyPayRps implements Serializable {
    /**
     * 实际支付金额
     */
    public double ActPayMoney;
    /**
     * 余额支付
     */
    public double Balance;
    /**
     * 邮寄费
     */
    public double ExpressFee;
    /**
     * 满减
     */
    public double FullReduction;
    /**
     * 网关代收
     */
    public double GatewayCollection;
    /**
     * 网关支付
     */
    public double GatewayPayMoney;
    /**
     * 金豆抵扣
     */
    public double Gold;
    /**
     * 订单金额
     */
    public double OrderMoney;
    /**
     * 第三方优惠
     */
    public double PartnerGold;
    /**
     * 保费
     */
    public double Premium;
    /**
     * 项目优惠
     */
    public double ProjectPreferential;
    /**
     * 红包抵扣
     */
    public double RedPacket;
    /**
     * 应付总保费
     */
    public double TotalPremium;
}
