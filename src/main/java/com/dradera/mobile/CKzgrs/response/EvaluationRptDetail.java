/*
 * Serializable report detail: creation time, view and share URLs, an int score, a double ratio and
 * a list of InsureProposals.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;
import java.util.List;

public class EvaluationRptDetail implements Serializable {

    public String CreateTime;
    public String ViewUrl;
    public String ShareUrl;
    public int AntiRiskAbilityScores; //抗风险能力分数
    public double BeatTheRatio; //超越的百分比
    public List<InsureProposals> InsureProposals;
}
