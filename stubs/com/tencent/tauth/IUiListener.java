// Stand-in for the QQ SDK's IUiListener (QQ SDK, not available here).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object o);

    void onError(UiError error);

    void onCancel();

    void onWarning(int warning);
}
