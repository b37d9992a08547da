package com.ld.pay.listener;

import callback.PaymentTypeListener;

/**
 * The order popup's view of the pay type list: a picked row arrives as onTypeClick.
 */
public interface PayTypeListener extends PaymentTypeListener {

    void onTypeClick(int type);

    @Override
    default void onPaymentTypeSelected(int type) {
        onTypeClick(type);
    }
}
