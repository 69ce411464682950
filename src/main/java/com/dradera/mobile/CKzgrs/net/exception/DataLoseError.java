/*
 * Volley error type that carries a ResponseBean and can only be built from one.
 */
package com.dradera.mobile.CKzgrs.net.exception;

import com.dradera.mobile.CKzgrs.net.base.ResponseBean;

public class DataLoseError extends DraderaVolleyError {
    public DataLoseError(ResponseBean baseBean) {
        super(baseBean);
    }
}
