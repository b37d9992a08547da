/*
 * Gathers the app's analytics and ad-attribution reporting behind one lazily created singleton.
 * The init method runs the startup steps in a fixed order: it pushes a granted phone-permission
 * result to the Baidu action SDK, starts Reporter, stores the OAID, may start a one-off
 * device-properties flush on a worker thread, and triggers auto login when no session is restored.
 * Lifecycle events (first start, daily activity, register/login, purchase) go to both Reporter and
 * AnalyticsReporter, and MMKV flags keep first-start and per-day events from repeating. The many
 * static helpers build flat parameter maps and send them through AnalyticsReporter, mostly as
 * "user_operation" events.
 */
package app.account;

import app.analytics.AnalyticsReporter;

import storage.MmkvStore;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.mobads.action.BaiduAction;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ld.analytics.sdk.util.SASpUtils;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.utils.ChannelUtils2;
import com.ld.lib_base.utils.LogUtils;
import com.ld.lib_common.utils.SpUtils;
import com.ld.sdk.account.AccountApiImpl;
import com.ld.sdk.account.CZLoginPayMgr;
import com.ld.sdk.account.entry.info.Session;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报
 * <p>
 * eventName=REGISTER 【注册】
 * eventName=LOGIN 【(包含登录)】
 * eventName=ACTIVE 【激活】
 * PURCHASE 【支付】
 */
public class ReportManager {

    /**
     * Log tag used by setOaid.
     */
    private static final String TAG = "ReportFactory";
    /**
     * reportSessionEvent compares its eventName only against EVENT_REGISTER. Any name it receives,
     * this one included, is also passed verbatim to BaiduAction.logAction on the Baidu channel.
     */
    public static final String EVENT_REGISTER = "REGISTER";
    public static final String EVENT_LOGIN = "LOGIN";
    public static final String EVENT_RECHARGE = "RECHARGE";
    public static final String EVENT_ACTIVE = "ACTIVE";

    /**
     * Session id of the last register event that was sent. It lives only in memory, so it resets
     * when the process restarts, and it is read and written only inside the synchronized
     * reportSessionEvent.
     */
    private static String lastSessionId;
    /**
     * Key under which setOaid stores the OAID through SpUtils.
     */
    public static final String OAID = "oaid";
    public static final String OLD_SIDEBAR_LOG_OUT_CLICK = "oldSidebarLogOut_click";
    //支付事件
    public static final String BUY_PAGE_ONE_BUY_NOW_CLICK = "buyPageOneBuyNow_click";
    public static final String RENEWAL_PAGE_ONE_CONFIRM_CLICK = "renewalPageOneConfirm_click";
    public static final String BUY_PAGE_EXPOSURE = "buyPage_exposure";

    public static final String RENEWAL_PAGE_TWO_RENEWAL_CLICK = "renewalPageTwoRenewal_click";
    public static final String RENEWAL_PAGE_EXPOSURE = "renewalPage_exposure";


    public static final String CUSTOM_CLOUD_MACHINE = "custom_cloud_machine";
    public static final String BOTTOM_NAVIGATION_BUY_CLICK = "bottom_navigation_buy_click";
    public static final String BOTTOM_NAVIGATION_BUY_EXPOSURE = "bottom_navigation_buy_exposure";
    public static final String BOTTOM_NAVIGATION_CLOUD_PHONE_EXPOSURE = "bottom_navigation_cloud_phone_exposure";
    public static final String BOTTOM_NAVIGATION_HELP_CENTER_EXPOSURE = "bottom_navigation_help_center_exposure";
    public static final String BOTTOM_NAVIGATION_CLOUD_PHONE_CLICK = "bottom_navigation_cloud_phone_click";

    public static final String POP_UP_PAGE_CLICK = "pop_up_page_click";
    public static final String BOTTOM_NAVIGATION_GAME_LIBRARY_CLICK = "bottom_navigation_game_library_click";
    public static final String POP_UP_PAGE_EXPOSURE = "pop_up_page_exposure";
    public static final String POP_UP_PAGE_CLOSE_CLICK = "pop_up_page_close_click";
    public static final String SUSPENDED_WINDOW_CLICK = "suspended_window_click";
    public static final String SECKILL_PAGE_RETURN_CLICK = "seckill_page_return_click";
    public static final String SUSPENDED_WINDOW_CLOSE_CLICK = "suspended_window_close_click";

