/*
 * Serializable check outcome: a pass flag (false until set), a message and the checked
 * AttrReqBean.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;

public class CheckAttrReqBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public boolean  isCheckOK = false;
	public String   mCheckMsg;
	public AttrReqBean mCheckRec;
	
}
