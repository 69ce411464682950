/*
 * A RequestBean holding redEnvelopeCode, redEnvelopePwd and orderNum as public fields, with the
 * Context passed up to RequestBean.
 */
package com.dradera.mobile.CKpabx.request;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.RequestBean;

/**
 * 激活红包
 */
public class ActiveRedPackageRqs extends RequestBean {


    public String redEnvelopeCode;

    public String redEnvelopePwd;

    /**
     * 订单号
     */
    public String orderNum;

    public ActiveRedPackageRqs(Context context) {
        super(context);
    }
}
