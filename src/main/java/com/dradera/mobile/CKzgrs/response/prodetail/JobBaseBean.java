/*
 * Holds one serializable node with code, company, level, name and id fields.
 */
package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;
import java.util.ArrayList;

public class JobBaseBean implements Serializable {
    public String Code;
    public int CompanyId;
    public String CompanyName;
    /**
     * Children of the same type, so instances nest into a tree of any depth.
     */
    public ArrayList<JobBaseBean> Childs;
    public String Level;
    public String Name;
    public String Id;
    public String TemplateName;
    public String Parent;
}
