/*
 * RequestBean holding the payment fields. Balance starts at 0 and IsNeedInvoice at false, while
 * Gold, OnlinePaymentId, RedPacketId and the String fields stay null unless assigned.
 */
package com.dradera.mobile.CKpabx.request;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.RequestBean;

/**
 * 保单支付请求参数
 */
public class SubmitPayRqs extends RequestBean {

    /**
     * 账户余额
     */
    public Double Balance = 0d;

    /**
     * 金币抵消（分）
     */
    public Integer Gold;

    /**
     * 保单号
     */
    public String InsureNum;
    /**
     * 快递地址
     */
    public String ExpressAddress;
    /**
     * 联系电话
     */
    public String ExpressMobile;
    /**
     * 联系人
     */
    public String ExpressName;

    /**
     * 在线支付ID
     */
    public Integer OnlinePaymentId;
    /**
     * 订单号（若保单号不为空时，此值无意义）
     */
    public String OrderNum;

    /**
     * 红包id
     */
    public Integer RedPacketId;

    /**
     * 流水号   非必传  回调地址中获取
     */
    public String SerialNum = null;

    /**
     * 是否为快递单
     */
    public boolean IsExpressSend;

    /**
     * Defaults to false, so no invoice is requested unless set.
     */
    public boolean IsNeedInvoice=false;

    public SubmitPayRqs(Context context) {
        super(context);
    }
}
