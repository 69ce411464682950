/*
 * Serializable holder for one category: needed, held and demanded coverage as doubles, with a
 * demand degree, type, name and view URL.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class InsureProposals implements Serializable {

  public String CategoryTypeName;
  public double NeedCoverage;
  public double HaveCoverage;
  public int DegreeOfDemand;
  public double DemandCoverage;
  public int CategoryType;
  public String ViewUrl;
}
