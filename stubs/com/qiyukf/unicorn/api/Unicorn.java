// Stand-in for Qiyu SDK's Unicorn (com.qiyukf.unicorn.api), not served here. There is no customer
// service server: config keeps the app key and options, setUserInfo answers 1001 ("appkey does not
// exist") until config was given a key and succeeds after, and openServiceActivity opens a plain
// chat screen (ServiceMessageActivity) where no agent answers.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.ui.ServiceMessageActivity;

public final class Unicorn {
    private static String sAppKey;
    private static YSFOptions sOptions;
    private static YSFUserInfo sUserInfo;

    private Unicorn() {
    }

    public static void initSdk() {
    }

    public static boolean config(Context context, String appKey, YSFOptions options, UnicornEventBase permissionHandler) {
        sAppKey = appKey;
        sOptions = options;
        return !TextUtils.isEmpty(appKey);
    }

    public static YSFOptions getOptions() {
        return sOptions;
    }

    public static void setUserInfo(final YSFUserInfo userInfo, final RequestCallback<Void> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(sAppKey)) {
                if (callback != null) {
                    callback.onFailed(1001);
                }
                return;
            }
            sUserInfo = userInfo;
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    public static YSFUserInfo getUserInfo() {
        return sUserInfo;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class);
        intent.putExtra(ServiceMessageActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void logout() {
        sUserInfo = null;
    }
}
