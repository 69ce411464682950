/*
 * Serializable holder of a header title, a total, filter groups, companies typed as
 * ProFilterItemOpt, and PlanItem entries.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;
import java.util.List;

/**
 * 产品列表实体类
 */

public class ProListItem implements Serializable {

  public String HeaderTitle;
  public int Total;
  public List<ProFilterItem> FilterList;
  public List<ProFilterItemOpt> CompanyList;
  public List<PlanItem> PlanItemList;
}
