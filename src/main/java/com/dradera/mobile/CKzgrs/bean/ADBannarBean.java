/*
 * Plain holder pairing a local image URI string with a path string.
 */
package com.dradera.mobile.CKzgrs.bean;

public class ADBannarBean {
    public String  localImageUri;
    public String  Path;
}
