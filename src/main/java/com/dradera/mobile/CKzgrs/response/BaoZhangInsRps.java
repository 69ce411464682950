/*
 * Holds a Count and two OrderList lists, stored in OrderList and UnEffectiveList.
 */
package com.dradera.mobile.CKzgrs.response;

import com.dradera.mobile.CKzgrs.bean.OrderList;

import java.util.List;

/**
 * 功能:已保 response
 */

public class BaoZhangInsRps {

    public int Count;
    public List<OrderList> OrderList;
    public List<OrderList> UnEffectiveList;

}
