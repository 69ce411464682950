/*
 * One pricing setting built from a price item and one of its options, with every value stored as a
 * string.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import com.dradera.mobile.CKzgrs.response.prodetail.PriceItemOptions;
import com.dradera.mobile.CKzgrs.response.prodetail.PriceItems;

public class PriceArgsItemModel {

    public String Key;
    public String Id;
    public String CtrlType;
    public String Text;
    public String Value;
    public String MinValue;
    public String MinUnit;
    public String MaxValue;
    public String MaxUnit;


    /**
     * Copies key, id and control type from the item, and text, value and bounds from the option.
     * Both arguments must be non-null. The bounds go through String.valueOf, so a getter returning
     * 18 is stored as "18".
     */
    public void initData(PriceItems priceItems,PriceItemOptions optionsItem){
        Key=priceItems.interactionKey;
        Id=priceItems.itemId;
        CtrlType=priceItems.ctrlType;
        Text = optionsItem.Text;
        Value = optionsItem.Value;
        MinValue=String.valueOf(optionsItem.getMinValue());
        MinUnit=String.valueOf(optionsItem.getMinVU());
        MaxValue=String.valueOf(optionsItem.getMaxValue());
        MaxUnit=String.valueOf(optionsItem.getMaxVU());
    }

}
