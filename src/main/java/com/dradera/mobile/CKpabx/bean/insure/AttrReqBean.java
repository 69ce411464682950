/*
 * Pairs a Model with a result value of any type.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;

public class AttrReqBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public Model model;

    public Object result;
}
