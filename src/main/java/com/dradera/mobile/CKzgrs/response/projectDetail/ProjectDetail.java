/*
 * Serializable top-level container for one project's detail: base info, comment list, activity
 * info and premium-calculation info. The ActivityInfo field reuses its type's name.
 */
package com.dradera.mobile.CKzgrs.response.projectDetail;

import com.dradera.mobile.CKzgrs.response.prodetail.ActivityInfo;
import com.dradera.mobile.CKzgrs.response.prodetail.CalculateInfo;
import com.dradera.mobile.CKzgrs.response.prodetail.CommentInfo;

import java.io.Serializable;
import java.util.List;

public class ProjectDetail implements Serializable {

    public ProjectBaseInfo projectBaseInfo;
    public List<CommentInfo>  commentList;
    public ActivityInfo ActivityInfo;
    public CalculateInfo projectCalculateInfo;

}
