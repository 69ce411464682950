/*
 * Tree node with code, id and text that nests child nodes of the same type in children.
 */
package com.dradera.mobile.CKzgrs.response;

import java.util.List;

/**
 * 功能: 产品筛选器省市区中的实体 response
 */

public class PCItemRps {

    public String code;

    public String id;

    public String text;

    public List<PCItemRps> children;
}
