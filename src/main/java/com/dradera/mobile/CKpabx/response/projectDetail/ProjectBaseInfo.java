/*
 * Serializable header data for a project detail screen: identity, price, insurance conditions,
 * comment statistics, plan choices, the claim story, its products and a favorite flag. Price and
 * recommendation percentage are held as strings, so any arithmetic on them needs parsing first.
 */
package com.dradera.mobile.CKpabx.response.projectDetail;

import java.io.Serializable;
import java.util.List;

/**
 * Description:方案详情
 */
@SuppressWarnings("ALL")
public class ProjectBaseInfo implements Serializable {

    public String ProjectName;
    public String ProjectImage;
    public int ProjectId;

    public String ProjectPrice;

    public String InsureAge;

    public String Sex;

    public String CoverageArea;

    public boolean IsDradeRaOmit;

    public String DraderaTips;//保险管家提示

    public String ScorePercentage;//推荐百分比
    /**
     * The three comment tallies are doubles, while the total CommentCount is an int.
     */
    public double GoodCommentTotal;//推荐人数
    public double MiddleCommentTotal;//中评人数
    public double BadCommentTotal;//不好人数
    public int CommentCount;//评论总次数

    public double ProjectPreferential;//优惠

    public String PlanName;//保障被保险人

    /**
     * PlanName : 保17~45岁
     * ProjectId : 1
     */

    public List<PlanListOption> PlanList;

    public ClaimStory ClaimStory;

    public List<ProductList> ProductList;

    public boolean IsFavorite;//收藏标识

}
