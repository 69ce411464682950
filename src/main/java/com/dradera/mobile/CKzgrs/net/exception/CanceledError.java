/*
 * Volley error that SimpleRequest returns when a request is already canceled at parse time.
 */
package com.dradera.mobile.CKzgrs.net.exception;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class CanceledError extends VolleyError {
    public CanceledError(NetworkResponse response) {
        super(response);
    }


    public CanceledError() {

    }
}
