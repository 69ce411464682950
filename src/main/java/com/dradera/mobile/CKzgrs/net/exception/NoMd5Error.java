/*
 * Error type that carries a ResponseBean and can only be built from one.
 */
package com.dradera.mobile.CKzgrs.net.exception;

import com.dradera.mobile.CKzgrs.net.base.ResponseBean;

public class NoMd5Error extends DraderaVolleyError {
    public NoMd5Error(ResponseBean baseBean) {
        super(baseBean);
    }

}
