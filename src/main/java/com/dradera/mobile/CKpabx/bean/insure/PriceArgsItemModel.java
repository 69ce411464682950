/*
 * One price setting item, built from a PriceItems entry and the PriceItemOptions chosen from it.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import com.dradera.mobile.CKpabx.response.prodetail.PriceItemOptions;
import com.dradera.mobile.CKpabx.response.prodetail.PriceItems;

public class PriceArgsItemModel {

    public String Key;
    public String Id;
    public String CtrlType;
    public String Text;
    public String Value;
    public String MinValue ;
    public String MinUnit ;
    public String MaxValue ;
    public String MaxUnit;

    /**
     * Takes the key, id and control type from the item and the text and value from the option. It
     * converts the option's minimum and maximum values and units to strings with String.valueOf.
     * Both arguments are dereferenced directly, so neither may be null.
     */
    public void initData(PriceItems item,PriceItemOptions option){
        Key = item.interactionKey;
        Id = item.itemId;
        CtrlType = item.ctrlType;
        Text = option.Text;
        Value = option.Value;
        MinValue = String.valueOf(option.getMinValue());
        MinUnit = String.valueOf(option.getMinVU());
        MaxValue = String.valueOf(option.getMaxValue());
        MaxUnit = String.valueOf(option.getMaxVU());
    }
}
