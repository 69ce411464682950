package com.dradera.mobile.CKpabx.response;

public class SecurityGuide {
    /**
     * Id : 1
     * Text : 分享有礼
     * UserType : 0
     * Icon :
     * LinkUrl :
     * Sort : 1
     * CreateTime : 2016-09-01 11:11:13
     */

    public int Id;
    public String Text;
    public int UserType;
    public String Icon;
    public String LinkUrl;
    public int Sort;
    /**
     * Stays text in the form of the sample, 2016-09-01 11:11:13.
     */
    public String CreateTime;
}
