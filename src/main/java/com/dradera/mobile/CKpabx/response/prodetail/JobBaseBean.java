package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describe：职业相关bean1
 */

public class JobBaseBean implements Serializable {
    /**
     * CompanyId : 1
     * Id : 536267d0-8c85-4605-992c-ecbde5f6a3d5
     * Name : 无固定雇主行政人员
     * Code : 0010100
     * Level : 3
     * Parent : 9cd14b1c-9e10-4940-b260-5fa0c81ae12b
     * CompanyName : 友邦保险
     * TemplateName : ABCDEFG
     */
    public String TemplateName;
    public String Name;
    public String Code;
    /**
     * Level and Code are strings; compare them as text, since Code keeps leading zeros, as in
     * 0010100.
     */
    public String Level;
    public String CompanyName;
    public int CompanyId;
    public String Id;
    public String Parent;
    /**
     * Childs holds beans of this same type, so job data nests into a tree.
     */
    public ArrayList<JobBaseBean> Childs;

}
