/*
 * Stand-in for the LD account SDK's delegate behind com.ld.sdk.account.AccountApiImpl (the SDK is
 * not served). The session members answer from app.account.UserManager's session (the client's own
 * sign-in); the account-server calls the client uses (SMS code, trusted devices, QR-code sign-in,
 * risk check, password) go to the backend at CacheUtils.getBaseUrl() (the stand-in server in runs and tests).
 * It implements the SDK's interface IAccountApi; members no screen of this client calls do nothing.
 * Answers to listeners come on the main thread; success is code 1000, as the SDK reports it.
 */
package com.ld.sdk.account;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brinonex.net.service.event.OnlineEventListener;
import com.brinonex.net.service.event.PushMsgEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.sdk.account.api.AccountMgr;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.api.result.BubbleBean;
import com.ld.sdk.account.api.result.CheckRiskBean;
import com.ld.sdk.account.api.result.CheckThirdAccountBean;
import com.ld.sdk.account.api.result.GetFaceAuthResultBean;
import com.ld.sdk.account.api.result.InitResult;
import com.ld.sdk.account.api.result.LDQInfoResult;
import com.ld.sdk.account.api.result.MsgDataBean;
import com.ld.sdk.account.api.result.NoticeBean;
import com.ld.sdk.account.api.result.PackageResultInfo;
import com.ld.sdk.account.api.result.PlugBean;
import com.ld.sdk.account.api.result.RequestFaceAuthBean;
import com.ld.sdk.account.api.result.TrustDeviceBean;
import com.ld.sdk.account.entry.VerifyCodeType;
import com.ld.sdk.account.entry.info.AccountInfo;
import com.ld.sdk.account.entry.info.GameInfo;
import com.ld.sdk.account.entry.info.InitInfo;
import com.ld.sdk.account.entry.info.LoginInfo;
import com.ld.sdk.account.entry.info.QQWXLoginInfo;
import com.ld.sdk.account.entry.info.Session;
import com.ld.sdk.account.imagecompress.oss.callback.OSSProgressCallback;
import com.ld.sdk.account.imagecompress.oss.model.PutObjectRequest;
import com.ld.sdk.account.listener.BirthdayCardListener;
import com.ld.sdk.account.listener.CouponCallback;
import com.ld.sdk.account.listener.GameInfoListener;
import com.ld.sdk.account.listener.LdBitDetailsListener;
import com.ld.sdk.account.listener.LdBitListener;
import com.ld.sdk.account.listener.LoginListener;
import com.ld.sdk.account.listener.MsgListener;
import com.ld.sdk.account.listener.PackageCallback;
import com.ld.sdk.account.listener.PlayTimeListener;
import com.ld.sdk.account.listener.ReceiveGiftCallback;
import com.ld.sdk.account.listener.RequestCallback;
import com.ld.sdk.account.listener.RequestListener;
import com.ld.sdk.account.listener.StrategyListener;
import com.ld.sdk.account.listener.UploadImageListListener;
import com.ld.sdk.account.listener.UploadImageListener;
import com.ld.sdk.account.listener.UserVipInfoCallback;
import com.ld.sdk.account.listener.VerifyCodeCallback;
import com.ld.sdk.account.listener.VipInfoListener;

import org.json.JSONArray;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.account.UserManager;
import app.account.UserSession;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import storage.MmkvStore;

public class IAccountApiImpl implements IAccountApi {

    /** The SDK's success code. */
    public static final int SUCCESS = 1000;
    /** Answer when the server can't be reached or answers no JSON. */
    public static final int NETWORK_ERROR = -1;

    private static final String KEY_DEVICE_ID = "ld_sdk_device_id";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, String> receivedPackages = new HashMap<>();
    private final Set<Integer> bespoken = new HashSet<>();
    private String channelId = "";
    private String subChannelId = "";
    private boolean init;
    private Session session;

    // ---- session (from UserManager) ----

    public boolean isLogin() {
        return UserManager.getInstance().isLoggedIn();
    }

    /**
     * One session object per sign-in, as the SDK keeps it: screens hold it and re-read its fields, which each call
     * refreshes from UserManager's session.
     */
    public Session getCurSession() {
        if (!isLogin()) {
            session = null;
            return null;
        }
        UserSession s = UserManager.getInstance().getSession();
        if (session == null || !TextUtils.equals(session.sessionId, s.getUid())) session = new Session();
        session.sessionId = s.getUid();
        session.userName = UserManager.getInstance().getUserName();
        session.nickName = s.getNickName();
        session.mobile = s.getMobile();
        session.sign = s.getSign();
        session.loginInfo = s.getLoginInfo();
        session.isbindwxqq = s.getIsbindwxqq() == null ? 0 : s.getIsbindwxqq();
        return session;
    }

