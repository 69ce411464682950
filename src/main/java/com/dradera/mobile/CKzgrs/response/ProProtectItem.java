/*
 * Serializable coverage item with an id and a Name/Value text pair.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

/**
 * 功能: 产品保障项实体类
 */

public class ProProtectItem implements Serializable {


    public int Id;

    public String Name;
    public String Value;
}
