/*
 * Runs one social sign-in at a time. startLogin records the caller's application context, login
 * type and listener, initializes ApiClient with the request's credentials, and opens LoginActivity
 * in a new task. The sign-in helpers and dialogs read this shared state back through getContext,
 * getLoginType and getTargetPackage. They report the outcome through notifyLoginSuccess or
 * notifyLoginFail, which call the listener and broadcast a finish action to the target package.
 * All state lives in one lazily created instance, so a new startLogin overwrites the previous
 * session.
 */
package com.android.accountmanager;

import api.ApiClient;

import callback.LoginListener;

import model.AccountInfo;
import model.LoginRequest;

import util.AppUtils;

import android.content.Context;
import android.content.Intent;

public class LoginManager {
    private static LoginManager instance;
    private static final Object LOCK = new Object();

    /**
     * Time in milliseconds of the last accepted startLogin. It starts at 0, so the first call
     * always passes the 2000 ms check.
     */
    private long lastLoginTime;

    /**
     * Creates the instance under LOCK, so concurrent first calls share one object; the read after
     * the block always sees a non-null value.
     */
    public static LoginManager getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LoginManager();
            }
        }
        return instance;
    }

    private LoginListener loginListener;

    private Context appContext;
    private String loginType;
    private String packageName;
    private boolean loginFinished;

    public void startLogin(final Context context, LoginRequest request, final LoginListener listener) {
        long currTime = System.currentTimeMillis();
        // A call within 2000 ms of the last accepted one is dropped silently, and its listener is
        // never called. For example, after a call accepted at t=10000, a call at 11500 (difference
        // 1500) returns here, and a call at 12000 proceeds.
        if ((currTime - lastLoginTime) < 2000) {
            return;
        }
        lastLoginTime = System.currentTimeMillis();
        
        // Reset so that this new session can report a failure again after an earlier one finished.
        loginFinished = false;
        appContext = context.getApplicationContext();
        loginType = request.loginType;
        loginListener = listener;

        packageName = context.getPackageName();
        ApiClient.getInstance().init(
                request.appId,
                request.appKey,
                request.channel,
                packageName,
                request.subChannel
        );
        Intent intent = new Intent(appContext, LoginActivity.class);
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /**
     * Falls back in order: the package recorded by startLogin, then appContext's package, then a
     * fixed name used when startLogin has never run.
     */
    public String getTargetPackage() {
        if (packageName != null && !packageName.equals("")) {
            return packageName;
        } else if (appContext != null) {
            return appContext.getPackageName();
        } else {
            return "com.brinonex.app";
        }
    }

    public final static String TYPE_QQ = "qq";
    public final static String TYPE_WX = "wx";

    public Context getContext() {
        return appContext;
    }

    public String getLoginType() {
        return loginType;
    }

    /**
     * Only the first outcome counts. Once loginFinished is set, later failure reports, such as a
     * dialog dismissed after success, call no listener and send no broadcast.
     */
    public void notifyLoginFail(String msg) {
        if (loginFinished) {
            return;
        }
        loginFinished = true;
        if (loginListener != null) {
            loginListener.loginFail(msg);
        }
        sendFinishBroadcast();
    }


    //通知用户已经登录成功，更新登录状态
    public void notifyLoginSuccess(String openid, String name, String iconUrl) {
        // Requires startLogin to have set loginType. With no listener, no account is built and
        // loginFinished stays unchanged, but the finish broadcast is still sent.
        if (loginListener != null) {
            loginFinished = true;
            AccountInfo account = new AccountInfo();
            account.loginType = loginType;
            account.openId = openid;
            account.nickName = name;
            account.avatarUrl = iconUrl;
            // Any type other than "qq" reads the WeChat app id meta-data.
            if (loginType.equals(LoginManager.TYPE_QQ)) {
                account.appId = AppUtils.getMetaData(getContext(), "QQAPPID");
            } else {
                account.appId = AppUtils.getMetaData(getContext(), "WECHATAPPID");
            }
            loginListener.loginSuccess(account);
        }
        sendFinishBroadcast();
    }

    public void handleWeChatCode(int resultCode, String code) {
        WXLoginHelper.getInstance().onWeChatResult(resultCode, code);
    }

    /**
     * Restricted to the target package. It does nothing before startLogin has stored a context.
     */
    private void sendFinishBroadcast() {
        if (appContext != null) {
            Intent intent = new Intent();
            intent.setAction("com.ld.sdk.finish.activity");
            intent.setPackage(LoginManager.getInstance().getTargetPackage());
            appContext.sendBroadcast(intent);
        }
    }
}
