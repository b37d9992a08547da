/*
 * Creates a pay order in the background, checks whether it was paid, and hands the result to
 * PayLauncherImpl.dispatchResult on the main thread. doInBackground builds an Outcome that starts
 * as failed with an empty bill number, and fills in the state, bill number and error as each step
 * succeeds or fails. release() can run at any time from the main thread: it sets a flag that stops
 * a late result from being dispatched, and it clears the charge info.
 */
package task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ld.pay.PayLauncher;
import com.ld.pay.PayLauncherImpl;
import com.ld.pay.api.PayApiClient;
import com.ld.pay.api.PayApiUrls;
import com.ld.pay.api.PayExecption;
import com.ld.pay.entry.ChargeInfo;
import com.ld.pay.entry.Query;

/**
 * The direct pay path of PayLauncherImpl (ChargeInfo.isJumpLDPayActivity false): creates the
 * order without the pay screen, then asks the pay backend once whether it is paid and reports
 * the answer through PayLauncherImpl.dispatchResult (an unpaid order reports a PayExecption).
 */
public class PayTask2 extends AsyncTask<Void, Void, PayTask2.Outcome> {

    /**
     * Result handed from the background step to onPostExecute; an early return leaves state failed
     * and billNo "".
     */
    static class Outcome {
        int state = PayLauncher.PAY_STATE_FAILED;
        String billNo = "";
        PayExecption error;
    }

    /**
     * Not final, because release() clears it.
     */
    private ChargeInfo chargeInfo;
    private final int payMethod;
    private final String couponId;
    /**
     * Volatile because it is set on the main thread and read in onPostExecute after background
     * work.
     */
    private volatile boolean released;

    public PayTask2(ChargeInfo chargeInfo, int payMethod) {
        this(chargeInfo, payMethod, null);
    }

    public PayTask2(ChargeInfo chargeInfo, int payMethod, String couponId) {
        this.chargeInfo = chargeInfo;
        this.payMethod = payMethod;
        this.couponId = couponId;
    }

    @Override
    protected Outcome doInBackground(Void... voids) {
        Outcome outcome = new Outcome();
        // Read the field once, so a release() that nulls it midway cannot break the steps below.
        ChargeInfo info = chargeInfo;
        if (info == null) {
            outcome.error = new PayExecption(PayExecption.CODE_FAILED, "released");
            return outcome;
        }
        // A non-empty config URL becomes the pay host and the base URL for the order and charge
        // calls that follow.
        String configUrl = PayApiClient.getInstance().fetchPayConfigUrl(info, payMethod);
        if (!TextUtils.isEmpty(configUrl)) {
            info.payHost = configUrl;
            PayApiUrls.setBaseUrl(configUrl);
        }
        if (!TextUtils.isEmpty(couponId)) {
            info.couponsId = couponId;
        }
        String orderXml = PayApiClient.getInstance().postUnifiedOrder(info);
        info.order = orderXml == null ? null : PayApiClient.getInstance().parseOrderXml(orderXml);
        // No reply, an unparsable reply or a non-zero order state all stop here with CODE_ORDER
        // and an empty bill number.
        if (info.order == null || info.order.state != 0) {
            outcome.error = new PayExecption(PayExecption.CODE_ORDER, "order not created" + info.dump());
            return outcome;
        }
        // Set before the charge call, so a failed charge still reports the order's bill number.
        outcome.billNo = info.order.billNo;
        String chargeXml = PayApiClient.getInstance().postCharge(info);
        Query query = chargeXml == null ? null : Query.readXmlDataQuery(chargeXml);
        if (query != null && query.state == 0) {
            outcome.state = PayLauncher.PAY_STATE_DONE;
        } else {
            outcome.state = PayLauncher.PAY_STATE_FAILED;
            outcome.error = new PayExecption(PayExecption.CODE_FAILED, "order not paid");
        }
        return outcome;
    }

    @Override
    protected void onPostExecute(Outcome outcome) {
        // After release() nothing is reported, even if the background work has already finished.
        if (released) {
            return;
        }
        PayLauncherImpl.dispatchResult(outcome.state, payMethod, outcome.billNo, outcome.error);
    }

    public void release() {
        released = true;
        chargeInfo = null;
        cancel(true);
    }
}
