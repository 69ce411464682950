/*
 * Serializable project entry: id, name, score percentage, coverage area, reason, image, double
 * price and a list of description lines.
 */
package com.dradera.mobile.CKzgrs.response;

import java.io.Serializable;
import java.util.List;

public class ProjectListBean implements Serializable {


    /**
     * ProjectId : 1
     * ProjectName : 大病保障策划
     * ScorePercentage : 85
     * CoverageArea : 全国
     * RecommendReason : 您的年龄在40岁以上，需要重点防止重疾
     * ProjectDescription : ["治疗费用：需要支付100%以内的住院和门诊治疗费用","误工时间：提供因住院外出，护理工作引起的误工时间","其他费用：支持可选第三方非医疗费用"]
     * ProjectPrice : 3500
     */

    public int ProjectId;
    public String ProjectName;
    /**
     * ScorePercentage is a String although the sample gives 85, so it must be parsed before any
     * arithmetic.
     */
    public String ScorePercentage;
    public String CoverageArea;
    public String RecommendReason;
    public String ProjectImage;
    public double ProjectPrice;
    /**
     * In the sample, each description line is one string that holds both its label and its text.
     */
    public List<String> ProjectDescription;
}
