// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (alipaysdk-android): the real SDK
// opens the Alipay app or its H5 cashier and blocks until a person pays, which cannot happen on
// this host. This stand-in never pays: payV2 answers resultStatus 4000 (order payment failed)
// at once, so an order paid with Alipay stays unpaid and the app shows its failure path.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Answer of payV2; "4000" = not paid. Nothing in the app changes it. */
    private static volatile String resultStatus = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = resultStatus;
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "stand-in: Alipay is not available, order not paid");
        return result;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
