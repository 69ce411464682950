/*
 * Serializable holder for one project: id, name, image, price as a double, coverage area, score
 * percentage as text, recommend reason and description lines.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;
import java.util.List;

public class ProjectListBean implements Serializable{

  public String ProjectImage;
  public double ProjectPrice;
  public String CoverageArea;
  public String ProjectName;
  public int ProjectId;
  public String ScorePercentage;
  public String RecommendReason;
  public List<String> ProjectDescription;
}
