/*
 * Runs QQ login through the Tencent SDK as a process-wide singleton. login either shows a
 * QQLoginDialog for QR-code login or calls startTencentLogin, which recreates the Tencent
 * instance, logs out and starts SDK login with loginListener. On authorization, the listener
 * stores openid and token on that instance, requests the user's profile, stores the token again
 * from that reply and fetches the union id. On success it reports the union id, nickname and
 * avatar to LoginManager. The context and tencent fields carry state between these calls.
 */
package com.android.accountmanager;

import model.QqUserInfo;

import util.AppUtil;
import util.ResourceUtil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.accountmanager.ui.QQLoginDialog;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QqLoginManager {
    private static final Object lock = new Object();
    private static QqLoginManager instance = null;
    /**
     * Application context, assigned only in login. The listener and fetchUnionId use it, so it is
     * null if startTencentLogin is reached without login having run.
     */
    private Context context;

    private Tencent tencent;
    private QQLoginDialog loginDialog;

    /**
     * Creation is guarded by lock, so concurrent first calls share one instance.
     */
    public static QqLoginManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new QqLoginManager();
            }
        }
        return instance;
    }

    /**
     * QQ授权登录监听器
     */
    public IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            try {
                JSONObject jsonResponse = (JSONObject) response;
                String openId = jsonResponse.optString("openid");
                // optString gives an empty string for a missing key, which fails this check;
                // tencent is null only if startTencentLogin has not run.
                if (openId == null || openId.equals("") || tencent == null) {
                    LoginManager.getInstance().notifyLoginFail("获取信息失败");
                    return;
                }
                String accessToken = jsonResponse.optString("access_token");
                String expireTime = jsonResponse.optString("expires_in");

                tencent.setOpenId(openId);
                // Stored on tencent before getQQToken is read for the user-info request.
                tencent.setAccessToken(accessToken, expireTime);

                QQToken qqToken = tencent.getQQToken();
                UserInfo userInfo = new UserInfo(context, qqToken);
                userInfo.getUserInfo(new IUiListener() { // 获取用户信息的接口
                    @Override
                    public void onComplete(Object response) {
                        QqUserInfo info = QqUserInfo.parse(response.toString());
                        // saveToken overwrites tencent's token only when this reply holds
                        // non-empty access_token, expires_in and openid; otherwise the values set
                        // above remain.
                        saveToken((JSONObject) response); // 保存token信息
                        fetchUnionId(info.nickName, info.avatarUrl, info.expireTime); // 获取UnionId
                    }

                    @Override
                    public void onError(UiError uiError) {
                        LoginManager.getInstance().notifyLoginFail(uiError.errorMessage);
                    }

                    @Override
                    public void onCancel() {
                        LoginManager.getInstance().notifyLoginFail("登录取消");
                    }

                    @Override
                    public void onWarning(int code) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            LoginManager.getInstance().notifyLoginFail("授权失败");
        }

        @Override
        public void onCancel() {
            LoginManager.getInstance().notifyLoginFail("授权取消");
        }

        @Override
        public void onWarning(int code) {
        }
    };

    /**
     * 获取UnionId
     *
     * @param nickName   nickName
     * @param avatarUrl  avatarUrl
     * @param expireTime expireTime
     */
    private void fetchUnionId(final String nickName, final String avatarUrl, final String expireTime) {
        // Uses the token stored on tencent. nickName and avatarUrl are only passed through to
        // notifyLoginSuccess.
        UnionInfo unionInfo = new UnionInfo(context, tencent.getQQToken());
        unionInfo.getUnionId(new IUiListener() {
            @Override
            public void onWarning(int code) {
            }

            @Override
            public void onCancel() {
                LoginManager.getInstance().notifyLoginFail("用户ID获取失败，请重新登录");
            }

            @Override
            public void onComplete(Object response) {
                if (response != null) {
                    JSONObject jsonResponse = (JSONObject) response;
                    try {
                        // getString throws when unionid is absent, which leads to the failure
                        // branch below.
                        String unionId = jsonResponse.getString("unionid");
                        LoginManager.getInstance().notifyLoginSuccess(unionId, nickName, avatarUrl);
                    } catch (Exception e) {
                        LoginManager.getInstance().notifyLoginFail("用户ID获取失败，请重新登录");
                    }
                } else {
                    LoginManager.getInstance().notifyLoginFail("用户ID获取失败，请重新登录");
                }
            }

            @Override
            public void onError(UiError uiError) {
                LoginManager.getInstance().notifyLoginFail(uiError.errorMessage);
            }
        });
    }


    public void dismissDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }

    public void login(Activity activity, boolean isQrCodeLogin) {
        this.context = activity.getApplicationContext();
        if (isQrCodeLogin) {
            // For one specific host package on a device whose phone.version is unsupported, the QR
            // dialog is skipped and the SDK login is asked for its QR mode instead.
            if (context.getPackageName().equals("com.android.flysilkworm") && !isPhoneVersionSupported()) {
                startTencentLogin(activity, true);
                return;
            }
            loginDialog = new QQLoginDialog(activity, ResourceUtil.getId(context, "style", "WXScanDialog"));
            loginDialog.showQrCode(context);
        } else {
            startTencentLogin(activity, false);
        }
    }

    public void startTencentLogin(Activity activity, boolean isQrCodeLogin) {
        Context applicationContext = activity.getApplicationContext();
        // The flag is written onto the activity's own intent before login starts.
        activity.getIntent().putExtra("KEY_FORCE_QR_LOGIN", isQrCodeLogin);
        tencent = Tencent.createInstance(getAppId(applicationContext), applicationContext);
        // A new Tencent instance replaces the field on every call, and logout clears any previous
        // session so each attempt authorizes afresh.
        tencent.logout(applicationContext);
        tencent.login(activity, "all", loginListener, isQrCodeLogin);
    }

    /**
     * 获取APPID
     *
     * @param context 上下文
     * @return AppID
     */
    private String getAppId(Context context) {
        return AppUtil.getMetaData(context, "QQAPPID");
    }

    /**
     * 保存token信息
     *
     * @param data token
     */
    private void saveToken(JSONObject data) {
        try {
            String token = data.getString("access_token");
            String expires = data.getString("expires_in");
            String openId = data.getString("openid");
            // getString throws on a missing key, and that is caught below, so the token is stored
            // only when all three keys exist and are non-empty.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据设备版本判断是否支持扫码
     *
     * @return 是否支持
     */
    private boolean isPhoneVersionSupported() {

        String version = getSystemProperty("phone.version");
        // This is a string comparison, not a numeric one: 03800000 passes because 8 > 7 at the
        // third character, 0373 fails as a shorter prefix, and 9 passes because 9 > 0 at the first
        // character.
        return version != null && !version.equals("") && version.compareTo("03730000") >= 0;
    }

    private String getSystemProperty(String key) {
        String value = "";
        try {
            Class<?> clazz = context.getClassLoader().loadClass("android.os.SystemProperties");
            // Reflects on the hidden SystemProperties.get(String); passing the Class as receiver
            // works because the method is static. IllegalArgumentException is rethrown, and any
            // other failure leaves the empty string.
            value = (String) clazz.getMethod("get", String.class).invoke(clazz, new String(key));
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
        }
        return value;

    }

}