    //应用商店
    public static final String WELFARE_APP_DOWNLOAD_CLICK = "welfare_app_download_click";
    public static final String WELFARE_APP_INSTALL_CLICK = "welfare_app_install_click";
    //上云
    public static final String CLOUD_LAUNCH_SUCCESS = "cloud_launch_success";
    //游戏库
    public static final String CLIENT_GAME_LIBRARY = "client_game_library";
    public static final String DOWNLOAD = "download";
    public static final String GAME_LIB_SHOW = "game_lib_show";

    //设备系统参数上报
    public static final String DEVICE_SYSTEM_PROPERTIES = "device_system_properties";
    /**
     * operation_event for both the cloud-launch-success map and the pay-success map. Their
     * te_action values ("cloud_launch_success" and "pay_success") tell the two apart.
     */
    public static final String WELFARE_CLOUD_LAUNCH = "welfare_cloud_launch";


    //我的页面
    public static final String BOTTOM_NAVIGATION_BAR_MY_CLICK = "bottom_navigation_bar_my_click";
    public static final String BOTTOM_NAVIGATION_BAR_MY_EXPOSURE = "bottom_navigation_bar_my_exposure";
    public static final String MY_SWEEP_CLICK = "my_sweep_click";
    public static final String MY_MY_CLOUD_DISK_CLICK = "my_my_cloud_disk_click";
    public static final String MY_TRANSFER_DEVICE_CLICK = "my_transfer_device_click";
    public static final String MY_UPLOAD_FILE_CLICK = "my_upload_file_click";
    public static final String MY_DEVICE_MANAGEMENT_CLICK = "my_device_management_click";
    public static final String MY_MY_ORDER_CLICK = "my_my_order_click";
    public static final String MY_NETWORK_SPEED_CLICK = "my_network_speed_click";
    public static final String MY_INVITE_FRIENDS_SEND_TIME_CLICK = "my_invite_friends_send_time_click";
    public static final String MY_SETTINGS_CLICK = "my_settings_click";
    public static final String MY_DOWNLOAD_CENTER_CLICK = "my_download_center_click";
    public static final String MY_BIG_CUSTOMER_ENTRY_CLICK = "my_big_customer_entry_click";
    public static final String MY_HELP_CENTER_CLICK = "my_help_center_click";
    public static final String MY_EXCHANGE_CODE_CLICK = "my_exchange_code_click";
    public static final String MY_MY_COUPON_CLICK = "my_my_coupon_click";

    private static ReportManager instance;

    /**
     * Double-checked creation under the class lock. After the first call, every later call returns
     * the same instance.
     */
    public static ReportManager getInstance(){
        if(instance == null){
            synchronized (ReportManager.class) {
                if(instance == null){
                    instance = new ReportManager();
                }
            }
        }

        return instance;
    }

    /**
     * 数数埋点
     */
    public void init(Application application) {
        grantPhonePermission();
        Reporter.INSTANCE.initReportMgr(application);
        // The OAID that SASpUtils has stored is passed on unchecked. setOaid persists it and
        // forwards it to Baidu even when it is null or empty.
        setOaid(SASpUtils.getOaid(application));
        // Returns at once on emulators, on other channels, or once the flag is set. Otherwise the
        // flush runs on a new thread, so init does not wait for it.
        reportDeviceSystemPropertiesIfNeeded();
        checkSessionOrLogout();
    }

    /**
     * Only triggers autoLogin and never clears a session. It does so when either no session can be
     * restored or the account API reports that the user is not logged in.
     */
    private void checkSessionOrLogout() {
        Session session = CZLoginPayMgr.getInstance().restoreLastLoginSession();
        boolean isLogin = AccountApiImpl.getInstance().isLogin();
        if(session == null || !isLogin) {
            UserManager.getInstance().autoLogin();
        }
    }

