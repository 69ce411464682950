/*
 * Serializable key/value entry whose Type field tells a claim title apart from claim content.
 */
package com.dradera.mobile.CKzgrs.response.projectDetail;

import java.io.Serializable;

public class Option implements Serializable {
    public String Key;
    /**
     * 1:理赔标题;2:理赔内容
     */
    public int Type;
    public String Value;
}
