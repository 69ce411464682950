/*
 * Request bean for a paged product list. Paging and listType stay null unless set, while filterId,
 * companyId and catId start at 0.
 */
package com.dradera.mobile.CKzgrs.request;

import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.RequestBean;

public class ProListRequest extends RequestBean {
    public ProListRequest(Context context) {
        super(context);
    }

    public Integer pageIndex;
    public Integer pageSize;
    public Integer listType;
    public Integer filterId = 0;
    public Integer companyId = 0;
    public Integer catId = 0;
    public String order;
    public String filterItem;
}
