/*
 * Serializable save-order result: order and insure numbers, product ids, start time, amounts, unit
 * price and count, a nested OrderNumDetailResult and an IsOperate flag.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;

public class SaveInsureBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String OrderNum;
    public String NativeOrderNum;
    public String InsureNum;
    public String ProductIds;
    public String StartTime;
    public double Prem;
    public double AccountAalance;
    public double BuySinglePrice;
    public int BuyNum;
    public OrderNumDetailResult OrderNumDetailResult;
    public boolean IsOperate;

}
