// Stand-in for the QQ SDK's UiError: the type IUiListener.onError names; the QQ stand-in never reports
// an error, so nothing builds one.
package com.tencent.tauth;

/**
 * Empty in this stub, unlike the QQ SDK's UiError, which carries errorCode, errorMessage and
 * errorDetail.
 */
public class UiError {
}
