/*
 * Declares the account SDK contract that an implementation carries out: initialization, login by
 * credentials, QR code, third-party account or saved session, account changes such as phone
 * binding and passwords, uploads, gifts, coupons, messages, and getters for the current user and
 * session. Methods returning void take a listener or callback, so their outcome can reach the
 * caller only through that argument. Getters and boolean checks answer directly. Several overloads
 * differ only in callback type, in taking one path or a list, or in taking a Context.
 */
package com.ld.sdk.account;

import android.content.Context;
import android.database.Cursor;

import com.brinonex.net.service.event.OnlineEventListener;
import com.brinonex.net.service.event.PushMsgEventListener;
import com.google.gson.internal.LinkedTreeMap;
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

public interface IAccountApi {
    /**
     * 设置登录结果
     *
     * @param result 回调结果
     */
    void setLoginResult(String result, LoginListener loginListener);

    /**
     * 二维码登录临时key
     *
     * @param callback 回调接口
     */
    void getLoginQRCode(RequestListener callback);

    /**
     * 二维码扫码动作标记
     *
     * @param tempKey  二维码ID
     * @param callback 回调接口
     */
    void loginQRcodeScan(String tempKey, RequestListener callback);

    /**
     * 二维码登录确认接口
     *
     * @param tempKey  二维码ID
     * @param callback 回调接口
     */
    void loginQRcodeVerify(final String tempKey, final RequestListener callback);

    /**
     * 二维码登录拒绝接口
     *
     * @param tempKey  二维码ID
     * @param callback 回调接口
     */
    void loginQRcodeRefuse(final String tempKey, final RequestListener callback);

    /**
     * LDQ版本信息
     *
     * @param listener 回调接口
     */
    void getLDQVersionInfo(final RequestCallback<LDQInfoResult> listener);

    /**
     * 更新昵称
     */
    void updateNickName(AccountInfo accountInfo, RequestListener listener);


    /**
     * 绑定第三方的登录
     */
    void bindQQ(final String accessToken, final String uid, String openid, final RequestListener listener);

    /**
     * 绑定第三方微信的登录
     */
    void bindWX(final String uid, final String unionId, final RequestListener listener);


    /**
     * 绑定手机号
     */
    void bindPhone(AccountInfo accountInfo, final RequestListener listener);

    /**
     * 解绑手机号
     */
    public void unBindPhone(AccountInfo accountInfo, final RequestListener listener);

    /**
     *
     *取消注册
     *
     */
    void tovoidUser(RequestListener requestListener);

    /**
     * 实名认证
     */
    void verifyIdCard(AccountInfo accountInfo, final RequestListener listener);

    /**
     * 修改老密码
     */
    void modifyPwdByOldPwd(AccountInfo accountInfo, RequestListener listener);

    /**
     * 修改手机号
     */
    void modifyPhone(AccountInfo accountInfo, RequestListener listener);

    /**
     * 注册随机昵称
     */
    void generateUsername(final RequestListener listener);

    /**
     * 验证码
     */
    void waitCode(String phone, VerifyCodeType verifyCodeType, VerifyCodeCallback verifyCodeCallback);

    /**
     * Same arguments as the waitCode above, but the result goes to a RequestListener instead of a
     * VerifyCodeCallback; overload resolution picks one by the static type of the listener passed.
     */
    void waitCode(String phone, VerifyCodeType verifyCodeType, RequestListener requestListener);

    /**
     * 账密注册
     */
    void accountReg(AccountInfo accountInfo, RequestListener listener);

    /**
     * 找回密码
     */
    void findPassword(AccountInfo accountInfo, RequestListener listener);

    /**
     * 短信校验
     */
    void smsVerify(AccountInfo accountInfo, RequestListener listener);

    /**
     * 解绑 第三方QQ/微信
     */
    void unBindQQWX(String type, RequestListener listener);

    /**
     * 漏斗统计
     */
    void onFunnel(String funnelCode, String labels, final RequestListener listener);

    /**
     * 上传反馈视频
     */
    void onFeedbackVideoUpload(String bucketName, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadImageListener);

    /**
     * Like the methods below through getNewMyPackage, returns nothing and hands its data only to
     * the listener or callback argument.
     */
    void getLdBitNum(LdBitListener listener);

    void getBirthday(BirthdayCardListener listener);

