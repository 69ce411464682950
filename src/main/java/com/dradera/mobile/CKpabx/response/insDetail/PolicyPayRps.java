/*
 * Holds a policy's payment amounts as public double fields of a serializable object; the class
 * computes nothing, so no sum or difference between these amounts is enforced here.
 */
package com.dradera.mobile.CKpabx.response.insDetail;

import java.io.Serializable;

/**
 * 保单支付信息
 */

public class PolicyPayRps implements Serializable {
    //快递费用
    public double ExpressFee;
    //保险费总费用
    public double Premium;
    //活动享受预购优惠
    public double ProjectPreferential;
    //保险费合计
    public double TotalPremium;
    //满减
    public double FullReduction;
    public double PartnerGold;
    //保险费实际支付费用
    public double ActPayMoney;
    //使用红包
    public double RedPacket;
    //钱包消费余额
    public double Balance;
    //金豆消费
    public double Gold;
    public double GatewayPayMoney;
    //网关支付金额
    public double GatewayCollection;
    //订单金额
    public double OrderMoney;

}
