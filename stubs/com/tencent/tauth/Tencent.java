// Stand-in for the Tencent QQ SDK (com.tencent.tauth, not served here; no QQ app or QQ server is
// reachable): a sign-in service that always signs in one fixed QQ account per app id. Written from
// the callers (StartupInitializer, LoginActivity, BaseApplication).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * {@link #login} answers its listener itself (posted to the main thread) with a login answer shaped
 * like the QQ SDK's: {"ret":0,"openid":...,"access_token":...,"expires_in":"7776000",...}. The open
 * id is derived from the app id (the same on every run); the access token is new for each login.
 * Before {@link #setIsPermissionGranted}(true) login answers onError.
 */
public class Tencent {
    private static volatile boolean permissionGranted;

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** The stand-in answers login directly, never through an activity result: always false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** The user's consent to the privacy policy; login is refused without it. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /** Returns 0 and answers the listener later on the main thread. */
    public int login(Activity activity, String scope, IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!permissionGranted) {
            main.post(() -> listener.onError(new UiError(-1, "permission not granted",
                    "call Tencent.setIsPermissionGranted(true) after the user agreed")));
            return 0;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", openIdFor(token.getAppId()));
            answer.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            answer.put("pay_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            answer.put("expires_in", "7776000");
            answer.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(answer));
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    static String openIdFor(String appId) {
        return UUID.nameUUIDFromBytes(("qq-standin:" + appId).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").toUpperCase();
    }
}
