/*
 * Collects the pricing inputs and results for a plan: price key, plan, buy count, setting items,
 * id lists for price and protect items, discount amounts, original cost and final price.
 * SaveInsure stores it as JSON through setNewPriceArgs.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.util.List;

public class NewPriceArgs {

    public String priceKey;
    public int planId;
    public String planName;
    public int buyCount;
    public List<PriceArgsItemModel> settings;
    public boolean isBirthdayCalculateAge;
    public List<String> priceItemId;
    public List<String> priceItemValueId;
    public List<String> protectItemId;
    public List<String> protectItemOptId;
    public double settlementPreferential;//结算优惠金额
    public double memberPreferential;//会员优惠金额
    public double protectPrice;//保障金额：
    public int buyQuota;
    public double originalCost;//原价
    public double price;//实际价格
}
