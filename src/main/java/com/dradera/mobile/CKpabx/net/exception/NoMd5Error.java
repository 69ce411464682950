/*
 * A DraderaVolleyError subclass whose only constructor stores the given ResponseBean for the error
 * listener.
 */
package com.dradera.mobile.CKpabx.net.exception;

import com.dradera.mobile.CKpabx.net.base.ResponseBean;

/**
 * 当前请求未经Md5验证
 */
public class NoMd5Error extends DraderaVolleyError {

    public NoMd5Error(ResponseBean baseBean) {
        super(baseBean);
    }

}
