/*
 * Drives WeChat sign-in in two ways. launchWeChat sends an auth request to the installed app, and
 * the result comes back through onWeChatResult. showLoginDialog opens WXLoginDialog and fetches an
 * SDK ticket from ApiClient. requestAuth then uses that ticket to start a QR-code OAuth session
 * whose callbacks update the dialog. Both paths end in LoginManager, and on success the auth code
 * is passed as the openId. The app id is read lazily from the WECHATAPPID meta-data of
 * LoginManager's context, so startLogin must run first.
 */
package com.android.accountmanager;

import api.ApiClient;
import api.LoginConfig;

import callback.ResultCallback;

import model.ServerResponse;

import util.AppUtils;
import util.HashUtils;
import util.ResourceUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.accountmanager.ui.WXLoginDialog;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class WXLoginHelper {
    private static WXLoginHelper instance;
    private static final Object LOCK = new Object();

    public static WXLoginHelper getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new WXLoginHelper();
            }
        }
        return instance;
    }

    /**
     * Only ERR_OK counts as success. User cancel and auth denied get their own messages, and every
     * other code is reported with the network-timeout text.
     */
    public void onWeChatResult(int resultCode, String code) {
        if (resultCode == BaseResp.ErrCode.ERR_OK) {
            onAuthSuccess(code);
        } else {
            String msgString;
            switch (resultCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msgString = "授权取消";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    msgString = "发送被拒绝";
                    break;
                default:
                    msgString = "网络超时";
            }
            LoginManager.getInstance().notifyLoginFail(msgString);
        }
    }

    /**
     * The auth code stands in as openId, with empty name and avatar; LoginManager adds the app id
     * from meta-data.
     */
    public void onAuthSuccess(String code) {
        LoginManager.getInstance().notifyLoginSuccess(code, "", "");
    }
    
    /**
     * Returns false only when the app is missing and QR login is allowed. When QR login is
     * disallowed it returns true even without the app.
     */
    public boolean launchWeChat(Activity activity) {
        Log.d("LoginTest","getWeChatID() = " + getAppId());
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, getAppId(), true); // 把appId注册到微信
        wxApi.registerApp(getAppId());

        // 启动微信
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; // 获取用户信息权限
        req.state = "ld_sdk_login";
        // The request is sent before the install check below, so it is attempted in either case.
        wxApi.sendReq(req);

        if (!wxApi.isWXAppInstalled() && LoginConfig.isQrLoginAllowed()) {
            Toast.makeText(activity, "未安装微信，请使用扫码登录", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private WXLoginDialog loginDialog;

    /**
     * Reuses a dialog that is still showing, so the refresh link in WXLoginDialog keeps the same
     * dialog and only fetches a fresh ticket.
     */
    public void showLoginDialog(Context context) {
        if (loginDialog == null || !loginDialog.isShowing()) {
            int style = ResourceUtils.getResId(context, "style", "WXScanDialog");
            loginDialog = new WXLoginDialog(context, style);
            loginDialog.setupView(context);
        }
        ApiClient.getInstance().requestTicket(getAppId(), new ResultCallback() {
                    @Override
                    public void onResult(String jsonData) {
                        handleTicket(jsonData);
                    }
                });
    }

    private void handleTicket(String sJsonData) {
        ServerResponse response = ServerResponse.parse(sJsonData);
        // Both 200 and 100 are accepted, with data taken as the SDK ticket. Any other code shows
        // error -6 with an empty message, which the dialog turns into its server-failure text.
        if (response.code == 200 || response.code == 100) {
            requestAuth(response.data);
        } else {
            if (loginDialog != null && loginDialog.isShowing()) {
                loginDialog.showError(-6, "");
            }
        }
    }

    private IDiffDevOAuth diffDevOAuth;

    /**
     * The nonce and timestamp are computed once because the same values must go both into the
     * signature and into auth. The signed string looks like
     * "appid=A&noncestr=N&sdk_ticket=T&timestamp=S".
     */
    private void requestAuth(String sdkTicket) {
        diffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth();

        Random rd = new Random(System.currentTimeMillis());
        String noncestr = HashUtils.createNonce(getAppId() + rd.nextInt(10000) + System.currentTimeMillis());
        String timestampString = String.valueOf(System.currentTimeMillis());
        Map<String, String> signMap = new HashMap<>();
        signMap.put("appid", getAppId());
        signMap.put("noncestr", noncestr);
        signMap.put("sdk_ticket", sdkTicket);
        signMap.put("timestamp", timestampString);
        String sign = buildSign(signMap);
        // Cancels any earlier session, for example when the user refreshes the code, before a new
        // one starts.
        diffDevOAuth.stopAuth();
        diffDevOAuth.auth(getAppId(), "snsapi_userinfo", noncestr, timestampString, sign, new OAuthListener() {
            @Override
            public void onAuthGotQrcode(String s, byte[] bytes) {
                // Each callback checks that the dialog is showing, so a dismissed dialog gets no
                // further updates.
                if (loginDialog != null && loginDialog.isShowing()) {
                    loginDialog.showQrCode(bytes);
                }
            }

            @Override
            public void onQrcodeScanned() {
                if (loginDialog != null && loginDialog.isShowing()) {
                    loginDialog.onScanned();
                }
            }

            @Override
            public void onAuthFinish(OAuthErrCode errCode, String authCode) {
                // On failure the OAuth error code goes straight to showError; codes -1 to -5 have
                // their own texts there.
                if (errCode.getCode() == OAuthErrCode.WechatAuth_Err_OK.getCode()) {
                    onAuthSuccess(authCode);
                } else {
                    if (loginDialog != null && loginDialog.isShowing()) {
                        loginDialog.showError(errCode.getCode(), "");
                    }
                }
            }
        });
    }

    /**
     * Joins key=value pairs in ascending key order with '&', e.g. {timestamp=5, appid=x} gives
     * "appid=x&timestamp=5". Values are not escaped.
     */
    private String buildSign(Map<String, String> map) {
        Set<String> keySet = map.keySet();
        List<String> keyList = new ArrayList<String>(keySet);
        // 排序
        Collections.sort(keyList);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < keyList.size(); i++) {
            String key = keyList.get(i);
            if (i == 0) {
                stringBuilder.append(key).append("=").append(map.get(key));
            } else {
                stringBuilder.append("&").append(key).append("=").append(map.get(key));
            }
        }
        // The hash of the joined string is returned, not the string itself.
        return HashUtils.sign(stringBuilder.toString());
    }

    /**
     * Does nothing if requestAuth never ran. The field is kept, so a later requestAuth replaces
     * it.
     */
    public void release() {
        if (diffDevOAuth != null) {
            diffDevOAuth.removeAllListeners();
            diffDevOAuth.detach();
        }
    }


    private String appId;

    /**
     * Caches only a non-empty value; while the meta-data is empty it is read again on every call.
     */
    public String getAppId() {
        if (appId == null || appId.equals("")) {
            appId = AppUtils.getMetaData(LoginManager.getInstance().getContext(), "WECHATAPPID");
        }
        return appId;
    }


    /**
     * Goes through WXLoginDialog.dismiss, which also reports a cancel to LoginManager; that report
     * is ignored once loginFinished is set.
     */
    public void dismissDialog() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }
}
