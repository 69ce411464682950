/*
 * Serializable price item with display text, control type and its PriceItemOptions in optis; its
 * serialVersionUID is 42, not 1 as in the neighbouring classes.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;
import java.util.List;

public class PriceItems implements Serializable {
    public static final long serialVersionUID = 42L;
    public String itemId; //i,calc:customdown:value;
    public String text;
    public long mNumWdigetValue;
    public String interactionKey;
    public String sText;
    public String ctrlType;

    public List<PriceItemOptions> optis;/*商品选项列表*/

}
