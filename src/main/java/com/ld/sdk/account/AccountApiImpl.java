/*
 * Gives one process-wide entry point to the account layer. getInstance lazily creates an
 * AccountApiImpl whose constructor installs an IAccountApiImpl as a static delegate, and almost
 * every public method forwards its arguments and callback to that delegate and returns its result.
 * The login helpers fill a LoginInfo with a fixed loginmode string and all funnel into login.
 * getInitResult replaces a null result with an empty InitResult, and getDeviceId reads DeviceInfo
 * instead of the delegate. The delegate is shared by all instances, so constructing a second
 * AccountApiImpl replaces the one the singleton uses.
 */
package com.ld.sdk.account;

import android.content.Context;
import android.database.Cursor;

import com.brinonex.net.service.event.OnlineEventListener;
import com.brinonex.net.service.event.PushMsgEventListener;
import com.google.gson.internal.LinkedTreeMap;
import com.ld.sdk.account.api.DeviceInfo;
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

import java.util.List;

import org.json.JSONArray;

public class AccountApiImpl {
    /**
     * Created on the first getInstance call and never cleared in this class.
     */
    private static AccountApiImpl instance;
    /**
     * Static, so the singleton and any instance made with the public constructor share it; the
     * last constructor call decides which IAccountApiImpl every instance forwards to.
     */
    private static IAccountApi iAccountApi;


    /**
     * Public, so callers can bypass getInstance; each call builds a fresh IAccountApiImpl and
     * overwrites the static delegate, after which the previous one is no longer reachable through
     * this class.
     */
    public AccountApiImpl() {
        iAccountApi = new IAccountApiImpl();
    }

    /**
     * Synchronized on the class, so two threads racing on the first call cannot each construct an
     * instance and install two different delegates.
     */
    public synchronized static AccountApiImpl getInstance() {
        if (instance == null) instance = new AccountApiImpl();
        return instance;
    }

    /**
     * The answer comes entirely from the delegate; this class keeps no login flag of its own.
     */
    public boolean isLogin() {
        return iAccountApi.isLogin();
    }

    /**
     * Both ids reach the delegate unchanged; nothing is validated here, so null or empty ids are
     * passed on as given.
     */
    public void modifyChannelId(String channelId, String subChannelId) {
        iAccountApi.modifyChannelId(channelId, subChannelId);
    }

    public boolean isInit() {
        return iAccountApi.isInit();
    }

    public boolean isShowCoupon() {
        return iAccountApi.isShowCoupon();
    }

    /**
     * The no-argument and Context overloads call the matching delegate overloads and return the
     * Session as is.
     */
    public Session getCurSession() {
        return iAccountApi.getCurSession();
    }

    public Session getCurSession(Context context) {
        return iAccountApi.getCurSession(context);
    }

    /**
     * 读取上一次Session信息
     */
    public Session restoreLastLoginSession() {
        // Both restore overloads return whatever the delegate yields; unlike getInitResult, no
        // fallback object is created.
        return iAccountApi.restoreLastLoginSession();
    }

    /**
     * 读取上一次Session信息
     */
    public Session restoreLastLoginSession(Context context) {
        return iAccountApi.restoreLastLoginSession(context);
    }

    /**
     * The name differs from the delegate's: this calls notice, and the result goes to the callback
     * rather than being returned.
     */
    public void getNotice(RequestCallback<NoticeBean> callback) {
        iAccountApi.notice(callback);
    }


    /**
     * 游戏初始化
     */
    public void init(Context context, InitInfo initInfo, RequestListener listener) {
        // Nothing is returned, so any outcome of initialisation can reach the caller only through
        // the listener.
        iAccountApi.init(context, initInfo, listener);
    }

    /**
     * 登录
     */
    public void login(LoginInfo loginInfo, LoginListener loginListener) {
        // Shared sink for autoLogin, switchAccount, accountLogin, phoneLogin and oneTouchLogin,
        // which differ only in the LoginInfo fields they fill before calling here.
        iAccountApi.login(loginInfo, loginListener);
    }

