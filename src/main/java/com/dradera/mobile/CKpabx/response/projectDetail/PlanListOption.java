/*
 * Serializable pair of a project id and plan name, listed in ProjectBaseInfo.PlanList as plan
 * choices.
 */
package com.dradera.mobile.CKpabx.response.projectDetail;

import java.io.Serializable;

/**
 * Description:方案策划
 */
@SuppressWarnings("ALL")
public class PlanListOption implements Serializable{
    /**
     * ProjectId : 1
     * PlanName : 保17~45岁
     */

    public int ProjectId;
    public String PlanName;
}
