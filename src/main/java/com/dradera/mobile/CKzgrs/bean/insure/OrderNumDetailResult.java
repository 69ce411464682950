/*
 * Serializable order detail: product name, start time, an electronic-policy flag and a list of
 * headed content sections, each holding ContentDetail items.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;
import java.util.List;

public class OrderNumDetailResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String ProductName;
    public String StartTime;
    public boolean IsElectronPolicy; // 是否为电子保单
    public List<QueryOrderNumDetailContent> QueryOrderNumDetailContent;
}
