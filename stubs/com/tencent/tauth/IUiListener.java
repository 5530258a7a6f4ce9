// Stand-in for QQ's sign-in SDK (not served here): what a login screen's answer is handed to.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
