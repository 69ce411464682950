/*
 * Request bean for red envelope list paging; type and source default to 0.
 */
package com.dradera.mobile.CKzgrs.request;

import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.RequestBean;

/**
 * 红包列表
 */
public class RedPackageRqs extends RequestBean{
    public RedPackageRqs(Context context) {
        super(context);
    }

    public int type;//vo.type=1请求未使用的红包

    public int source;//vo.source=0,在所有订单的红包列表请求；vo.source=1,在立即支付，请求还没有使用的红包

    /**
     * Paging starts at page 1 with 10 items unless the caller changes it.
     */
    public int pageIndex=1;

    public int pageSize=10;
}
