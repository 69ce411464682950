/*
 * SimpleRequest returns this for any State other than success or offline, carrying the parsed bean
 * so the caller can read Msg.
 */
package com.dradera.mobile.CKpabx.net.exception;

import com.dradera.mobile.CKpabx.net.base.ResponseBean;

/**
 * 封装传递ResponseBean回去的Error类
 */
public class ResponseError extends DraderaVolleyError {

    public ResponseError(ResponseBean baseBean) {
        super(baseBean);
    }

}
