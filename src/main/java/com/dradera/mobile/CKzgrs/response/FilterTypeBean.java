/*
 * Serializable filter category with CurCount, Id, Name and a Parent id, which is 0 in the sample.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

public class FilterTypeBean implements Serializable{

    /**
     * CurCount : 87
     * Id : 1
     * Name : 人寿保险
     * Parent : 0
     */

    public int CurCount;
    public int Id;
    public String Name;
    public int Parent;
}
