/*
 * Holds purchase flags, a buy quota and calculation data for a product as a plain serializable
 * field holder.
 */
package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：计价js返回属性
 */
public class CalculateInfoDto implements Serializable {
    public int BuyQuota;
    public String BuyWay;
    /**
     * A raw String, not the CalculateInfo type in this package.
     */
    public String CalculateInfo;
    public boolean IsBuy;
    public boolean IsLoginBuy;
    public boolean IsReserve;
    public boolean IsStopSale;
}
