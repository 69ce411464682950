/*
 * Volley error that SimpleRequest returns, before reading the body, when the response Content-Type
 * mentions zip or rar.
 */
package com.dradera.mobile.CKzgrs.net.exception;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class FileNotSupportedError extends VolleyError {
    public FileNotSupportedError(NetworkResponse response) {
        super(response);
    }


    public FileNotSupportedError() {

    }
}
