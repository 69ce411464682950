/*
 * Error that SimpleRequest returns when the JSON State equals NetState.OFFLINE, carrying the
 * parsed bean.
 */
package com.dradera.mobile.CKzgrs.net.exception;

import com.dradera.mobile.CKzgrs.net.base.ResponseBean;

public class TokenLoseError extends DraderaVolleyError {
    public TokenLoseError(ResponseBean baseBean) {
        super(baseBean);
    }
}
