/*
 * Serializable destination entry with an id, two name fields and an initial; isTitle and
 * IsSelected both start false.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;

public class Destination implements Serializable {
    private static final long serialVersionUID = 1L;
    public int Id;
    public String CName;
    public String EName;
    public String Initial;    //首字母
    public boolean isTitle = false;    //是否为首字母标题;
    public boolean IsSelected = false;
}
