/*
 * Serializable pair of a keys string and a value string, without logic.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;

public class PriceKeyValues implements Serializable {
    private static final long serialVersionUID = 1L;
    public String keys;
    public String value;

}
