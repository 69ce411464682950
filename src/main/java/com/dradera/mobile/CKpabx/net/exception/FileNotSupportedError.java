/*
 * Error that SimpleRequest returns when the Content-Type contains zip or rar. It keeps the raw
 * network response, so the status and headers remain readable.
 */
package com.dradera.mobile.CKpabx.net.exception;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * 文件类型不支持的异常
 */
public class FileNotSupportedError extends VolleyError {

    public FileNotSupportedError(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    public FileNotSupportedError() {
        super();
    }
}
