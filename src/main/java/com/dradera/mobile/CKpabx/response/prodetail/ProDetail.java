/*
 * Top-level serializable product detail that composes the other response types: calculator flags,
 * base info, company info, comment stats and comment list, protect plan and activity. It holds no
 * logic, and any reference left unset stays null, so readers of these fields must allow for
 * missing parts.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import com.dradera.mobile.CKpabx.response.FilterCompanyBean;

import java.io.Serializable;
import java.util.List;

public class ProDetail implements Serializable {

    /**
     * 计算器基本信息
     */
    public CalculateInfoDto calculateInfoDto;

    /**
     * 商品基本信息
     */
    public ProductBaseInfo ProductBaseInfo;

    /**
     * 保司基本信息
     */
    public FilterCompanyBean CompanyInfo;

    /**
     * 评论列表计算信息
     */
    public CommentStatInfo CommentStatInfo;

    /**
     * 试算计划信息
     */
    public ProtectPlanInfo ProtectPlanInfo;

    /**
     * 评论列表
     */
    public List<CommentInfo> CommentListInfo;

    public ActivityInfo ActivityInfo;//活动信息（标签）


    /**
     * 目前所选择的职业标签
     */
    public int JobTemplateId;
    public String JobClass;

    /**
     * 是否收藏
     */
    public boolean IsFavorite;
    public boolean IsNotify;

    public int SellCount;//已售份数
    public int CurrentPlan;


}
