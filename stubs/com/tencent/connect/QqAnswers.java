// Part of the QQ SDK stand-in (com.tencent.connect), not served here: the answers QQ requests get
// here, posted to the main thread. Without the setting ld.qq.user there is no QQ app: every request
// fails. With it the phone's QQ app is signed in as that QQ user, and the person approves there the
// app's sign-in request: the answers carry that user's openid, token and unionid.
package com.tencent.connect;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public final class QqAnswers {
    private QqAnswers() {
    }

    /** The QQ user the phone's QQ app is signed in as (setting ld.qq.user), null when there is no QQ app. */
    private static String user() {
        String user = System.getProperty("ld.qq.user", "");
        return user.isEmpty() ? null : user;
    }

    /** Answers the QQ user's fields (openid, access_token, expires_in, nickname, unionid) as the QQ app and server do. */
    public static void answer(final IUiListener listener, String... keys) {
        String user = user();
        if (user == null) {
            fail(listener);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            for (String key : keys) {
                json.put(key, "expires_in".equals(key) ? "7776000" : "nickname".equals(key) ? user : key + "-" + user);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(json));
    }

    public static void fail(final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(new UiError(UiError.NOT_INSTALLED, "QQ is not installed", null)));
        }
    }
}