    public void reportFirstStart() {
        // The flag defaults to true, so only the first call on fresh storage gets past the check.
        boolean isFirstStart = MmkvStore.getInstance().getBooleanOrDefault("is_first_start_app", true);
        if(isFirstStart){
            // The flag is cleared before sending. If the send fails, it is not retried on a later
            // start.
            MmkvStore.getInstance().putBoolean("is_first_start_app", false);
            sendActiveEvent();
            Reporter.reportActive();
        }
    }


    /**
     * Does nothing without a user id. Otherwise it sends daily_activity at most once per day for
     * each app version and user pair.
     */
    public void checkDailyActivity() {
        String userId = UserManager.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)) {
            return;
        }
        // The version name and user id are appended directly. For example, version "2.1.0" and
        // user "42" give the key "current_day_start_app2.1.042", so a new version or a different
        // user gets a fresh daily marker.
        String keySuffix = AppUtils.getAppVersionName() + userId;
        String lastResetDate = MmkvStore.getInstance().getString("current_day_start_app" + keySuffix);
        // Sends only when the stored value is empty or TimeUtils.isToday rejects it. The new
        // value is stored first, so later calls send nothing while the check accepts it.
        if(TextUtils.isEmpty(lastResetDate) || !TimeUtils.isToday(lastResetDate)){
            MmkvStore.getInstance().putString("current_day_start_app" + keySuffix, TimeUtils.getNowString());
            sendDailyActivityEvent();
        }
    }

    /**
     * Synchronized so that the check and update of lastSessionId cannot interleave. Trace:
     * REGISTER for s1 sends user_registered, reportRegister, Baidu REGISTER and reportLogin. A
     * second REGISTER for s1 returns before sending anything. A later LOGIN for s1 sends Baidu
     * LOGIN and reportLogin.
     */
    public synchronized void reportSessionEvent(String eventName, Session session) {
        if(EVENT_REGISTER.equals(eventName)) {
            if(lastSessionId != null && lastSessionId.equals(session.sessionId)){
                return;
            }
            lastSessionId = session.sessionId;
            sendUserRegisteredEvent();
            Reporter.reportRegister(session.createTime, session.sessionId);
        }
        if (ChannelUtils2.isBaiduChannel) {
            BaiduAction.logAction(eventName);
        }
        // Runs for every call that is not dropped, including REGISTER calls, so each register is
        // also reported as a login.
        Reporter.reportLogin(session.createTime, session.sessionId);
    }

    /**
     * Both sends share one try block. If the JSON put throws (JSONObject rejects NaN or infinite
     * numbers), Reporter.reportPay is skipped as well. Reporter receives the amount as
     * String.valueOf(money), for example 6.0f gives "6.0".
     */
    public void reportPurchase(float money, String sessionId, String codePoint) {
        try {
            if (ChannelUtils2.isBaiduChannel) {
                JSONObject params = new JSONObject();
                params.put("purchase_money", money);

                BaiduAction.logAction("PURCHASE", params);
            }
            Reporter.reportPay(codePoint, sessionId, String.valueOf(money));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setOaid(String oaid) {
        LogUtils.error(TAG, "oaid: " + oaid);
        // Stored on every channel. Only the Baidu channel also passes the value on to BaiduAction
        // below.
        SpUtils.put(BaseApplication.getInstance().getApplication(), OAID, oaid);
        if (ChannelUtils2.isBaiduChannel) {
            BaiduAction.setOaid(oaid);
        }
    }

    private void reportDeviceSystemPropertiesIfNeeded() {
        if(BaseApplication.isEmulator) {
            return;
        }
        // Only one fixed channel id continues past this check.
        if(ChannelUtils2.getChannelId() != 16201) {
            return;
        }

        boolean reported = MmkvStore.getInstance().getBooleanOrDefault(DEVICE_SYSTEM_PROPERTIES +
                "_reported", false);
        if(reported) {
            return;
        }

        // Named thread, started fresh on each eligible init until the flag is set.
        new Thread(() -> reportDeviceSystemProperties(),
                "device-system-property-report").start();

    }

    private static void reportDeviceSystemProperties() {
        try {
            AnalyticsReporter.getInstance().flush();
            // The flag is written only after flush returns normally. If anything is thrown, the
            // flag stays false and a later init tries again.
            MmkvStore.getInstance().putBoolean(DEVICE_SYSTEM_PROPERTIES + "_reported", true);
        } catch (Throwable e) {
            LogUtils.error("reportDeviceSystemProperties:" + e.getMessage());
        }
    }

    //转让手机
    public void reportTransfer(String userId, String peerUserId, String padCode, int remainTime, String devicesRemark) {
        // Forwards the arguments to Reporter unchanged.
        Reporter.reportTransfer(userId, peerUserId, padCode, remainTime, devicesRemark);
    }

    /**
     * 转让云机结果: the transfer (or its verification task) id, the recipient account, the devices
     * (comma-separated), 1 transferred / 0 failed, and the failure's reason ("" on success).
     */
    public void reportTransferDevice(String id, String buyer, String deviceIds, int success, String failReason) {
        Map<String, Object> params = new HashMap<>();
        // A null id or failReason becomes "". buyer and deviceIds are passed as given, nulls
        // included.
        params.put("id", id == null ? "" : id);
        params.put("buyer", buyer);
        params.put("deviceIds", deviceIds);
        params.put("success", success);
        params.put("failReason", failReason == null ? "" : failReason);
        AnalyticsReporter.getInstance().reportEventWithParams("transfer_device", params);
    }

    /**
     * 授权云机结果: the new authorization's id (null when none), the borrower's account, the devices
     * (comma-separated), whether it was lent, and the failure's reason ("" on success).
     */
    public void reportLendResult(Integer authorizeId, String targetUserName, String deviceIds, boolean isSuccess, String msg) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as a string, so null becomes "". success is sent as the int 1 or 0, the
        // same form transfer_device uses.
        params.put("id", authorizeId == null ? "" : String.valueOf(authorizeId));
        params.put("targetUserName", targetUserName);
        params.put("deviceIds", deviceIds);
        params.put("success", isSuccess ? 1 : 0);
        params.put("failReason", msg == null ? "" : msg);
        AnalyticsReporter.getInstance().reportEventWithParams("lend_device", params);
    }

    //借调手机
    public void reportLendDevice(String userId, String peerUserId, String padCode, int remainTime, String devicesRemark) {
        // Forwards the arguments to Reporter unchanged.
        Reporter.reportLendDevice(userId, peerUserId, padCode, remainTime, devicesRemark);
    }

    //修改手机号
    public void reportUpdatePhoneNum(String userId, String padCode, int isValid, String phoneNum) {
        // Forwards the arguments to Reporter unchanged.
        Reporter.reportUpdatePhoneNum(userId, padCode, isValid, phoneNum);
    }


    /**
     * Every step shares one try block. If any call throws, for example init, the later steps such
     * as the privacy status and activate interval are skipped, and the error is only printed.
     */
    public void initBaiduAction(Context context, boolean isShown) {
        try {
            BaiduAction.setPrintLog(false);
            BaiduAction.enableClip(false);
            // 初始化SDK
            BaiduAction.init(context, 17526L, "YOUR_BAIDU_ACTION_SECRET_KEY");
            BaiduAction.enableBackgroundRequest(false);
            // isShown picks privacy status 1. Otherwise -1 is set.
            if (isShown) {
                // 弹出过隐私授权
                BaiduAction.setPrivacyStatus(1);
            } else {
                BaiduAction.setPrivacyStatus(-1);
            }
            BaiduAction.setActivateInterval(context, 7);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void grantPhonePermission() {
        // Runs only on the Baidu channel on a real device. init calls it before anything else.
        if (ChannelUtils2.isBaiduChannel && !BaseApplication.isEmulator) {
            BaiduAction.setPrivacyStatus(1);
            // Hands the Baidu SDK a READ_PHONE_STATE result of PERMISSION_GRANTED, with request code
            // 1024. Privacy status is set to 1 here regardless of what initBaiduAction chose.
            BaiduAction.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
    }

    /**
     * Called only from reportFirstStart, after the first-start flag has been cleared.
     */
    private void sendActiveEvent() {
        Map<String, Object> params = new HashMap<>();
        // Every active, daily_activity and user_registered event carries android_id from
        // DeviceUtils.getAndroidID().
        params.put("android_id", DeviceUtils.getAndroidID());
        AnalyticsReporter.getInstance().reportEventWithParams("active", params);
    }
    /**
     * Called only from checkDailyActivity, after today's marker has been written.
     */
    private void sendDailyActivityEvent() {
        Map<String, Object> params = new HashMap<>();
        params.put("android_id", DeviceUtils.getAndroidID());
        AnalyticsReporter.getInstance().reportEventWithParams("daily_activity", params);
    }

    /**
     * Called only from reportSessionEvent, for a register whose session id differs from the last
     * one.
     */
    private void sendUserRegisteredEvent() {
        Map<String, Object> params = new HashMap<>();
        params.put("android_id", DeviceUtils.getAndroidID());
        AnalyticsReporter.getInstance().reportEventWithParams("user_registered", params);
    }

    // 视频流超时事件
    public static void reportVideoStreamTimeOut(int deviceId, String ip, int port) {
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("ip", ip);
        params.put("port", port);
        AnalyticsReporter.getInstance().reportEventWithParams("video_stream_time_out", params);
    }

    // 网络中断事件
    public static void reportNetworkDisconnect(int deviceId, int disconnectReason, String ip, int port) {
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("disconnect_reason", disconnectReason);
        params.put("ip", ip);
        params.put("port", port);
        AnalyticsReporter.getInstance().reportEventWithParams("network_disconnect", params);
    }

    // 重试连接事件
    public static void reportRetryConnect(int deviceId, int isSuccess, int isBgp,
                                          String sourceIp, int sourcePort, String targetIp, int targetPort) {
        // isSuccess and isBgp are sent as the ints the caller passes, not as booleans.
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("is_success", isSuccess);
        params.put("is_bgp", isBgp);
        params.put("source_ip", sourceIp);
        params.put("source_port", sourcePort);
        params.put("target_ip", targetIp);
        params.put("target_port", targetPort);
        AnalyticsReporter.getInstance().reportEventWithParams("retry_connect", params);
    }

    // 视频画质选择事件
    public static void reportVideoQualitySelected(int deviceId, int operationResult) {
        // Each argument becomes one event key with no checks.
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        params.put("operation_result", operationResult);
        AnalyticsReporter.getInstance().reportEventWithParams("video_quality_selected", params);
    }

    /**
     * 简单的用户操作事件上报
     * @param operationEvent 操作事件名称
     */
    public static void reportSimpleOperation(String operationEvent) {
        // Passes "" for the missing fields, so the event still carries extra_info and package_name
        // keys.
        reportOperationWithPackage(operationEvent, "", "");
    }

    /**
     * 带附加信息的用户操作事件上报
     * @param operationEvent 操作事件名称
     * @param extraInfo 附加信息
     */
    public static void reportOperationWithInfo(String operationEvent, String extraInfo) {
        reportOperationWithPackage(operationEvent, extraInfo, "");
    }

    /**
     * 带包名的用户操作事件上报
     * @param operationEvent 操作事件名称
     * @param extraInfo 附加信息
     * @param packageName 应用包名
     */
    public static void reportOperationWithPackage(String operationEvent, String extraInfo, String packageName) {
        // All three keys are always put. A null argument is stored as a null value, which HashMap
        // allows.
        Map<String, Object> params = new HashMap<>();
        params.put("operation_event", operationEvent);
        params.put("extra_info", extraInfo);
        params.put("package_name", packageName);
        AnalyticsReporter.getInstance().reportEventWithParams("user_operation", params);
    }

    /**
     * 构建游戏库展示事件数据
     * @param packageNames 应用包名列表
     * @return 事件数据Map
     */
    public static Map<String, Object> buildGameLibShowMap(String packageNames) {
        // A null packageNames becomes "". The map is built separately from the send, so callers
        // can send it or embed it elsewhere.
        Map<String, Object> params = new HashMap<>();
        params.put("operation_event", CLIENT_GAME_LIBRARY);
        params.put("te_action", GAME_LIB_SHOW);
        params.put("te_args", packageNames != null ? packageNames : "");
        return params;
    }

    /**
     * 游戏库展示事件上报（client_game_library:game_lib_show）
     * @param packageNames 应用包名列表
     */
    public static void reportGameLibShow(String packageNames) {
        // Sent as a user_operation event with operation_event client_game_library and te_action
        // game_lib_show.
        AnalyticsReporter.getInstance().reportEventWithParams("user_operation",
                buildGameLibShowMap(packageNames));
    }

    /**
     * 点击事件上报
     * @param operationEvent 操作事件名称
     * @param teTarget 点击目标
     * @param teAction 操作
     */
    public static void reportOperationWithTarget(String operationEvent, String teTarget, String teAction) {
        // Unlike reportOperationWithPackage, this sends no extra_info or package_name keys.
        Map<String, Object> params = new HashMap<>();
        params.put("operation_event", operationEvent);
        params.put("te_target", teTarget);
        params.put("te_action", teAction);
        AnalyticsReporter.getInstance().reportEventWithParams("user_operation", params);
    }

    /**
     * 完整的用户操作事件上报
     * @param operationEvent 操作事件名称
     * @param teTarget 操作目标
     * @param packageName 应用包名
     * @param teAction 操作动作
     */
    public static void reportOperationFull(String operationEvent, String teTarget, String packageName, String teAction) {
        // Sends all four keys. Null arguments are stored as null values.
        Map<String, Object> params = new HashMap<>();
        params.put("operation_event", operationEvent);
        params.put("te_target", teTarget);
        params.put("package_name", packageName);
        params.put("te_action", teAction);
        AnalyticsReporter.getInstance().reportEventWithParams("user_operation", params);
    }

    /**
     * 自定义参数的用户操作事件上报
     * 传入的 Map 应包含 operation_event 字段
     * @param params 事件参数Map
     */
    public void reportUserOperationMap(Map<String, Object> params) {
        // A null or empty map is dropped without sending. The operation_event key is not checked.
        if (params == null || params.isEmpty()) {
            return;
        }
        // Sends a shallow copy, so later changes to the caller's map do not affect what was handed
        // to AnalyticsReporter.
        AnalyticsReporter.getInstance().reportEventWithParams("user_operation", new HashMap<>(params));
    }

    /**
     * 多人操作展示
     */
    public void reportSyncEntryShow() {
        // Every sync event passes through reportSyncEvent or reportUserOperationMap, so each one
        // carries te_tag "sync".
        reportSyncEvent("sync_entry_show", null, null);
    }

    /**
     * 多人操作点击
     */
    public void reportSyncEntryClick() {
        reportSyncEvent("sync_entry_click", null, null);
    }

    /**
     * 多人操作开启点击
     */
    public void reportSyncStartClick() {
        reportSyncEvent("sync_start_click", null, null);
    }

    /**
     * 多人操作设备点击
     */
    public void reportSyncFinishClick(int teTarget, int teArgs) {
        // The ints are boxed and sent as strings. For example, 3 and 0 give te_target "3" and
        // te_args "0".
        reportSyncEvent("sync_finish_click", teTarget, teArgs);
    }

    /**
     * 多人操作设备预览操作
     */
    public void reportSyncDevicePreview(String action) {
        // Builds its own map because the action goes into te_action, which reportSyncEvent does
        // not set.
        Map<String, Object> params = new HashMap<>();
        params.put("operation_event", "sync_device_preview");
        params.put("te_tag", "sync");
        params.put("te_action", action);
        reportUserOperationMap(params);
    }

    /**
     * 多人操作主控窗口调整操作
     */
    public void reportSyncMasterWindowAdjust(String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("operation_event", "sync_master_window_adjust");
        params.put("te_tag", "sync");
        params.put("te_action", action);
        reportUserOperationMap(params);
    }

    /**
     * A null teTarget or teArgs leaves that key out entirely. The build*Map helpers write ""
     * instead.
     */
    private void reportSyncEvent(String operationEvent, Integer teTarget, Integer teArgs) {
        Map<String, Object> params = new HashMap<>();
        params.put("operation_event", operationEvent);
        params.put("te_tag", "sync");
        if (teTarget != null) {
            params.put("te_target", String.valueOf(teTarget));
        }
        if (teArgs != null) {
            params.put("te_args", String.valueOf(teArgs));
        }
        reportUserOperationMap(params);
    }


    /**
     * 构建上云成功事件数据
     * @param model 手机型号
     * @param packageName 应用包名
     * @return 事件数据Map
     */
    public static Map<String, Object> buildCloudLaunchSuccessMap(String model, String packageName) {
        // Null model or packageName becomes "". The te_action value marks this as the success
        // case.
        Map<String, Object> params = new HashMap<>();
        params.put("operation_event", WELFARE_CLOUD_LAUNCH);
        params.put("te_target", model != null ? model : "");
        params.put("package_name", packageName != null ? packageName : "");
        params.put("te_action", CLOUD_LAUNCH_SUCCESS);
        return params;
    }

    /**
     * 上云成功事件上报（welfare_cloud_launch:cloud_launch_success）
     * @param model 手机型号
     * @param packageName 应用包名
     */
    public static void reportCloudLaunchSuccess(String model, String packageName) {
        AnalyticsReporter.getInstance().reportEventWithParams("user_operation",
                buildCloudLaunchSuccessMap(model, packageName));
    }

    /**
     * 构建支付成功事件数据
     * @param model 手机型号
     * @param orderId 支付流水号
     * @param packageName 应用包名
     * @param payTime 支付时间
     * @return 事件数据Map
     */
    public static Map<String, Object> buildPaySuccessMap(String model, String orderId,
                                                          String packageName, String payTime) {
        // orderId goes into both te_args and order_id, and null becomes "" in each.
        Map<String, Object> params = new HashMap<>();
        params.put("operation_event", WELFARE_CLOUD_LAUNCH);
        params.put("te_action", "pay_success");
        params.put("te_target", model != null ? model : "");
        params.put("te_args", orderId != null ? orderId : "");
        params.put("package_name", packageName != null ? packageName : "");
        params.put("order_id", orderId != null ? orderId : "");
        return params;
    }

    /**
     * 支付成功事件上报（welfare_cloud_launch:pay_success）
     * @param model 手机型号
     * @param orderId 支付流水号
     * @param packageName 应用包名
     * @param payTime 支付时间
     */
    public static void reportPaySuccess(String model, String orderId,
                                         String packageName, String payTime) {
        // Sent as a user_operation event built by buildPaySuccessMap.
        AnalyticsReporter.getInstance().reportEventWithParams("user_operation",
                buildPaySuccessMap(model, orderId, packageName, payTime));
    }
    /**
     * 支付错误上报
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    public static void reportPaymentError(String errCode, String errMsg) {
        // Goes through AnalyticsReporter's own payment-error method, not through a user_operation
        // map.
        AnalyticsReporter.getInstance().reportPaymentError(errCode, errMsg);
    }

    /** A plain operation event by name (buy/renew page taps and exposures). */
    public static void reportEvent(String operationEvent) {
        // Same result as logEvent and reportSimpleOperation: a user_operation event with empty
        // extra_info and package_name.
        reportSimpleOperation(operationEvent);
    }

    public static void logEvent(String operationEvent) {
        // Identical to reportEvent.
        reportSimpleOperation(operationEvent);
    }

    /** An operation event with its target and action (custom cloud machine clicks, pay success). */
    public static void reportActionEvent(String operationEvent, String teTarget, String teAction) {
        // Same as reportOperationWithTarget. It sends no package_name key.
        reportOperationWithTarget(operationEvent, teTarget, teAction);
    }

    /** Why the order could not be paid: the payment-error event of that order. */
    public static void reportOrderMessage(String orderId, String errMsg) {
        // orderId is sent in the errCode position of reportPaymentError.
        reportPaymentError(orderId, errMsg);
    }

    /** A plan bought for a game the user pulled from the game library. */
    public static void reportGamePurchase(String gameName, String amount, String packageName, String orderId) {
        // gameName becomes te_target, and orderId fills both te_args and order_id.
        reportPaySuccess(gameName, orderId, packageName, amount);
    }

    /** A game launched on a cloud phone from the welfare game holder. */
    public static void logGameLaunch(String appName, String packageName) {
        // appName is sent as te_target, next to the package name and te_action
        // cloud_launch_success.
        reportCloudLaunchSuccess(appName, packageName);
    }
}
