/*
 * Serializable pair of a Name and its Summary text.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

/**
 * 详细描述: 产品信息items
 */

public class ProBaseInfo implements Serializable {

    public String Summary;

    public String Name;
}
