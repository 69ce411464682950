/*
 * Serializable rule record with an int type and two string item fields.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;

public class Constraint implements Serializable {
    private static final long serialVersionUID = 1L;
    public int type;
    public String constraintItem;
    public String item;
}
