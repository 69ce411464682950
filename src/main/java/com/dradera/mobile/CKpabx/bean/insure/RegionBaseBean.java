/*
 * A region node with an id, text and code, whose child regions form a tree.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地区（省市）数据
 */
public class RegionBaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;

    public String text;

    public String code;

    public List<RegionBaseBean> children;

    /**
     * Makes a new node with the same id, text and code and a new children list holding the same
     * child objects. The children are therefore shared with the source, and a null children list
     * stays null in the copy.
     */
    public RegionBaseBean copy() {
        RegionBaseBean bean = new RegionBaseBean();
        bean.id = this.id;
        bean.text = this.text;
        bean.code = this.code;
        if (this.children != null) {
            bean.children = new ArrayList<>();
            bean.children.addAll(this.children);
        }
        return bean;
    }

    /**
     * A flat id, text and code form of a region, without children.
     */
    public static class CommitRegionBaseBean {

        public String id;
        public String text;
        public String code;
    }

}