    void getMyPackage(PackageCallback packageCallback);

    void getNotifyCoupon(CouponCallback couponCallback);

    void getStrategyList(StrategyListener strategyListener);

    /**
     * Takes the same PackageCallback type as getMyPackage and getPackageData, so one callback
     * implementation can serve all three.
     */
    void getNewMyPackage(PackageCallback packageCallback);


    /**
     * Takes the game ID as a String, while isBespeak below takes it as an int.
     */
    void onBespeak(String gameId, RequestListener listener);

    /**
     * Returns its list directly with no callback argument, unlike the request methods above; the
     * boolean checks that follow do the same.
     */
    List<InitResult.TabInfo> getFunctions();

    boolean isPayVerifyCard();

    boolean isCloseBaidu();

    boolean isBindPhone();

    /**
     * Takes an int game ID, while onBespeak takes the ID as a String.
     */
    boolean isBespeak(int gameId);


    void getPlayTime(PlayTimeListener listener);

    /**
     * 上传多文件，获取图片
     *
     * @param bucketName       图片路径 数组
     * @param progressCallback 回调
     */
    void onFeedbackImageUpload(List<String> bucketName, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListListener uploadImageListener);


    void getMyCoupon(CouponCallback couponCallback);

    /**
     * One of two ways to record a received package: this one takes a whole bean, and the next
     * takes kind, game ID, package ID and name as separate values.
     */
    void addReceivePackage(PackageResultInfo.DataBean.ReceivedlistBean receivedlistBean);

    void addReceivePackage(int kind, String gameId, String packageId, String packageNmae);

    /**
     * Checks by an int item ID, while the second addReceivePackage takes the package ID as a
     * String.
     */
    boolean isReceivePackage(int itemID);

    void getNotifyMsg(MsgListener listener);

    /**
     * Takes one listener of each event listener type and returns nothing, so events can reach the
     * caller only through those two listeners.
     */
    void startKeepAlive(PushMsgEventListener pushMsgEventListener, OnlineEventListener onlineEventListener);

    /**
     * 关闭登陆界面
     */
    void cancelLogin();

    /**
     * 获取消息列表
     */
    void getMsgList(MsgListener listener);


    /**
     * 根据gameID去获取游戏信息
     */
    void getGameInfo(int gameId, GameInfoListener listener);


    /**
     * The getters from here to getInitResult return values directly; the IDs come back as Strings,
     * and getCurSession returns the Session type that autoLogin takes.
     */
    String getUserId();

    String getUserToken();

    String getGameId();

    String getSunChannelId();

    String getChannelId();

    String getSign();

    Session getCurSession();

    InitResult getInitResult();

    /**
     * 获取活动详情
     */
    void getActiveDetails(LdBitDetailsListener listener);

    /**
     * 获取预约数据
     */
    void getBespeakData(UploadImageListListener listener);

    void getPackageData(PackageCallback packageCallback);


    /**
     * Returns a String directly for a String game ID, unlike the callback-based methods around it.
     */
    String querGiftCode(String gameId);

    void getGiftData(GameInfoListener listener);


    /**
     * 功能描述: 获取VIP信息
     */
    void getVipInfo(VipInfoListener vipInfoListener);


    /**
     * 领取礼包
     */
    void receiveGift(String gameno, String giftno, String trigger, ReceiveGiftCallback giftCallback);

    /**
     * Returns an int, as does getRealAuth below.
     */
    int getRegType();

    /**
     * 初始化sdk
     */
    void init(Context context, InitInfo initInfo, RequestListener initListener);

    /**
     * init reports its outcome only through its listener; this method and isLogin answer directly
     * as booleans.
     */
    boolean isInit();

    boolean isLogin();


    /**
     * 功能描述: 设备管理
     */
    void getTrustDevice(RequestCallback<LinkedTreeMap<String, TrustDeviceBean>> callback);

    /**
     * 功能描述: 删除设备
     */
    void delTrustDevice(String deviceId, RequestListener requestListener);


    /**
     * 二维码方式登录
     */
    void qrCodeLoginQRCode(LoginInfo loginInfo, LoginListener loginListener);

    /**
     * 功能描述: 实名认证
     */
    int getRealAuth();

