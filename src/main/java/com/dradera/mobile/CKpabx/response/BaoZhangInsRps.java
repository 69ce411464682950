/*
 * Plain holder of an int count and two lists of OrderList entries, kept in separate fields.
 */
package com.dradera.mobile.CKpabx.response;

import com.dradera.mobile.CKpabx.bean.OrderList;

import java.util.List;

/**
 * 用户服务中心的保险
 */

public class BaoZhangInsRps {

    public int Count;
    public List<OrderList> OrderList;
    public List<OrderList> UnEffectiveList;


}
