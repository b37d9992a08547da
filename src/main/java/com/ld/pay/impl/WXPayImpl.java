/*
 * Starts a WeChat in-app payment from the prepay fields of a parsed Result and relays the outcome,
 * which arrives later as a broadcast, to a PayCallback. The constructor creates the WeChat API
 * object and registers an AppReceiver for ACTION_RESULT. pay checks that all seven prepay fields
 * are present and sends a PayReq. When a broadcast with code and msg extras comes in,
 * handleWxResult maps the code to a callback and unregisters the receiver, so each instance
 * handles one result; release unregisters early and drops the API object.
 */
package com.ld.pay.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.ld.lib_base.utils.LogUtils;
import com.ld.pay.api.PayCallback;
import com.ld.pay.entry.Result;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

/**
 * 微信支付实现类
 * 处理微信APP支付流程和回调
 */
public class WXPayImpl {
    private static final String TAG = "WXPayImpl";
    /**
     * Stays null if the Activity was gone at construction or creation threw; pay then logs and
     * returns false without calling the callback.
     */
    private IWXAPI wxApi;
    private final WeakReference<Activity> activityRef;
    private final Result result;
    private final PayCallback callback;
    private AppReceiver receiver;

    // 广播接收器，用于接收支付结果
    public static class AppReceiver extends BroadcastReceiver {
        public static final String ACTION_RESULT = "com.wx.charge.result";
        private final ResultCallback callback;
        /**
         * Keeps register and unregister idempotent, since unregistering a receiver that is not
         * registered throws.
         */
        private boolean registered = false;

        public AppReceiver(ResultCallback callback) {
            this.callback = callback;
        }

        public void register(Context context) {
            if (context == null || registered) {
                return;
            }

            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ACTION_RESULT);
                // From Android 13 on, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out
                // of this receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(this, intentFilter);
                }
                registered = true;
            } catch (Exception e) {
                LogUtils.error(TAG, "注册广播接收器失败: " + e.getMessage());
            }
        }

        public void unregister(Context context) {
            if (context == null || !registered) {
                return;
            }

            try {
                context.unregisterReceiver(this);
                registered = false;
            } catch (Exception e) {
                LogUtils.error(TAG, "取消注册广播接收器失败: " + e.getMessage());
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || callback == null) {
                return;
            }

            if (ACTION_RESULT.equals(intent.getAction())) {
                // A missing code extra reads as -1, which handleWxResult treats the same as an
                // explicit -1.
                int code = intent.getIntExtra("code", -1);
                String msg = intent.getStringExtra("msg");
                callback.onResult(code, msg);
            }
        }
        
    }

    public interface ResultCallback {
        void onResult(int code, String msg);
    }

    public WXPayImpl(Activity activity, Result result, PayCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.result = result;
        this.callback = callback;

        initWxApi();
        registerReceiver();
    }

    private void initWxApi() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            // Created without an app id; the id from the Result is registered separately, and only
            // when it is non-empty.
            wxApi = WXAPIFactory.createWXAPI(activity, null);
            if (!TextUtils.isEmpty(result.wxId)) {
                wxApi.registerApp(result.wxId);
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "初始化微信API失败, " + e.getMessage());
            if (callback != null) {
                callback.onWarning("初始化微信支付失败");
            }
        }
    }

    private void registerReceiver() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        receiver = new AppReceiver(new ResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                handleWxResult(code, msg);
            }
        });
        receiver.register(activity);
    }

    /**
     * Maps the broadcast code: 0 calls onCouponSuccess, -3 raises a warning carrying msg and -2
     * does nothing. When a callback exists, every code, unknown ones included, ends by
     * unregistering the receiver.
     */
    private void handleWxResult(int code, String msg) {
        if (callback == null) {
            return;
        }

        switch (code) {
            case 0: // 成功
                callback.onCouponSuccess();
                break;
            case -1: // 错误
                callback.onWarning("请使用正式版APK，微信签名错误！");
                break;
            case -2: // 取消
                // 取消不算失败，不通知用户
                break;
            case -3: // 提示用户
                callback.onWarning(msg);
                break;
            default:
                LogUtils.error(TAG, "未知支付结果码: " + code);
                break;
        }
        unregisterReceiver();
    }

    private void unregisterReceiver() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (receiver != null) {
            receiver.unregister(activity);
        }
    }

    /**
     * Returns whether the request was handed to WeChat, not whether payment succeeded; the outcome
     * comes later through the receiver.
     */
    public boolean pay() {
        if (!checkParams()) {
            LogUtils.error(TAG, "支付参数验证失败");
            if (callback != null) {
                callback.onWarning("支付参数不完整");
            }
            return false;
        }

        try {
            PayReq request = new PayReq();
            request.appId = result.wxId;
            request.partnerId = result.wxPartnerId;
            request.prepayId = result.wxPrepayId;
            request.packageValue = result.wxPackageValue;
            request.nonceStr = result.wxNonceStr;
            request.timeStamp = result.wxTimeStamp;
            request.sign = result.wxSign;

            // 发送支付请求
            if (wxApi != null) {
                return wxApi.sendReq(request);
            } else {
                LogUtils.error(TAG, "微信API未初始化");
                return false;
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "调起微信支付异常, " + e.getMessage());
            if (callback != null) {
                callback.onWarning("调起支付失败");
            }
            return false;
        }
    }

    /**
     * Each of the seven prepay fields must be non-empty; a single blank field, e.g. an empty sign,
     * fails the whole check.
     */
    private boolean checkParams() {
        // 检查必要参数是否存在
        return result != null
                && !TextUtils.isEmpty(result.wxId)
                && !TextUtils.isEmpty(result.wxPartnerId)
                && !TextUtils.isEmpty(result.wxPrepayId)
                && !TextUtils.isEmpty(result.wxPackageValue)
                && !TextUtils.isEmpty(result.wxNonceStr)
                && !TextUtils.isEmpty(result.wxTimeStamp)
                && !TextUtils.isEmpty(result.wxSign);
    }

    /**
     * Can follow a result that already unregistered the receiver, because AppReceiver skips the
     * call when not registered; wxApi becomes null, so a later pay returns false.
     */
    public void release() {
        unregisterReceiver();
        wxApi = null;
    }
}
