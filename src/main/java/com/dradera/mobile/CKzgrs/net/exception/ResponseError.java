/*
 * Error that SimpleRequest returns when the JSON State is neither SUCCESS nor OFFLINE.
 */
package com.dradera.mobile.CKzgrs.net.exception;

import com.dradera.mobile.CKzgrs.net.base.ResponseBean;

public class ResponseError extends DraderaVolleyError {
    public ResponseError(ResponseBean baseBean) {
        super(baseBean);
    }
}
