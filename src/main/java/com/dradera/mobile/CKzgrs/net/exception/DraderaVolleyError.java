/*
 * Base Volley error for failures that carry the server's parsed ResponseBean. The ResponseBean
 * constructor stores the bean. The other constructors pass straight to VolleyError and leave the
 * bean null, so getBaseBean returns null for errors built through them.
 */
package com.dradera.mobile.CKzgrs.net.exception;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.dradera.mobile.CKzgrs.net.base.ResponseBean;

public class DraderaVolleyError extends VolleyError {

    /**
     * Set only by the ResponseBean constructor; it stays null otherwise.
     */
    private ResponseBean baseBean;

    public DraderaVolleyError() {
    }

    public DraderaVolleyError(ResponseBean baseBean) {
        this.baseBean = baseBean;
    }

    public DraderaVolleyError(NetworkResponse response) {
        super(response);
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

    public ResponseBean getBaseBean() {
        return baseBean;
    }
}
