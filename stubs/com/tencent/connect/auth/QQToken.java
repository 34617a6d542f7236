// Stand-in for the Tencent QQ SDK (com.tencent.connect.auth, not served here): the session of the
// sign-in stand-in. Written from the caller (LoginActivity, through Tencent.getQQToken()).
package com.tencent.connect.auth;

/** App id, open id and access token, with the token's expiry time. */
public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeMillis;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public synchronized String getOpenId() {
        return openId;
    }

    public synchronized void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn: seconds from now, as the login answer gives it ("7776000"). */
    public synchronized void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn == null ? "0" : expiresIn.trim());
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        this.expireTimeMillis = System.currentTimeMillis() + seconds * 1000;
    }

    /** True with an access token that has not expired. */
    public synchronized boolean isSessionValid() {
        return accessToken != null && !accessToken.isEmpty() && System.currentTimeMillis() < expireTimeMillis;
    }
}
