/*
 * Serializable pair of a plan's display name and its project id.
 */
package com.dradera.mobile.CKzgrs.response.projectDetail;

import java.io.Serializable;

public class PlanListOption implements Serializable {
    public String PlanName;
    public int ProjectId;
}
