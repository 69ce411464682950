/*
 * Base VolleyError that can carry a parsed ResponseBean to the error listener. Only the
 * ResponseBean constructor stores the bean. Every other constructor leaves it null, so getBaseBean
 * returns null for errors built through them, and callers must check before reading Msg or State.
 */
package com.dradera.mobile.CKpabx.net.exception;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;

/**
 * 封装传递ResponseBean回去的Error类
 */
public class DraderaVolleyError extends VolleyError {

    /**
     * Set only through the ResponseBean constructor; it has no setter.
     */
    private ResponseBean baseBean;

    public DraderaVolleyError() {
        super();
    }

    public DraderaVolleyError(ResponseBean baseBean) {
        super();
        this.baseBean = baseBean;
    }

    public DraderaVolleyError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public DraderaVolleyError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public DraderaVolleyError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public DraderaVolleyError(Throwable cause) {
        super(cause);
    }

    public  ResponseBean getBaseBean() {
        return baseBean;
    }

}
