/*
 * Four int counters: All, Unused, Used and Expire.
 */
package com.dradera.mobile.CKzgrs.response;

public class RedPackageCountRps {

    public int All;
    public int Unused;
    public int Used;
    public int Expire;
}
