// Stand-in for the QQ SDK's QQToken (com.tencent.connect.auth), not served here.
package com.tencent.connect.auth;

public class QQToken {
    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;
    private String mExpiresIn;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresIn = expiresIn;
    }

    /**
     * Expiry is ignored here. In the QQ SDK, an expired token is also invalid.
     */
    public boolean isSessionValid() {
        return mAccessToken != null && mOpenId != null;
    }
}
