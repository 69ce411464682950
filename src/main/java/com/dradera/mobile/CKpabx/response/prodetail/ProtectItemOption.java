/*
 * Serializable choice within a protect item, with an id, text, price, remark, a selected flag and
 * a ConstraintUtil.TYPE state.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import com.dradera.mobile.core.utils.ConstraintUtil;

import java.io.Serializable;

public class ProtectItemOption implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public String text;
    public double price;
    public String remark;
    public boolean selected;
    public ConstraintUtil.TYPE state;
}
