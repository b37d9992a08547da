// Stand-in for the QQ SDK's Tencent (com.tencent.tauth), not served here. Without the setting
// ld.qq.user there is no QQ client on this device: login and shareToQQ answer the listener with
// UiError NOT_INSTALLED on the main thread. With it, login is the sign-in the person approves in
// the QQ app signed in as that user (com.tencent.connect.QqAnswers); it answers that user's openid
// and token. The token set by the caller is kept.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.QqAnswers;
import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void logout(Context context) {
        mToken.setOpenId(null);
        mToken.setAccessToken(null, null);
    }

    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        QqAnswers.answer(listener, "openid", "access_token", "expires_in");
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        QqAnswers.fail(listener);
    }

    /** Results come only from the QQ client, which is absent: nothing to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
