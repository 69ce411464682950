package com.dradera.mobile.CKzgrs.response;

public class ProjectTypeListBean {

    /**
     * Type : 0
     * Key : 全部
     * Value : a
     */

    public int Type;
    /**
     * Key and Value are both text; Type is the only number.
     */
    public String Key;
    public String Value;

}
