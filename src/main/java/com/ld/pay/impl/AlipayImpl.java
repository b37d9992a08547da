/*
 * Launches an Alipay payment for the order string of a parsed Result and reports the outcome to a
 * PayCallback on the main thread. pay runs the blocking PayTask.payV2 call on a one-off background
 * thread. It packs the returned map into a message and sends it to a Handler bound to the main
 * looper, which passes it to handleResult. Failures take the same route through notifyError. The
 * Activity and the Handler's owner are held weakly, so a finished screen stops the flow instead of
 * being kept alive.
 */
package com.ld.pay.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.ld.pay.api.PayCallback;
import com.ld.pay.entry.Result;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlipayImpl{

    /**
     * Message kinds understood by ResultHandler; any other what value is reported as an unknown
     * result.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_CHECK_RESULT = 2;
    
    /**
     * Raw resultStatus strings from the Alipay result map, turned into small codes by
     * convertStatusCode.
     */
    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_PROCESSING = "8000";  
    private static final String STATUS_NETWORK_ERROR = "6002";
    private static final String STATUS_CANCELLED = "6001";
    private static final String STATUS_FAILED = "4000";

    private final WeakReference<Activity> activityRef;
    private final Result result;
    private final PayCallback callback;
    private final Handler handler;

    public AlipayImpl(Activity activity, Result result, PayCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.result = result;
        this.callback = callback;
        this.handler = new ResultHandler(Looper.getMainLooper(), this);
    }

    /**
     * Needs an Activity that is still alive; if it has been collected or is finishing, the error
     * is posted to the callback and nothing is started.
     */
    public void pay() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            notifyError("Activity is null or finishing");
            return;
        }

        // A new single-thread executor per call, shut down in finally once the payment call
        // returns or throws, so its thread does not outlive the payment.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> resultMap = alipay.payV2(result.orderString, true);
                    
                    Message msg = Message.obtain();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = resultMap;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    notifyError(e.getMessage());
                } finally {
                    executor.shutdown();
                }
            }
        });
    }



    /**
     * Reads the keys resultStatus, result and memo from the raw map; a null map leaves all three
     * null.
     */
    public static class AlipayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public AlipayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }

        @Override
        public String toString() {
            return "resultStatus = {" + resultStatus + "}; "
                    + "result = {" + result + "}; "
                    + "memo = {" + memo + "}";
        }
        
        public String getResultStatus() {
            return resultStatus;
        }
        
        public String getResult() {
            return result;
        }
        
        public String getMemo() {
            return memo;
        }
    }

    /**
     * Runs on the main thread via ResultHandler. For example, a resultStatus equal to
     * STATUS_SUCCESS converts to 0 and calls onCouponSuccess. An unlisted status converts to -1
     * and falls into the default failure branch, with the raw status in the message.
     */
    private void handleResult(Map<String, String> rawResult) {
        AlipayResult alipayResult = new AlipayResult(rawResult);
        int code = convertStatusCode(alipayResult.getResultStatus());
        
        switch (code) {
            case 0: // 成功
                callback.onCouponSuccess();
                break;
            case 1: // 处理中
                callback.onResult("本次订单已支付成功");
                break;
            case 2: // 取消
                // 取消不算失败，不通知用户
                break;
            case 3: // 网络错误
                callback.onCouponFailure("网络异常, 请检查后重试");
                break;
            case 4: // 失败
            default:
                callback.onCouponFailure("支付失败, status: " + alipayResult.getResultStatus());
                break;
        }
    }


    /**
     * Posts instead of calling directly, so errors raised on the executor thread reach the
     * callback on the main thread, like the result path.
     */
    private void notifyError(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCouponFailure(msg);
                }
            }
        });
    }

    private static class ResultHandler extends Handler {
        private final WeakReference<AlipayImpl> owner;

        ResultHandler(Looper looper, AlipayImpl parentAlipay) {
            super(looper);
            this.owner = new WeakReference<>(parentAlipay);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the AlipayImpl has been garbage collected, the message is dropped and no callback
            // fires.
            AlipayImpl parentAlipay = owner.get();
            if (parentAlipay == null) return;
            
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    parentAlipay.handleResult((Map<String, String>) msg.obj);
                    break;
                case MSG_CHECK_RESULT:
                    parentAlipay.notifyError("检查结果为: " + msg.obj);
                    break;
                default:
                    parentAlipay.notifyError("未知支付结果");
                    break;
            }
        }
    }

    private int convertStatusCode(String status) {
        switch(status) {
            case STATUS_SUCCESS:
                return 0;  // 支付成功
                
            case STATUS_PROCESSING:
                return 1;  // 支付处理中
                
            case STATUS_CANCELLED:
                return 2;  // 用户取消
                
            case STATUS_NETWORK_ERROR:
                return 3;  // 网络错误
                
            case STATUS_FAILED:
                return 4;  // 支付失败
            default:
                return -1; // 未知状态
        }
    }
}
