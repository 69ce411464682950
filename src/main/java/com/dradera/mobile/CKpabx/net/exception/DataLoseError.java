/*
 * A DraderaVolleyError subclass whose only constructor stores the given ResponseBean for the error
 * listener.
 */
package com.dradera.mobile.CKpabx.net.exception;

import com.dradera.mobile.CKpabx.net.base.ResponseBean;

/**
 * 数据丢失
 */
public class DataLoseError extends DraderaVolleyError {


    public DataLoseError(ResponseBean baseBean) {
        super(baseBean);
    }


}