    /**
     * 自动登录
     */
    public void autoLogin(String uid, String auth, LoginListener loginListener) {
        // Only uid, auth and loginmode are filled; the other fields keep whatever values the
        // LoginInfo constructor gives them.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.uid = uid;
        loginInfo.auth = auth;
        loginInfo.loginmode = "auto";
        login(loginInfo, loginListener);
    }

    /**
     * 代表切换账号
     */
    public void switchAccount(String uid, String auth, LoginListener loginListener) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.uid = uid;
        loginInfo.auth = auth;
        loginInfo.loginmode = "auto";
        // Identical to autoLogin except that comparisonLastDevice is set to true; both send
        // loginmode auto.
        loginInfo.comparisonLastDevice = true;
        login(loginInfo, loginListener);
    }


    /**
     * 账号登录
     */
    public void accountLogin(String username, String password, LoginListener loginListener) {
        // The password goes into LoginInfo exactly as passed; this class applies no hashing or
        // encoding.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.username = username;
        loginInfo.password = password;
        loginInfo.loginmode = "username";
        login(loginInfo, loginListener);
    }


    /**
     * 手机登录
     */
    public void phoneLogin(String phone, String sign, LoginListener loginListener) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.phone = phone;
        // The sign argument is stored in auth, the same field autoLogin fills from its auth
        // argument, with loginmode phone.
        loginInfo.auth = sign;
        loginInfo.loginmode = "phone";
        login(loginInfo, loginListener);
    }

    /**
     * 一键登录
     */
    public void oneTouchLogin(String sign, LoginListener loginListener) {
        // Only loginmode and auth are set; uid, username and phone are left unset.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.loginmode = "oneclickphone";
        loginInfo.auth = sign;
        login(loginInfo, loginListener);
    }

    /**
     * qq wx 登录
     */
    public void qqWxLogin(QQWXLoginInfo qqWXLoginInfo, LoginListener listener) {
        // Bypasses login and the LoginInfo builders; the QQWXLoginInfo goes straight to the
        // delegate's qqWxLogin.
        iAccountApi.qqWxLogin(qqWXLoginInfo, listener);
    }

    /**
     * 扫码登录
     */
    public void qrCodeLoginQRCode(LoginInfo loginInfo, LoginListener loginListener) {
        // Sends a caller-built LoginInfo to the same delegate call that login makes, without
        // setting any loginmode.
        iAccountApi.login(loginInfo, loginListener);
    }


    public void loginByOtherBusiness(LoginListener loginListener) {
        // Only the listener is passed; this class supplies no credentials.
        iAccountApi.loginByOtherBusiness(loginListener);
    }

    /**
     * 用户登出界面接口
     */
    public void logoutPage(int chargeType) {
        // chargeType is forwarded untouched, with no range check here.
        iAccountApi.logoutPage(chargeType);
    }

    /**
     * 注册
     */
    public void accountReg(AccountInfo account, RequestListener listener) {
        // Registration, password recovery and the phone-binding calls below each take an
        // AccountInfo and a RequestListener and forward both unchanged.
        iAccountApi.accountReg(account, listener);
    }

    /**
     * 找回密码
     */
    public void findPassword(AccountInfo account, RequestListener listener) {
        iAccountApi.findPassword(account, listener);
    }

    /**
     * 是否绑定手机
     */
    public boolean isBindPhone() {
        // Gives a synchronous answer from the delegate, unlike bindPhone, which reports through
        // its listener.
        return iAccountApi.isBindPhone();
    }

    /**
     * 绑定手机
     */
    public void bindPhone(AccountInfo info, RequestListener listener) {
        iAccountApi.bindPhone(info, listener);
    }

    /**
     * 解绑
     */
    public void unBindPhone(AccountInfo account, RequestListener listener) {
        iAccountApi.unBindPhone(account, listener);
    }

    /**
     * 修改手机号
     */
    public void modifyPhone(AccountInfo accountInfo, RequestListener listener) {
        iAccountApi.modifyPhone(accountInfo, listener);
    }

    /**
     * 发送验证码
     */
    public void waitCode(String phone, VerifyCodeType type, RequestListener callBack) {
        // The two waitCode overloads differ only in callback type, and Java chooses between them
        // by the static type of the callback argument.
        iAccountApi.waitCode(phone, type, callBack);
    }

    /**
     * 发送验证码
     */
    public void waitCode(String phone, VerifyCodeType type, VerifyCodeCallback callBack) {
        iAccountApi.waitCode(phone, type, callBack);
    }

    /**
     * 修改昵称
     */
    public void updateNickName(AccountInfo accountInfo, RequestListener listener) {
        iAccountApi.updateNickName(accountInfo, listener);
    }

    public void verifyIdCard(AccountInfo accountInfo, RequestListener listener) {
        // Nothing in the AccountInfo is checked in this class before it is forwarded.
        iAccountApi.verifyIdCard(accountInfo, listener);
    }

    /**
     * 验证原密码 并修改新密码
     */
    public void modifyPwdByOldPwd(AccountInfo pwdInfo, RequestListener listener) {
        iAccountApi.modifyPwdByOldPwd(pwdInfo, listener);
    }

    /**
     * 获取消息列表
     */
    public void getMsgList(MsgListener listener) {
        // getMsgList and getNotifyMsg share the MsgListener type but call different delegate
        // methods.
        iAccountApi.getMsgList(listener);
    }

    /**
     * 获取消息提醒信息
     */
    public void getNotifyMsg(MsgListener listener) {
        iAccountApi.getNotifyMsg(listener);
    }

    /**
     * 获取我的代金券列表
     */
    public void getMyCoupon(CouponCallback listener) {
        // getMyCoupon and getNotifyCoupon likewise share CouponCallback and differ only in the
        // delegate method they call.
        iAccountApi.getMyCoupon(listener);
    }

    public void getNotifyCoupon(CouponCallback listener) {
        iAccountApi.getNotifyCoupon(listener);
    }

    /**
     * 获取VIP信息
     */
    public void getVipInfo(VipInfoListener listener) {
        iAccountApi.getVipInfo(listener);
    }

    public void quickVipInfo(UserVipInfoCallback userVipInfoCallback) {
        // A second VIP lookup that reports through UserVipInfoCallback instead of VipInfoListener.
        iAccountApi.quickVipInfo(userVipInfoCallback);
    }

    public boolean isBespeak(int gameId) {
        // Takes an int gameId, while onBespeak takes the id as a String, so callers must convert
        // between the two.
        return iAccountApi.isBespeak(gameId);
    }

    public void getLdBitNum(LdBitListener listener) {
        iAccountApi.getLdBitNum(listener);
    }

    public boolean isReceivePackage(int giftId) {
        // Synchronous: the answer comes back as a boolean rather than through a callback.
        return iAccountApi.isReceivePackage(giftId);
    }

    public void addReceivePackage(int packageId, String packageCode, String bindRole, String bindRoleId) {
        // One overload takes the package fields separately, the other a ReceivedlistBean from a
        // package result; each calls the matching delegate overload.
        iAccountApi.addReceivePackage(packageId, packageCode, bindRole, bindRoleId);
    }

    public void addReceivePackage(PackageResultInfo.DataBean.ReceivedlistBean data) {
        iAccountApi.addReceivePackage(data);
    }

    public String querGiftCode(String key){
        // Returns the delegate's string as is, with no null fallback.
        return iAccountApi.querGiftCode(key);
    }

    public void getActiveDetails(LdBitDetailsListener listener) {
        iAccountApi.getActiveDetails(listener);
    }

    public void onBespeak(String gameId, RequestListener listener) {
        iAccountApi.onBespeak(gameId, listener);
    }

    /**
     * 上传服务器图片
     *
     * @param uploadListener 回调
     */
    public void onArticleImageUpload(String imagePath, String url,
                                     OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadListener) {
        // Every upload method forwards the local path or paths, the progress callback and the
        // result listener; single-file variants use UploadImageListener and list variants use
        // UploadImageListListener.
        iAccountApi.onArticleImageUpload(imagePath, url, progressCallback, uploadListener);
    }

    /**
     * 上传多个服务器图片
     *
     * @param uploadListener 回调
     */
    public void onArticleImageUpload(List<String> images, String url,
                                     OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListListener uploadListener) {
        iAccountApi.onArticleImageUpload(images, url, progressCallback, uploadListener);
    }

    /**
     * 上传服务器图片
     *
     * @param uploadListener 回调
     */
    public void onAvatarImageUpload(String imagePath,
                                    OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadListener) {
        // Unlike the article uploads, no url is passed here, so the delegate's onAvatarImageUpload
        // alone decides the destination.
        iAccountApi.onAvatarImageUpload(imagePath, progressCallback, uploadListener);
    }

    /**
     * 上传多个服务器图片
     *
     * @param uploadListener 回调
     */
    public void onFeedbackImageUpload(List<String> images,
                                      OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListListener uploadListener) {
        iAccountApi.onFeedbackImageUpload(images, progressCallback, uploadListener);
    }

    /**
     * 上传服务器图片
     *
     * @param uploadListener 回调
     */
    public void onFeedbackImageUpload(String image,
                                      OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadListener) {
        iAccountApi.onFeedbackImageUpload(image, progressCallback, uploadListener);
    }

    /**
     * 上传服务器视频
     *
     * @param uploadListener 回调
     */
    public void onFeedbackVideoUpload(String video,
                                      OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadListener) {
        // The video upload reuses UploadImageListener for its result.
        iAccountApi.onFeedbackVideoUpload(video, progressCallback, uploadListener);
    }

    /**
     * 获取SDK初始化数据，为空时返回新的实例
     */
    public InitResult getInitResult() {
        // Never returns null. When the delegate has no result, a new empty InitResult is created
        // and not stored, so each such call returns a different object.
        InitResult initResult = iAccountApi.getInitResult();
        return initResult != null ? initResult : new InitResult();
    }

    /**
     * 进入游戏上报信息
     */
    public void entry_game(GameInfo gameInfo, RequestListener listener) {
        iAccountApi.entry_game(gameInfo, listener);
    }

    /**
     * 当前游戏下的礼包
     */
    public void getGiftData(GameInfoListener listener) {
        // Gift data and game info both report through GameInfoListener; only getGameInfo takes an
        // explicit game id.
        iAccountApi.getGiftData(listener);
    }

    /**
     * 获取游戏信息
     */
    public void getGameInfo(int gameId, GameInfoListener listener) {
        iAccountApi.getGameInfo(gameId, listener);
    }

    public String getGameId() {
        // getGameId, getChannelId, getSunChannelId and getAppKey return the delegate's strings
        // unchanged, with no defaults added here.
        return iAccountApi.getGameId();
    }

    public String getChannelId() {
        return iAccountApi.getChannelId();
    }

    public String getSunChannelId() {
        return iAccountApi.getSunChannelId();
    }

    public String getAppKey() {
        return iAccountApi.getAppKey();
    }


    public void setLoginResult(String result, LoginListener loginListener) {
        // Hands a raw result string and the listener to the delegate; no parsing happens in this
        // class.
        iAccountApi.setLoginResult(result, loginListener);
    }

    /**
     * 获取版本信息
     */
    public void getLDQVersionInfo(RequestCallback<LDQInfoResult> callback) {
        iAccountApi.getLDQVersionInfo(callback);
    }

    /**
     * 记录兼容信息
     *
     * @param category 分类
     * @param remark   备注
     */
    public void onFunnel(String category, String remark, RequestListener requestListener) {
        iAccountApi.onFunnel(category, remark, requestListener);
    }

    /**
     * 领取礼包
     */
    public void receiveGift(String giftId, String gameId, String roleName,
                            ReceiveGiftCallback callback) {
        // All three ids are passed as Strings, unlike getGameInfo and isBespeak, which take int
        // ids.
        iAccountApi.receiveGift(giftId, gameId, roleName, callback);
    }

    public boolean isPayVerifyCard() {
        return iAccountApi.isPayVerifyCard();
    }

    public void getPackageData(PackageCallback callback) {
        // getPackageData, getMyPackage and getNewMyPackage share PackageCallback and differ only
        // in the delegate method they call.
        iAccountApi.getPackageData(callback);
    }

    /**
     * 获取我的礼包列表
     */
    public void getMyPackage(PackageCallback callback) {
        iAccountApi.getMyPackage(callback);
    }

    public void getNewMyPackage(PackageCallback callback) {
        iAccountApi.getNewMyPackage(callback);
    }

    public void getBespeakData(UploadImageListListener listener) {
        // Its callback is UploadImageListListener, the same type the multi-image uploads use.
        iAccountApi.getBespeakData(listener);
    }


    /**
     * 启动心跳和推送服务
     */
    public void startKeepAlive(PushMsgEventListener pushMsgEventListener, OnlineEventListener onlineEventListener) {
        // Both listeners are passed on together, and this class keeps no reference to either.
        iAccountApi.startKeepAlive(pushMsgEventListener, onlineEventListener);
    }

    /**
     * 返回用户实名认证状态
     */
    public int getRealAuth() {
        // Returns the delegate's int unchanged; no status codes are mapped here.
        return iAccountApi.getRealAuth();
    }

    //    ---------------------登录二维码------------------------------
    public void getLoginQRCode(RequestListener listener) {
        // The QR-code calls are split into fetch, scan, verify and refuse; the last three each
        // identify the code by a sign string.
        iAccountApi.getLoginQRCode(listener);
    }

    public void loginQRcodeVerify(String sign, RequestListener listener) {
        iAccountApi.loginQRcodeVerify(sign, listener);
    }

    public void loginQRcodeRefuse(String sign, RequestListener listener) {
        iAccountApi.loginQRcodeRefuse(sign, listener);
    }

    public void loginQRcodeScan(String sign, RequestListener listener) {
        iAccountApi.loginQRcodeScan(sign, listener);
    }

    public String getUserToken() {
        // The token, id, name and sign getters all return the delegate's strings unchanged.
        return iAccountApi.getUserToken();
    }

    public String getUserId() {
        return iAccountApi.getUserId();
    }

    public String getUserName() {
        return iAccountApi.getUserName();
    }

    public String getSign() {
        return iAccountApi.getSign();
    }

    public void tovoidUser(RequestListener listener) {
        iAccountApi.tovoidUser(listener);
    }

    public void unBindQQWX(String type, RequestListener listener) {
        // The type string is forwarded as given. webUnBindQQWX takes the same type but no
        // listener, so its outcome never returns to the caller through this class.
        iAccountApi.unBindQQWX(type, listener);
    }

    public void webUnBindQQWX(String type) {
        iAccountApi.webUnBindQQWX(type);
    }

    public void bindWX(String appId, String openId, RequestListener listener) {
        // bindWX takes an appId and an openId; bindQQ also needs a unionId.
        iAccountApi.bindWX(appId, openId, listener);
    }

    public void bindQQ(String appId, String openId, String unionId, RequestListener listener) {
        iAccountApi.bindQQ(appId, openId, unionId, listener);
    }

    public void getBirthday(BirthdayCardListener birthdayCardListener) {
        iAccountApi.getBirthday(birthdayCardListener);
    }

    public void cancelAccountVerify(String imgCode, String reason, RequestListener listener) {
        iAccountApi.cancelAccountVerify(imgCode, reason, listener);
    }

    public void getPlayTime(PlayTimeListener listener) {
        iAccountApi.getPlayTime(listener);
    }

    public void generateUsername(RequestListener listener) {
        iAccountApi.generateUsername(listener);
    }

    public void smsVerify(String token, String accessCode, VerifyCodeType type, RequestListener listener) {
        iAccountApi.smsVerify(token, accessCode, type, listener);
    }

    /**
     * 获取攻略列表
     */
    public void getStrategyList(StrategyListener listener) {
        iAccountApi.getStrategyList(listener);
    }
    /**
     * 获取可信设备列表
     */
    public void getTrustDevice(RequestCallback<LinkedTreeMap<String, TrustDeviceBean>> callback) {
        // The result arrives as Gson's LinkedTreeMap, keyed by String, with TrustDeviceBean
        // values.
        iAccountApi.getTrustDevice(callback);
    }

    /**
     * 删除可信设备
     */
    public void delTrustDevice(String sign, RequestListener requestListener) {
        iAccountApi.delTrustDevice(sign, requestListener);
    }

    /**
     * 检查第三方账号
     */
    public void checkThirdAccount(String account, String accountType, String gameId, RequestCallback<CheckThirdAccountBean> requestCallback) {
        iAccountApi.checkThirdAccount(account, accountType, gameId, requestCallback);
    }

    /**
     * 获取用户签名后的 body
     */
    public String getSignBody(String postBody) {
        // Returns the delegate's signed form of postBody; getSignHeader does the same for the
        // header, based on a device string.
        return iAccountApi.getSignBody(postBody);
    }

    /**
     * 获取签名header
     */
    public String getSignHeader(String device) {
        return iAccountApi.getSignHeader(device);
    }

    /**
     * SDK 生成 deviceid
     */
    public String getNewDeviceId() {
        // Asks the delegate to produce a device id, whereas getDeviceId reads DeviceInfo directly.
        return iAccountApi.getNewDeviceId();
    }

    /**
     * 获取气泡信息
     */
    public void getBubble(RequestCallback<BubbleBean> requestCallback) {
        iAccountApi.getBubble(requestCallback);
    }

    /**
     * 设备安全检测
     */
    public void checkRisk(RequestCallback<ApiResponse<CheckRiskBean>> requestCallback) {
        // checkRisk, requestFaceAuth and getFaceAuthResult wrap their beans in ApiResponse, unlike
        // getBubble and getPlugConfig, whose callbacks receive the bean type directly.
        iAccountApi.checkRisk(requestCallback);
    }

    /**
     * 人脸实名认证：获取认证地址
     */
    public void requestFaceAuth(String loginUrl, RequestCallback<ApiResponse<RequestFaceAuthBean>> requestCallback) {
        iAccountApi.requestFaceAuth(loginUrl, requestCallback);
    }

    /**
     * 获取人脸认证结果
     */
    public void getFaceAuthResult(String bizId, RequestCallback<ApiResponse<GetFaceAuthResultBean>> requestCallback) {
        iAccountApi.getFaceAuthResult(bizId, requestCallback);
    }

    public void getPlugConfig(RequestCallback<PlugBean> requestCallback) {
        iAccountApi.getPlugConfig(requestCallback);
    }

    public Cursor getAccountCursor(Context context) {
        // Returns a Cursor from the delegate; as with any android.database.Cursor, the caller must
        // close it.
        return iAccountApi.getAccountCursor(context);
    }

    public String getDeviceId() {
        // The only method here that does not go through iAccountApi, so its result does not depend
        // on which delegate is installed.
        return DeviceInfo.getDeviceId();
    }

    /**
     * 上传数据
     */
    public void uploadFile(String data, RequestListener requestListener) {
        iAccountApi.uploadFile(data, requestListener);
    }

    public void getMsgData(int type, RequestCallback<List<MsgDataBean>> requestCallback) {
        // The int type is passed as given, and results come back as a List of MsgDataBean.
        iAccountApi.getMsgData(type, requestCallback);
    }

    public void unInitSdk() {
        // Forwards the teardown to the delegate. The singleton and its delegate stay referenced
        // afterwards, so later calls still reach the same delegate.
        iAccountApi.unInitSdk();
    }

    public void reportMsgBrowse(JSONArray jsonArray, int isAgreeReceiveMsg) {
        // The JSONArray and the int flag reach the delegate unchanged.
        iAccountApi.reportMsgBrowse(jsonArray, isAgreeReceiveMsg);
    }

    public int getLdStoreGameId() {
        // Returns an int id, unlike getGameId, which returns a String.
        return iAccountApi.getLdStoreGameId();
    }

}
