/*
 * Runs one payment order off the main thread and hands the outcome back to the UI. The constructor
 * builds a loading dialog and a handler on the main looper. run() may refresh the pay host, then
 * posts a show-dialog message, sends the order for the chosen channel and posts the server
 * response with the channel as its what. On the main thread the handler dismisses the dialog and
 * routes the response to the WeChat or Alipay implementation or to the PayCallback. A shared
 * volatile cancelled flag, set by cancelling the dialog or by dismissing it, makes the handler
 * drop every later message.
 */
package com.ld.pay.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ld.lib_base.utils.LogUtils;
import com.ld.pay.entry.ChargeInfo;
import com.ld.pay.entry.Result;
import com.ld.pay.impl.AlipayImpl;
import com.ld.pay.impl.WXPayImpl;
import com.ld.pay.util.ProgressDialogs;
import com.ld.pay.util.ToastUtils2;
import com.ld.pay.view.BaseHintDialog;

import java.lang.ref.WeakReference;

/**
 * 支付操作封装的线程
 */
public class PaymentThread extends Thread {

    private static final String LOG_TAG = "PaymentThread";
    private static final String TRADE_TYPE_APP = "APP";//app
    private static final String TRADE_TYPE_NATIVE = "NATIVE";//扫码

    // 消息类型
    // 显示对话框
    private static final int MSG_SHOW_DIALOG = -100;

    private Dialog loadingDialog;
    // 标记取消
    private volatile boolean cancelled;
    private Activity activity;
    private PayCallback callback;
    private ChargeInfo chargeInfo;
    private int payType;
    private Handler handler;

    /**
     * When the network check fails it shows a toast and returns before any field is set. This
     * leaves handler null, which run() checks before posting any message.
     */
    public PaymentThread(final Activity context, int channel, final ChargeInfo info, final PayCallback listener) {
        if (!PayApiClient.isNetworkConnected(context.getApplication())) {
            ToastUtils2.showToast(context, "网络连接失败，请检查网络设置");
            return;
        }

        activity = context;
        chargeInfo = info;
        payType = channel;
        callback = listener;

        loadingDialog = ProgressDialogs.createLoadingDialog(activity, "正在加载...", true);

        cancelled = false;
        handler = createHandler();

        // Called after the dialog exists, so a user cancel of that dialog sets the cancelled flag.
        bindCancelListener();
    }

    @Override
    public void run() {
        // A non-empty config URL replaces the pay host both on this order and globally in
        // PayHostConfig before the order is posted below; an empty one keeps the current host.
        String url = PayApiClient.getInstance().fetchPayConfigUrl(chargeInfo, payType);
        if (!TextUtils.isEmpty(url)) {
            chargeInfo.payHost = url;
            PayHostConfig.setPayHost(url);
        }
        if (handler == null) {
            LogUtils.error(LOG_TAG, "handler is null");
            return;
        }

        // 显示加载中对话框
        Message msg = handler.obtainMessage(MSG_SHOW_DIALOG);
        // Posted before the blocking order call so the dialog shows while the request runs.
        handler.sendMessage(msg);

        // 准备响应数据
        msg = Message.obtain();
        // The channel travels as what, so dispatchMessage and handleResult route the response by
        // channel. A channel that is not in the switch leaves obj null.
        msg.what = payType;

        switch (payType) {
            case PayApiUrls.payTypeWeChat://微信APP支付
                chargeInfo.tradeType = TRADE_TYPE_APP;
                msg.obj = PayApiClient.getInstance().postWechatUnifiedOrder(chargeInfo);
                break;
            case 2://微信二维码支付
                chargeInfo.tradeType = TRADE_TYPE_NATIVE;
                msg.obj = PayApiClient.getInstance().postWechatUnifiedOrder(chargeInfo);
                break;
            case PayApiUrls.payTypeAlipay://ali 支付
                chargeInfo.tradeType = TRADE_TYPE_APP;
                msg.obj = PayApiClient.getInstance().postAlipayUnifiedOrder(chargeInfo);
                break;
            case 4://ali 二维码支付
                chargeInfo.tradeType = TRADE_TYPE_NATIVE;
                msg.obj = PayApiClient.getInstance().postAlipayUnifiedOrder(chargeInfo);
                break;
            case 5:
                msg.obj = PayApiClient.getInstance().postLdbitUnifiedOrder(chargeInfo);
                break;
            case 6://优惠券支付
                msg.obj = PayApiClient.getInstance().postCashCouponUnifiedOrder(chargeInfo);
                break;
        }

        // 如果已取消，直接返回
        if (cancelled) return;
        // Skipped when the dialog was cancelled during the request, so no result reaches the UI;
        // the handler checks the flag again on delivery.
        handler.sendMessage(msg);

    }

