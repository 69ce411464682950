/*
 * Groups ProClauseBean entries into two separate lists, AdditionalClause and MainClause.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;
import java.util.List;

public class ProClauseList implements Serializable {
    public List<ProClauseBean> AdditionalClause;
    public List<ProClauseBean> MainClause;
}
