/*
 * Data returned from saving an order: order numbers, unit price and quantity, start time, premium,
 * product ids, an operate flag, account balance and the detailed order result.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;

public class SaveInsureBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String InsureNum;//真实订单号
    public String OrderNum;  //非真实订单号
    public String NativeOrderNum;
    public double BuySinglePrice; //单价
    public int BuyNum; //数量
    public String StartTime; //开始时间
    public double Prem; //保费
    public String ProductIds;
    public boolean IsOperate;
    public double AccountAalance;
    public OrderNumDetailResult OrderNumDetailResult; //下次查询所需
}
