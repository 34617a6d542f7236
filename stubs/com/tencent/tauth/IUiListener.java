// Stand-in for the Tencent QQ SDK (com.tencent.tauth, not served here): the answer listener of the
// sign-in stand-in. Written from the caller (LoginActivity).
package com.tencent.tauth;

/** Answers of {@link Tencent#login} and {@link com.tencent.connect.UserInfo#getUserInfo}. */
public interface IUiListener {
    /** response: an org.json.JSONObject. */
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    void onWarning(int code);
}
