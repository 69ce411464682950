/*
 * Callbacks BasicNetwork drives: onPreExecute before sending, then onSuccess or onFailed, then
 * onFinished.
 */
package com.dradera.mobile.CKzgrs.net.base;

public interface NetListener {

	void onPreExecute(String methodName);

	void onSuccess(ResponseBean response);

	void onFailed(ResponseBean response);

	void onFinished(ResponseBean response);
	
	void onAsyncParse(ResponseBean response);
}
