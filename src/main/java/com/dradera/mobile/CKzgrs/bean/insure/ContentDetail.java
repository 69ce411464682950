/*
 * Serializable sub-item of an order-detail section: a subtitle and its content.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;

public class ContentDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    public String Item;    // 子标题
    public String Content;// 内容
}
