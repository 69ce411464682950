/*
 * Holds a ResponseBean through DraderaVolleyError, unlike CanceledError, which extends VolleyError
 * directly and holds a NetworkResponse.
 */
package com.dradera.mobile.CKpabx.net.exception;

import com.dradera.mobile.CKpabx.net.base.ResponseBean;

/**
 * 请求取消
 */
public class RequestCancelError extends DraderaVolleyError {
    public RequestCancelError(ResponseBean baseBean) {
        super(baseBean);
    }

}
