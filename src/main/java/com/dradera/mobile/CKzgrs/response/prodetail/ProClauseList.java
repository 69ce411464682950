package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能描述：条款列表
 */
public class ProClauseList implements Serializable {

    /**
     * 附加条款
     */
    public List<ProClauseBean> AdditionalClause;
    /**
     * 主条款
     */
    public List<ProClauseBean> MainClause;
}
