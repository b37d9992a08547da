package listener;

import callback.PaymentTypeListener;

/**
 * The pay screen's view of the pay type list: a picked row arrives as onPayTypeSelected.
 */
public interface PayTypeListener extends PaymentTypeListener {

    void onPayTypeSelected(int type);

    void onPayFailed();

    @Override
    default void onPaymentTypeSelected(int type) {
        onPayTypeSelected(type);
    }
}
