package com.dradera.mobile.CKzgrs.response.insDetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：项目相关信息
 */
public class ProjectRps implements Serializable {
    /**
     * 项目id（首页项目、计划项目能对应上吗？）
     */
    public int Id;
    /**
     * 项目名称
     */
    public String Name;
    /**
     * 中文项目名称
     */
    public String ProjectName;
    /**
     * 项目推荐计划
     */
    public String ProjectPlanName;
    /**
     * 项目跳转链接
     */
    public String ProjectUrl;
    /**
     * 项目小图标（（首页项目是小图）、计划项目是大图吧？）
     */
    public String SmallImageLoge;
}
