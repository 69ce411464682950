/*
 * Serializable calculator data holding scalar settings and lists of price items, price key-values,
 * protect items and constraints; it has no logic, and its fixed serialVersionUID stays at 1.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;
import java.util.List;

public class CalculateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean IsBirthdayCalculateAge;
    public int Id;
    public int TemplateID;
    public String Name;
    public int BuyQuota;
    public double ServiceCharge;
    public double MemberPreferential;
    public double SettlementPreferential;
    public double GoldBeanRatio;
    public String PriceFormat;

    public List<PriceItems> PriceItems;
    public List<PriceKeyValues> PriceKeyValues;
    public List<ProtectItems> ProtectItems;
    public List<Constraint> Constraint;
    /**
     * A list of lists, so options arrive grouped, one inner list per group.
     */
    public List<List<PriceItemOptions>> PriceItemOptions;
    public List<String> ProductDefaultPriceOption;
}
