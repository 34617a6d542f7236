// Stand-in for the Tencent QQ SDK (com.tencent.connect, not served here): the user-info request of
// the sign-in stand-in. Written from the caller (LoginActivity).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/** Answers (posted to the main thread) {"ret":0,"msg":"","nickname":"QQ用户"} for a valid session. */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (token == null || !token.isSessionValid()) {
            main.post(() -> listener.onError(new UiError(100030, "token invalid", "no valid QQ session")));
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("msg", "");
            answer.put("nickname", "QQ用户");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(answer));
    }
}
