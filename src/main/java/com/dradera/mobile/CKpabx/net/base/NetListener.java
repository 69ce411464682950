/*
 * Result callbacks for a request. BasicNetwork calls onPreExecute on each attempt and calls
 * onFinished for every final outcome.
 */
package com.dradera.mobile.CKpabx.net.base;

/**
 * 请求接口
 *
 */

public interface NetListener {

    void onPreExecute(String methodName);

    void onSuccess(ResponseBean bean);

    void onAsyncParse(ResponseBean bean);

    void onFailed(ResponseBean bean);

    void onFinished(ResponseBean bean);

}
