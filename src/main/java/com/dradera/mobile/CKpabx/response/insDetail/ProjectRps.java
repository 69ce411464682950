package com.dradera.mobile.CKpabx.response.insDetail;

import java.io.Serializable;

/**
 * 活动项目数据
 */

public class ProjectRps implements Serializable {
    //项目Id
    public int Id;
    //名字
    public String Name;
    //项目计划名字
    public String ProjectName;
    //项目计划描述
    public String ProjectPlanName;
    //项目小图标
    public String SmallImageLoge;
    //项目详情URl
    public String ProjectUrl;
}
