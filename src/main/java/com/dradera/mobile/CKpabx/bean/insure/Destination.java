/*
 * One destination country with its initial and its Chinese and English names; IsSelected and
 * isTitle both start false.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;

public class Destination implements Serializable {
    private static final long serialVersionUID = 1L;

    public int Id;
    public String Initial;      //首字母（大写，如：A）
    public String CName;    //中文名（如：美国）
    public String EName;    //英文名（如：America）
    public boolean IsSelected = false;
    public boolean isTitle = false;
}
