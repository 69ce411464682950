/*
 * Error that SimpleRequest returns when a request was cancelled before parsing; it keeps the raw
 * network response.
 */
package com.dradera.mobile.CKpabx.net.exception;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * 请求已取消时抛出
 */
public class CanceledError extends VolleyError {
    public CanceledError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public CanceledError() {
        super();
    }



}
