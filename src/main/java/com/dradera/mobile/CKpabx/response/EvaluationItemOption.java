/*
 * Serializable holder for one entry: two int ids, a name, two boolean flags and three strings
 * about the last report.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class EvaluationItemOption implements Serializable {

  public int EvaId;
  public String LastRptIndentity;
  public String LastRptTime;
  public boolean HasRpt;
  public boolean HasMoreRpt;
  public String LastRptViewUrl;
  public String CName;
  public int Id;
}
