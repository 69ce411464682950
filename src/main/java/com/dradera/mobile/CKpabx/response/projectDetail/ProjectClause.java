/*
 * Serializable clause data for one product: its name and its list of ProClauseBean clause entries.
 */
package com.dradera.mobile.CKpabx.response.projectDetail;

import com.dradera.mobile.CKpabx.response.prodetail.ProClauseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:条款
 */
@SuppressWarnings("ALL")
public class ProjectClause implements Serializable{

    public String ProductName;

    public List<ProClauseBean> ClauseList;
}
