/*
 * Reports one check: a pass flag that starts false, a message, and the AttrReqBean that was
 * checked.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;

public class CheckAttrReqBean implements Serializable {

    private static final long serialVersionUID = 1L;
    
    public boolean isCheckOK = false;
    
    public String mCheckMsg;
    
    public AttrReqBean mCheckRec;
}
