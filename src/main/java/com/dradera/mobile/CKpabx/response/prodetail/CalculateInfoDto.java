/*
 * Serializable buying flags and quota; CalculateInfo here is a plain String, not a parsed
 * CalculateInfo object.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;

public class CalculateInfoDto implements Serializable {

    public int BuyQuota;

    public String BuyWay;

    public String CalculateInfo;

    public boolean IsBuy;

    public boolean IsLoginBuy;

    public boolean IsReserve;

    public boolean IsStopSale;
}
