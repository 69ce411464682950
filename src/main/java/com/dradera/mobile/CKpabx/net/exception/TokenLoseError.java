/*
 * SimpleRequest returns this when State equals NetState.OFFLINE, carrying the parsed bean.
 */
package com.dradera.mobile.CKpabx.net.exception;

import com.dradera.mobile.CKpabx.net.base.ResponseBean;

/**
 * TOKEN丢失（过期）
 */
public class TokenLoseError extends DraderaVolleyError {


    public TokenLoseError(ResponseBean baseBean) {
        super(baseBean);
    }

}
