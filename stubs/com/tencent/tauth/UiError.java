// Stand-in for QQ's sign-in SDK (not served here): why a login failed.
package com.tencent.tauth;

/**
 * Only a message here; the SDK's UiError also carries errorCode and errorDetail.
 */
public class UiError {
    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
