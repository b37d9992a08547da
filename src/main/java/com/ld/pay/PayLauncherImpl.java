/*
 * Validates a ChargeInfo, then either opens LDPayActivity with the charge data and Bundle or runs
 * a PayTask2 on a new cached thread pool, adding the Bundle's coupon id when present. The callback
 * lives in a static field, so dispatchResult can report from anywhere and each startPay call
 * replaces it for every instance. release clears the callback, context and task.
 */
package com.ld.pay;

import callback.PayResultCallback;
import task.PayTask2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ld.pay.api.PayExecption;
import com.ld.pay.api.PayParamExecption;
import com.ld.pay.entry.ChargeInfo;

import java.util.concurrent.Executors;

/**
 * 支付入口类
 */
public class PayLauncherImpl implements PayLauncher {

    private static PayResultCallback resultCallback;
    private PayTask2 payTask;
    private Context context;


    /**
     * Drops the result when no callback is set, e.g. after release.
     */
    public static void dispatchResult(int payState, int resultCode, String orderId, PayExecption payExecption) {
        if (resultCallback != null) {
            resultCallback.onResult(payState, resultCode, orderId, payExecption);
        }
    }

    @Override
    public void startPay(Context context, ChargeInfo chargeInfo, Bundle bundle, final PayResultCallback payResultCallback) {

        this.context = context;

        // Stored before validation so validateParams can report parameter errors through it.
        this.resultCallback = payResultCallback;

        if(!validateParams(chargeInfo)) {
         return;
        }

        String couponId = null;
        if(bundle != null) {
            // Defaults to null; an empty id is treated like no coupon below.
            couponId = bundle.getString(PayLauncher.COUPON_ID, null);
        }

        try {
            if (chargeInfo.isJumpLDPayActivity) {
                Intent intent = new Intent(this.context, LDPayActivity.class);
                // The returned Intent replaces the local one, so the Bundle extra goes on whatever
                // wrapNewIntent returns.
                intent = ChargeInfo.wrapNewIntent(chargeInfo,intent);
                if (bundle != null) {
                    intent.putExtra(EXTRA_BUNDLE, bundle);
                }
                context.startActivity(intent);
            } else {
                 if(couponId != null && !couponId.isEmpty()) {
                    payTask = new PayTask2(chargeInfo, chargeInfo.payMethod, couponId);
                } else {
                    payTask = new PayTask2(chargeInfo, chargeInfo.payMethod);
                }
                // Each call creates a new cached thread pool for its one task.
                payTask.executeOnExecutor(Executors.newCachedThreadPool());
            }
        }catch (Exception e) {
            // Exceptions thrown while launching are printed and reported to the callback.
            e.printStackTrace();
            // Launch failures use state 0, result code 1 and an empty order id, the same shape
            // validateParams reports.
            dispatchResult(0, 1, "", new PayExecption("" + e));
        }


    }


    /**
     * Checks uid, gameId, sunChannel, channel, appSecret and amount in that order and reports only
     * the first empty one, e.g. with uid and amount both empty only the uid error is sent. Empty
     * product, role, server or user fields do not fail validation; they only trigger
     * chargeInfo.dump().
     */
    private boolean validateParams(ChargeInfo chargeInfo) {

        if(TextUtils.isEmpty(chargeInfo.uid)) {
            if(resultCallback != null) {
                resultCallback.onResult(0,1,"",new PayParamExecption(" (uid is null)"));
            }
            return false;
        } else if(TextUtils.isEmpty(chargeInfo.gameId)){
            if(resultCallback != null) {
                resultCallback.onResult(0,1,"",new PayParamExecption(" (gameId is null)"));
            }
            return false;
        } else if(TextUtils.isEmpty(chargeInfo.sunChannel)) {
            if(resultCallback != null) {
                resultCallback.onResult(0,1,"",new PayParamExecption(" (sunChannel is null)"));
            }
            return false;
        } else if(TextUtils.isEmpty(chargeInfo.channel)) {
            if(resultCallback != null) {
                resultCallback.onResult(0,1,"",new PayParamExecption(" (channel is null)"));
            }
            return false;
        }else if(TextUtils.isEmpty(chargeInfo.appSecret)) {
            if(resultCallback != null) {
                resultCallback.onResult(0,1,"",new PayParamExecption(" (appSecret is null)"));
            }
            return false;
        } else if(TextUtils.isEmpty(chargeInfo.amount)) {
            if(resultCallback != null) {
                resultCallback.onResult(0,1,"",new PayParamExecption(" (amount is null)"));
            }
            return false;
        }

        if(TextUtils.isEmpty(chargeInfo.productId) || TextUtils.isEmpty(chargeInfo.productDesc) ||TextUtils.isEmpty(chargeInfo.productName)
                || TextUtils.isEmpty(chargeInfo.roleId) || TextUtils.isEmpty(chargeInfo.roleName) || TextUtils.isEmpty(chargeInfo.serverId)
                || TextUtils.isEmpty(chargeInfo.serverName) || TextUtils.isEmpty(chargeInfo.username)) {
            chargeInfo.dump();
        }

        return true;
    }

    @Override
    public void release() {
        this.context = null;
        // Nulls the static callback, so later dispatchResult calls from any instance are dropped.
        this.resultCallback = null;
        if(payTask != null) {
            payTask.release();
            payTask = null;
        }
    }
}
