/*
 * Name and Id pair, both held as strings.
 */
package com.dradera.mobile.CKzgrs.response;

public class RedPackageSoucre {
    public String Name;
    public String Id;
}
