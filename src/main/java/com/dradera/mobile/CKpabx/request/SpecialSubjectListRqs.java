/*
 * RequestBean for the banner and topic list. PageIndex starts at 0 and PageSize at 15 unless
 * changed.
 */
package com.dradera.mobile.CKpabx.request;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.RequestBean;

/**
 * 请求banner和专题列表
 */
public class SpecialSubjectListRqs extends RequestBean {
    public int PageIndex;

    public int PageSize=15;

    public SpecialSubjectListRqs(Context context) {
        super(context);
    }
}