    /**
     * Takes a Session and returns a boolean at once, whereas login and qrCodeLoginQRCode report
     * only through a LoginListener.
     */
    boolean autoLogin(Session session);

    /**
     * 功能描述: 统计游戏信息
     */
    void entry_game(GameInfo gameInfo, RequestListener requestListener);

    void login(LoginInfo loginInfo, LoginListener loginListener);

    /**
     * Takes an int logoutType and no callback, so it reports nothing back to its caller.
     */
    void logoutPage(int logoutType);

    /**
     * 功能描述: 上传文章/帖子数据，获取图片
     *
     * @param bucketName       图片路径
     * @param progressCallback 回调
     */
    void onArticleImageUpload(String bucketName, String fileType, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadImageListener);

    /**
     * 功能描述: 上传文章/帖子数据，获取图片
     */
    void onArticleImageUpload(List<String> bucketName, String fileType, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListListener uploadImageListener);

    /**
     * 功能描述: 上传用户头像，获取图片
     */
    void onAvatarImageUpload(String bucketName, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadImageListener);


    /**
     * 功能描述: 在线客服上传图片，获取图片
     */
    void onFeedbackImageUpload(String bucketName, OSSProgressCallback<PutObjectRequest> progressCallback, UploadImageListener uploadImageListener);


    boolean isShowCoupon();

    /**
     * 功能描述: 账号注销
     */
    void cancelAccountVerify(String type, String code, RequestListener requestListener);

    // ---- the further members AccountApiImpl forwards to its delegate ----

    Session getCurSession(Context context);

    /**
     * Returns a Session directly, as does the Context overload below; getCurSession has the same
     * pair.
     */
    Session restoreLastLoginSession();

    Session restoreLastLoginSession(Context context);

    String getUserName();

    void notice(RequestCallback<NoticeBean> callback);

    void modifyChannelId(String channelId, String subChannelId);

    String getAppKey();

    int getLdStoreGameId();

    /**
     * Reports through a LoginListener, like login, but takes a QQWXLoginInfo instead of a
     * LoginInfo.
     */
    void qqWxLogin(QQWXLoginInfo qqWXLoginInfo, LoginListener listener);

    void loginByOtherBusiness(LoginListener loginListener);

    void quickVipInfo(UserVipInfoCallback userVipInfoCallback);

    /**
     * Takes a type string like unBindQQWX but no listener, so its outcome is not reported to the
     * caller.
     */
    void webUnBindQQWX(String type);

    /**
     * Overload of smsVerify that takes token, access code and VerifyCodeType as separate values
     * instead of an AccountInfo, still reporting through a RequestListener.
     */
    void smsVerify(String token, String accessCode, VerifyCodeType type, RequestListener listener);

    void checkThirdAccount(String account, String accountType, String gameId, RequestCallback<CheckThirdAccountBean> requestCallback);

    /**
     * Takes a String and returns a String directly, as does getSignHeader below.
     */
    String getSignBody(String postBody);

    String getSignHeader(String body);

    String getNewDeviceId();

    void getBubble(RequestCallback<BubbleBean> requestCallback);

    /**
     * This method and the two face-auth methods below wrap their beans in ApiResponse, while
     * getBubble above and getPlugConfig below receive theirs unwrapped.
     */
    void checkRisk(RequestCallback<ApiResponse<CheckRiskBean>> requestCallback);

    void requestFaceAuth(String loginUrl, RequestCallback<ApiResponse<RequestFaceAuthBean>> requestCallback);

    void getFaceAuthResult(String bizId, RequestCallback<ApiResponse<GetFaceAuthResultBean>> requestCallback);

    void getPlugConfig(RequestCallback<PlugBean> requestCallback);

    /**
     * Returns an android Cursor; under the Cursor contract the caller should close it when done.
     */
    Cursor getAccountCursor(Context context);

    void uploadFile(String data, RequestListener requestListener);

    /**
     * Delivers a List of MsgDataBean through the callback for the given int type.
     */
    void getMsgData(int type, RequestCallback<List<MsgDataBean>> requestCallback);

    /**
     * Takes no arguments and no callback, so it reports nothing to the caller.
     */
    void unInitSdk();

    /**
     * Takes an org.json JSONArray and an int flag with no callback, so nothing is reported back.
     */
    void reportMsgBrowse(JSONArray jsonArray, int isAgreeReceiveMsg);
}
