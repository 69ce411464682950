/*
 * Holds a Count and a list of OrderList entries.
 */
package com.dradera.mobile.CKzgrs.response;

import com.dradera.mobile.CKzgrs.bean.OrderList;

import java.util.List;

/**
 * 功能: 用户中心 response
 */

public class UserInsRps {


    public int Count;

    public List<OrderList> OrderList;
}
