/*
 * Serializable option in a filter group, holding id, name, CurCount, Serial flag, FilterTypeId and
 * summary.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;

/**
 * 功能: 产品搜索Item
 */

public class ProFilterItemOpt implements Serializable {

    public int Id;
    public String Name;

    public int CurCount;
    public int Serial;//是否选中

    public int FilterTypeId;

    public String Summary;
}