    private Handler createHandler() {
        return new MessageHandler(this);
    }

    /**
     * 绑定进度框的取消监听器
     */
    private void bindCancelListener() {
        if (loadingDialog != null) {
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Written on the main thread and read by run() on the worker thread, hence the
                    // volatile field.
                    cancelled = true;
                }
            });
        }
    }

    /**
     * 分发消息处理方法
     */
    private void dispatchMessage(Message msg) {
        if (msg.what == MSG_SHOW_DIALOG) {
            if (loadingDialog != null && activity != null && !activity.isFinishing()) {
                loadingDialog.show();
            }
        } else {
            dismissDialog(loadingDialog);

            // A null response is treated as a network failure, except for payTypeCode, whose case
            // in handleResult calls onFinish without reading obj.
            if (msg.obj == null && msg.what != PayApiUrls.payTypeCode) {
                ToastUtils2.showToast(activity, "网络连接失败，请检查网络设置");
                return;
            }

            handleResult(msg);
        }
    }

    /**
     * 关闭进度框
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.dismiss();
            // Marks the work done once the dialog is closed, so MessageHandler drops any message
            // that arrives later. The flag is not set when the dialog was not showing or the
            // activity is finishing or destroyed.
            cancelled = true;
        }
    }

    // 处理支付结果
    private void handleResult(Message msg) {
        Result result;
        switch (msg.what) {
            case PayApiUrls.payTypeWeChat:
                // Null means the XML could not be read, and a non-zero resultCode means the server
                // reported an order error. Both cases stop with a hint dialog before WXPayImpl is
                // built.
                result = Result.readXmlDataWx(msg.obj.toString());
                if (result == null) {
                    BaseHintDialog.showHintDialog(activity, "对不起，服务器数据错误，如需帮助请联系客服!");
                    return;
                }
                if (result.resultCode != 0) {
                    BaseHintDialog.showHintDialog(activity, "对不起，订单错误，如需帮助请联系客服!");
                    return;
                }
                WXPayImpl wxPay = new WXPayImpl(activity, result, callback);
                // A false return from pay() is shown to the user as the payment plugin not being
                // found.
                if (!wxPay.pay()) {
                    BaseHintDialog.showHintDialog(activity, "找不到星河支付插件，微信支付失败！");
                }
                break;
            case PayApiUrls.payTypeAlipay:
                result = Result.readXmlDataAlipay(msg.obj.toString());
                if (result == null) {
                    BaseHintDialog.showHintDialog(activity, "对不起，服务器数据错误，如需帮助请联系客服!");
                    return;
                }
                if (result.resultCode != 0) {
                    BaseHintDialog.showHintDialog(activity, "对不起，订单错误，如需帮助请联系客服!");
                    return;
                }
                AlipayImpl alipay = new AlipayImpl(activity, result, callback);
                alipay.pay();
                break;
            case 6:
                result = Result.readXmlDataCashCoupon(msg.obj.toString());
                // Only status "1" counts as success. A parse failure passes an empty message to
                // onCouponFailure.
                if (result != null && "1".equals(result.status)) {
                    callback.onCouponSuccess();
                } else {
                    callback.onCouponFailure(result != null ? result.msg : "");

                }
                break;
            case PayApiUrls.payTypeCode:
                callback.onFinish();
                break;
        }
    }

    private static class MessageHandler extends Handler {
        private final WeakReference<PaymentThread> threadRef;

        public MessageHandler(PaymentThread cmp) {
            // Bound to the main looper, so dialog and callback work runs on the UI thread
            // whichever thread posts the message.
            super(Looper.getMainLooper());
            // The weak reference keeps a pending message from holding the thread and its activity.
            // Messages are dropped once the thread is collected or marked cancelled.
            threadRef = new WeakReference<>(cmp);
        }

        @Override
        public void handleMessage(Message msg) {
            final PaymentThread thread = threadRef.get();
            if (thread != null && !thread.cancelled) {
                thread.dispatchMessage(msg);
            }
        }
    }

}
