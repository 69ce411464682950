/*
 * Request bean holding the order number, envelope code and activation password used to activate a
 * red envelope.
 */
package com.dradera.mobile.CKzgrs.request;

import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.RequestBean;

public class ActiveRedPackageRqs extends RequestBean {
    public ActiveRedPackageRqs(Context context) {
        super(context);
    }
    public String orderNum;
    //见面礼编号
    public String redEnvelopeCode;
    //红包激活密码
    public String redEnvelopePwd;
}
