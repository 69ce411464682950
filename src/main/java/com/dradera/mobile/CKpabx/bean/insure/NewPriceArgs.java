/*
 * Collects one priced plan selection: setting items, price figures, plan id and name, quota and
 * count, and id lists for protection and price items. SaveInsure.setNewPriceArgs turns it into
 * JSON text for submission.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.util.List;

public class NewPriceArgs {

    public List<PriceArgsItemModel> settings;

    //保费价格
    public double price;
    //原价
    public double originalCost;

    public int planId;

    //计划名，会员优惠，结算优惠
    public boolean isBirthdayCalculateAge;
    public String planName;
    public double memberPreferential;
    public double settlementPreferential;

    //保额保费
    public double protectPrice;
    public int buyQuota;
    public int buyCount;

    //保障项id
    public List<String> protectItemId;
    public List<String> protectItemOptId;

    //价格选项
    public List<String> priceItemId;
    public List<String> priceItemValueId;

    //计算的key
    public String priceKey;
}
