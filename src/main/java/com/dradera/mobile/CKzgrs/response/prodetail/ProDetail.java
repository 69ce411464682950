/*
 * Aggregates the product-detail response: activity, comments and their statistics, company,
 * product and plan records, plus calculation flags and user favourite and notify state.
 */
package com.dradera.mobile.CKzgrs.response.prodetail;

import com.dradera.mobile.CKzgrs.response.FilterCompanyBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能描述：产品详情返回信息
 */
public class ProDetail implements Serializable {

    /**
     * 基本信息
     */
    public ActivityInfo ActivityInfo;
    /**
     * 评论信息
     */
    public List<CommentInfo> CommentListInfo;
    /**
     * 评论统计信息
     */
    public CommentStatInfo CommentStatInfo;
    /**
     * 保险公司信息
     */
    public FilterCompanyBean CompanyInfo;
    /**
     * 产品表
     */
    public ProductBaseInfo ProductBaseInfo;
    /**
     * 计划表
     */
    public ProtectPlanInfo ProtectPlanInfo;
    /**
     * Calculation data arrives through CalculateInfoDto, whose CalculateInfo field is a raw
     * string.
     */
    public CalculateInfoDto calculateInfoDto;
    public int CurrentPlan;
    public boolean IsFavorite;
    public boolean IsNotify;
    /**
     * 计价人民大类职业
     */
    public String JobClass;
    /**
     * 计价人的职业
     */
    public int JobTemplateId;
    /**
     * 销量
     */
    public int SellCount;

}