    public Session getCurSession(Context context) {
        return getCurSession();
    }

    /** The session kept from the last sign-in (UserManager stores it across restarts). */
    public Session restoreLastLoginSession() {
        return getCurSession();
    }

    public Session restoreLastLoginSession(Context context) {
        return getCurSession();
    }

    public String getUserId() {
        return UserManager.getInstance().getUserId();
    }

    public String getUserToken() {
        return UserManager.getInstance().getUserToken();
    }

    public String getUserName() {
        return UserManager.getInstance().getUserName();
    }

    public String getSign() {
        Session s = getCurSession();
        return s == null ? null : s.sign;
    }

    public boolean isBindPhone() {
        return !TextUtils.isEmpty(UserManager.getInstance().getMobile());
    }

    // ---- init, channel ----

    public void init(Context context, InitInfo initInfo, RequestListener listener) {
        init = true;
        if (listener != null) deliver(listener, SUCCESS, "");
    }

    public boolean isInit() {
        return init;
    }

    public void modifyChannelId(String channelId, String subChannelId) {
        this.channelId = channelId;
        this.subChannelId = subChannelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getSunChannelId() {
        return subChannelId;
    }

    public String getGameId() {
        return "";
    }

    public String getAppKey() {
        return "";
    }

    public int getLdStoreGameId() {
        return 0;
    }

    public InitResult getInitResult() {
        return null;
    }

    /** A device id made once and kept. */
    public String getNewDeviceId() {
        String id = MmkvStore.getInstance().getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            MmkvStore.getInstance().putString(KEY_DEVICE_ID, id);
        }
        return id;
    }

    /** Signed request headers as JSON: uid, token, timestamp and sign = sha256(body + timestamp + token). */
    public String getSignHeader(String body) {
        String token = UserManager.getInstance().getToken();
        String timestamp = String.valueOf(System.currentTimeMillis());
        JsonObject headers = new JsonObject();
        headers.addProperty("uid", UserManager.getInstance().getUserId() == null ? "" : UserManager.getInstance().getUserId());
        headers.addProperty("token", token == null ? "" : token);
        headers.addProperty("deviceId", getNewDeviceId());
        headers.addProperty("timestamp", timestamp);
        headers.addProperty("sign", sha256((body == null ? "" : body) + timestamp + (token == null ? "" : token)));
        return headers.toString();
    }

    public String getSignBody(String postBody) {
        return postBody;
    }

    // ---- account-server calls ----

    public void waitCode(String phone, VerifyCodeType type, RequestListener callBack) {
        post("api/account/sms/send", callBack, null, "phone", phone, "type", String.valueOf(type));
    }

    public void waitCode(String phone, VerifyCodeType type, VerifyCodeCallback callBack) {
        post("api/account/sms/send", (code, msg) -> {
            if (callBack != null) callBack.callback(code, msg, null);
        }, null, "phone", phone, "type", String.valueOf(type));
    }

    public void getTrustDevice(RequestCallback<LinkedTreeMap<String, TrustDeviceBean>> callback) {
        post("api/account/trust-device/list", null, data -> {
            LinkedTreeMap<String, TrustDeviceBean> map = data == null || !data.isJsonObject() ? null
                    : GSON.fromJson(data, new TypeToken<LinkedTreeMap<String, TrustDeviceBean>>() { }.getType());
            if (callback != null) callback.callback(map);
        });
    }

    public void delTrustDevice(String sign, RequestListener requestListener) {
        post("api/account/trust-device/delete", requestListener, null, "sign", sign);
    }

    public void loginQRcodeScan(String sign, RequestListener listener) {
        post("api/account/qrcode/scan", listener, null, "sign", sign);
    }

    public void loginQRcodeVerify(String sign, RequestListener listener) {
        post("api/account/qrcode/verify", listener, null, "sign", sign);
    }

    public void loginQRcodeRefuse(String sign, RequestListener listener) {
        post("api/account/qrcode/refuse", listener, null, "sign", sign);
    }

