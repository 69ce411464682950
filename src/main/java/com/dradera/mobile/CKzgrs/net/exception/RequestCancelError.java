/*
 * Error type that carries a ResponseBean; unlike CanceledError, it requires a parsed bean.
 */
package com.dradera.mobile.CKzgrs.net.exception;

import com.dradera.mobile.CKzgrs.net.base.ResponseBean;

public class RequestCancelError extends DraderaVolleyError {
    public RequestCancelError(ResponseBean baseBean) {
        super(baseBean);
    }
}
