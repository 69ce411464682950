// Stand-in for the QQ SDK's IUiListener: no QQ client here, so the stand-in never calls it; Tencent.SHARES
// keeps it with each share, for a test to answer.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
