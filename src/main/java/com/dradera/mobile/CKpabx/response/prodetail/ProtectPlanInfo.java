/*
 * Serializable plan pricing and display data, with prices, service charge, preferential amounts
 * and a gold bean ratio as doubles, plus price format, default option and a TryCalculateJs string;
 * nothing here relates TryCalculatePrice to the other prices.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;

public class ProtectPlanInfo implements Serializable {

    public int Id;
    public int ProductId;
    public String Name;
    public double ProtectItemPrice;
    public double OriginalCost;
    public double ServiceCharge;
    public double OrigProtectItemPrice;
    public String APPNotifyName;
    public double MemberPreferential;
    public double SettlementPreferential;
    public double GoldBeanRatio;
    public String PriceFormat;
    public double DefaultPrice;
    public String DefaultPriceOption;
    public double TryCalculatePrice;
    public String TryCalculateJs;
    public boolean Isfavorited;
    public int SellCount;
    public int BuyQuota;
    public String Description;


}
