package callback;

import com.ld.pay.api.PayExecption;

/**
 * Result of one payment started by PayLauncherImpl.startPay. payState is the state (or dialog
 * action) the pay screen ended with, resultCode the pay type used, orderId the bill number;
 * payExecption is null only when the order was paid.
 */
public interface PayResultCallback {
    void onResult(int payState, int resultCode, String orderId, PayExecption payExecption);
}
