/*
 * Serializable holder for one report: view and share URLs, a ratio, a creation time string, an int
 * score and a list of InsureProposals.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;
import java.util.List;

/**
 * 报告详情
 */

public class EvaluationRptDetail implements Serializable {

  public String ViewUrl;
  public String ShareUrl;
  public double BeatTheRatio;
  public String CreateTime;
  public int AntiRiskAbilityScores;
  public List<InsureProposals> InsureProposals;
}
