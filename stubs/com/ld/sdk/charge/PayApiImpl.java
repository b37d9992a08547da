// Stand-in for the LD account SDK's in-game pay (com.ld.sdk.charge.PayApiImpl), not served: the real
// SDK shows its cashier for a game running in a cloud phone and waits until a person pays, which
// cannot happen on this host. This stand-in never pays: showPay answers "not paid" on the main
// thread at once, so the cloud phone is told the order stays unpaid.
package com.ld.sdk.charge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ld.sdk.charge.entry.ChargeInfo;

public class PayApiImpl {

    /** Result code of an order that was not paid. */
    public static final int CODE_NOT_PAID = -1;

    private static final PayApiImpl INSTANCE = new PayApiImpl();

    public static PayApiImpl getInstance() {
        return INSTANCE;
    }

    public void showPay(Activity activity, ChargeInfo chargeInfo, PayCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onPayResult(CODE_NOT_PAID, null, null, null, "not paid"));
    }

    public void destroyPayDialog() {
    }

    /** What became of the order: code, the payer's uid, bill number, time and description. */
    public interface PayCallback {
        void onPayResult(int code, String uid, String billNo, String timestamp, String desc);
    }
}
