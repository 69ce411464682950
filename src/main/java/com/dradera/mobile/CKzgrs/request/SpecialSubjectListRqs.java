/*
 * Request bean for a paged list; PageIndex starts at 0 while PageSize starts at 15.
 */
package com.dradera.mobile.CKzgrs.request;

import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.RequestBean;

public class SpecialSubjectListRqs extends RequestBean {
    /**
     * 当前页页码
     */
    public int PageIndex;
    /**
     * 页大小
     */
    public int PageSize = 15;

    public SpecialSubjectListRqs(Context context) {
        super(context);
    }
}
