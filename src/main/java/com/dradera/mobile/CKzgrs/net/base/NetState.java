/*
 * Named state codes: SUCCESS is 0 and OFFLINE is 2005.
 */
package com.dradera.mobile.CKzgrs.net.base;

public class NetState {
    public static final int SUCCESS = 0;
    public static final int OFFLINE = 2005;
}