    public void checkRisk(RequestCallback<ApiResponse<CheckRiskBean>> requestCallback) {
        post("api/account/risk/check", (code, msg) -> {
            if (code != SUCCESS && requestCallback != null) requestCallback.callback(new ApiResponse<>(code, msg, null));
        }, data -> {
            if (requestCallback != null) {
                requestCallback.callback(new ApiResponse<>(SUCCESS, "", GSON.fromJson(data, CheckRiskBean.class)));
            }
        });
    }

    public void getMyCoupon(CouponCallback listener) {
        AccountMgr.getInstance().getMyCoupon(listener);
    }

    // ---- gift packages and game bookings kept for this run ----

    public boolean isReceivePackage(int giftId) {
        return receivedPackages.containsKey(giftId);
    }

    public void addReceivePackage(int packageId, String packageCode, String bindRole, String bindRoleId) {
        receivedPackages.put(packageId, packageCode);
    }

    public void addReceivePackage(PackageResultInfo.DataBean.ReceivedlistBean data) {
    }

    /** The code of a received package, null when it was not received. */
    public String querGiftCode(String key) {
        try {
            return receivedPackages.get(Integer.parseInt(key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean isBespeak(int gameId) {
        return bespoken.contains(gameId);
    }

    public void onBespeak(String gameId, RequestListener listener) {
        try {
            bespoken.add(Integer.parseInt(gameId));
            deliver(listener, SUCCESS, "");
        } catch (NumberFormatException e) {
            deliver(listener, NETWORK_ERROR, "gameId");
        }
    }

    // ---- members no screen of this client calls ----

    public boolean isShowCoupon() {
        return false;
    }

    public List<InitResult.TabInfo> getFunctions() {
        return null;
    }

    public boolean isCloseBaidu() {
        return true;
    }

    public void cancelLogin() {
    }

    public int getRegType() {
        return 0;
    }

    public void qrCodeLoginQRCode(LoginInfo loginInfo, LoginListener loginListener) {
    }

    public boolean autoLogin(Session session) {
        return false;
    }

    public void smsVerify(AccountInfo accountInfo, RequestListener listener) {
    }

    public void notice(RequestCallback<NoticeBean> callback) {
    }

    public void login(LoginInfo loginInfo, LoginListener loginListener) {
    }

    public void qqWxLogin(QQWXLoginInfo qqWXLoginInfo, LoginListener listener) {
    }

    public void loginByOtherBusiness(LoginListener loginListener) {
    }

    public void logoutPage(int chargeType) {
    }

    public void accountReg(AccountInfo account, RequestListener listener) {
    }

    /** Sets the password of the account with that phone, by the SMS code sent to it. */
    public void findPassword(AccountInfo account, RequestListener listener) {
        post("api/account/password/reset", listener, null, "phone", account.phone, "code", account.code,
                "password", account.password);
    }

    public void bindPhone(AccountInfo info, RequestListener listener) {
    }

    public void unBindPhone(AccountInfo account, RequestListener listener) {
    }

    public void modifyPhone(AccountInfo accountInfo, RequestListener listener) {
    }

    public void updateNickName(AccountInfo accountInfo, RequestListener listener) {
    }

    public void verifyIdCard(AccountInfo accountInfo, RequestListener listener) {
    }

    public void modifyPwdByOldPwd(AccountInfo pwdInfo, RequestListener listener) {
        post("api/account/password/modify", listener, null, "oldPassword", pwdInfo.oldPassword,
                "password", pwdInfo.password);
    }

    public void getMsgList(MsgListener listener) {
    }

    public void getNotifyMsg(MsgListener listener) {
    }

    public void getNotifyCoupon(CouponCallback listener) {
    }

    public void getVipInfo(VipInfoListener listener) {
    }

    public void quickVipInfo(UserVipInfoCallback userVipInfoCallback) {
    }

    public void getLdBitNum(LdBitListener listener) {
    }

    public void getActiveDetails(LdBitDetailsListener listener) {
    }

    public void onArticleImageUpload(String imagePath, String url, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadListener) {
    }

    public void onArticleImageUpload(List<String> images, String url, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListListener uploadListener) {
    }

    public void onAvatarImageUpload(String imagePath, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadListener) {
    }

    public void onFeedbackImageUpload(List<String> images, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListListener uploadListener) {
    }

    public void onFeedbackImageUpload(String image, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadListener) {
    }

    public void onFeedbackVideoUpload(String video, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadListener) {
    }

    public void entry_game(GameInfo gameInfo, RequestListener listener) {
    }

    public void getGiftData(GameInfoListener listener) {
    }

    public void getGameInfo(int gameId, GameInfoListener listener) {
    }

    public void setLoginResult(String result, LoginListener loginListener) {
    }

    public void getLDQVersionInfo(RequestCallback<LDQInfoResult> callback) {
    }

    public void onFunnel(String category, String remark, RequestListener requestListener) {
    }

    public void receiveGift(String giftId, String gameId, String roleName, ReceiveGiftCallback callback) {
    }

    public boolean isPayVerifyCard() {
        return false;
    }

    public void getPackageData(PackageCallback callback) {
    }

    public void getMyPackage(PackageCallback callback) {
    }

    public void getNewMyPackage(PackageCallback callback) {
    }

    public void getBespeakData(UploadImageListListener listener) {
    }

    public void startKeepAlive(PushMsgEventListener pushMsgEventListener, OnlineEventListener onlineEventListener) {
    }

    public int getRealAuth() {
        return 0;
    }

    public void getLoginQRCode(RequestListener listener) {
    }

    public void tovoidUser(RequestListener listener) {
    }

    public void unBindQQWX(String type, RequestListener listener) {
    }

    public void webUnBindQQWX(String type) {
    }

    public void bindWX(String appId, String openId, RequestListener listener) {
    }

    public void bindQQ(String appId, String openId, String unionId, RequestListener listener) {
    }

    public void getBirthday(BirthdayCardListener birthdayCardListener) {
    }

    public void cancelAccountVerify(String imgCode, String reason, RequestListener listener) {
    }

    public void getPlayTime(PlayTimeListener listener) {
    }

    public void generateUsername(RequestListener listener) {
    }

    public void smsVerify(String token, String accessCode, VerifyCodeType type, RequestListener listener) {
    }

    public void getStrategyList(StrategyListener listener) {
    }

    public void checkThirdAccount(String account, String accountType, String gameId, RequestCallback<CheckThirdAccountBean> requestListener) {
    }

    public void getBubble(RequestCallback<BubbleBean> requestListener) {
    }

    public void requestFaceAuth(String loginUrl, RequestCallback<ApiResponse<RequestFaceAuthBean>> requestCallback) {
    }

    public void getFaceAuthResult(String bizId, RequestCallback<ApiResponse<GetFaceAuthResultBean>> requestCallback) {
    }

    public void getPlugConfig(RequestCallback<PlugBean> requestCallback) {
    }

    public Cursor getAccountCursor(Context context) {
        return null;
    }

    public void uploadFile(String data, RequestListener requestListener) {
    }

    public void getMsgData(int type, RequestCallback<List<MsgDataBean>> requestListener) {
    }

    public void unInitSdk() {
        init = false;
    }

    public void reportMsgBrowse(JSONArray jsonArray, int isAgreeReceiveMsg) {
    }

    // ---- internals ----

    private interface DataHandler {
        void onData(JsonElement data);
    }

    /**
     * POSTs a form with the signed-in uid and token plus params to the backend. The {code, msg, data}
     * answer goes to onData when code is 0 (then listener gets 1000), else listener gets (code, msg).
     */
    private void post(String path, RequestListener listener, DataHandler onData, String... params) {
        HttpUrl url = HttpUrl.parse(CacheUtils.getBaseUrl());
        if (url == null) {
            deliver(listener, NETWORK_ERROR, "no server");
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        UserManager user = UserManager.getInstance();
        if (user.getUserId() != null) form.add("uid", user.getUserId());
        if (user.getToken() != null) form.add("token", user.getToken());
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(url.newBuilder().addPathSegments(path).build()).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, NETWORK_ERROR, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                JsonObject json;
                try {
                    json = JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    deliver(listener, NETWORK_ERROR, response.message());
                    return;
                }
                int code = json.has("code") ? json.get("code").getAsInt() : NETWORK_ERROR;
                String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
                if (code != 0) {
                    deliver(listener, code, msg);
                    return;
                }
                JsonElement data = json.get("data");
                mainHandler.post(() -> {
                    if (onData != null) onData.onData(data);
                    if (listener != null) listener.callback(SUCCESS, msg);
                });
            }
        });
    }

    private void deliver(RequestListener listener, int code, String msg) {
        if (listener == null) return;
        mainHandler.post(() -> listener.callback(code, msg));
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
