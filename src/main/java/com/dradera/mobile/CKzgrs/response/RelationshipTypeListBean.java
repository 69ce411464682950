package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

/**
 * Serializable. Value is an int, while Key and Name are text.
 */
public class RelationshipTypeListBean implements Serializable {

    /**
     * Value : 1
     * Key : 父亲
     * Name : A
     */
    public int Value;
    public String Key;
    public String Name;

}
