/*
 * Serializable list result combining Total, filter groups, PlanItem rows, company options typed as
 * ProFilterItemOpt, and a header title.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;
import java.util.List;

/**
 * 详细描述:产品列表数据定义
 */

public class ProListItem implements Serializable {

    public int Total;

    public List<ProFilterItem> FilterList;

    public List<PlanItem> PlanItemList;

    public List<ProFilterItemOpt> CompanyList;

    public String HeaderTitle;
}
