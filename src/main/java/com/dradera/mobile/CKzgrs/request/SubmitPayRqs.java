/*
 * Request bean for submitting a payment, holding order and policy numbers, payment choice, gold,
 * balance, express delivery details, invoice flag and chosen red envelope. The boxed fields stay
 * null unless set. Balance starts at 0 and IsNeedInvoice starts at false.
 */
package com.dradera.mobile.CKzgrs.request;

import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.RequestBean;

public class SubmitPayRqs extends RequestBean {
    public SubmitPayRqs(Context context) {
        super(context);
    }
    //订单id
    public String OrderNum;
    //保单id
    public String InsureNum;
    //流水号
    public String SerialNum = null;
    //支付id
    public Integer OnlinePaymentId;
    //金币数
    public Integer Gold;
    //余额
    public Double Balance = 0D;

    //是否邮寄上门
    public boolean IsExpressSend;
    //邮寄上门:联系人名称
    public String ExpressName;
    //邮寄上门:手机号码
    public String ExpressMobile;
    //邮寄上门:收件地址
    public String ExpressAddress;
    //是否需要发票
    public boolean IsNeedInvoice=false;
    //选择的红包Id
    public Integer RedPacketId;


}
