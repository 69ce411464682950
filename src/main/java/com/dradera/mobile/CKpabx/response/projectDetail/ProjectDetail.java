/*
 * Serializable top-level project detail response grouping the base info, a premium calculation
 * block, activity info and the comment list, with the last three types taken from the prodetail
 * package.
 */
package com.dradera.mobile.CKpabx.response.projectDetail;

import com.dradera.mobile.CKpabx.response.prodetail.ActivityInfo;
import com.dradera.mobile.CKpabx.response.prodetail.CalculateInfo;
import com.dradera.mobile.CKpabx.response.prodetail.CommentInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Description:方案详情
 */
@SuppressWarnings("ALL")
public class ProjectDetail implements Serializable {

    public ProjectBaseInfo projectBaseInfo;
    public CalculateInfo projectCalculateInfo;
    public ActivityInfo ActivityInfo;
    public List<CommentInfo> commentList;
}
