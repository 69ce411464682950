/*
 * Serializable record of a project's base data: name, price, discount, coverage and eligibility
 * text, comment totals, and favorite and tip flags. It also carries nested plan, product and
 * claim-story data.
 */
package com.dradera.mobile.CKzgrs.response.projectDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 项目基本信息
 */
public class ProjectBaseInfo implements Serializable {

    public String PlanName;
    public String ProjectName;
    public int ProjectId;
    public String ProjectPrice;
    public double ProjectPreferential;
    public String ProjectImage;
    public String CoverageArea;
    public String InsureAge;
    public String Sex;
    public double GoodCommentTotal;
    public double MiddleCommentTotal;
    public double BadCommentTotal;
    public int CommentCount;
    public String ScorePercentage;
    public boolean IsFavorite;
    public boolean IsDradeRaOmit;
    public String DraderaTips;
    public List<PlanListOption> PlanList;
    /**
     * The field shares its name with its element type; in type positions the name ProductList
     * still resolves to the class.
     */
    public List<ProductList> ProductList;
    public ClaimStory ClaimStory;


}
