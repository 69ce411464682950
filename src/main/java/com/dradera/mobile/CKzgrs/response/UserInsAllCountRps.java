/*
 * Three int counters: AllCount, EffecttivingPayCount and OverOrCancelCount.
 */
package com.dradera.mobile.CKzgrs.response;

public class UserInsAllCountRps {

    public int AllCount;//全部保单

    public int EffecttivingPayCount;//已付款待生效

    public int OverOrCancelCount;//已过期或取消
}
