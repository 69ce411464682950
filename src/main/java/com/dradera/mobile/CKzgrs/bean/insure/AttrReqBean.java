/*
 * Serializable pairing of a Model with a result object that starts null.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;

public class AttrReqBean implements Serializable{
	private static final long serialVersionUID = 1L;
    public Model model;
    public Object result = null;
}
