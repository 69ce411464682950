/*
 * Groups a list of ProtectItemOption choices under one display item. Here selected is an int,
 * while each option carries its own boolean selected flag.
 */
package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;
import java.util.List;

/**
 * 计划组合
 */
public class ProtectItems implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public int protectItemId;//计划组合id
    public String text;
    public String sText;//计划组合展示名称
    public String remark;
    public int selected;//选中的option的id
    public boolean showInlist;
    public List<ProtectItemOption> option;

}
