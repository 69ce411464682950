/*
 * Serializable pairing of a product name with the list of ProClauseBean clause entries that belong
 * to it.
 */
package com.dradera.mobile.CKzgrs.response.projectDetail;

import com.dradera.mobile.CKzgrs.response.prodetail.ProClauseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 项目条款信息
 */
public class ProjectClause implements Serializable {

    public List<ProClauseBean> ClauseList;
    public String ProductName;


}
