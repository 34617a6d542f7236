// Stand-in for the Tencent QQ SDK (com.tencent.tauth, not served here): the error given to
// IUiListener.onError. Written from the caller (LoginActivity).
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
