package com.dradera.mobile.CKzgrs.response;

public class SecurityGuide {

    /**
     * Id : 10
     * Text : 汇众小课堂
     * Icon : Application/User/View/Account/newhandonline/img/hzkt.jpg
     * Sort : 10
     * UserType : 10
     * CreateTime : null
     */

    public int Id;
    public String Text;
    public String Icon;
    public String LinkUrl;
    public int Sort;
    public int UserType;
    /**
     * CreateTime is text and may be null, as the sample shows.
     */
    public String CreateTime;
}
