package callback;

/**
 * Told by LdPayAdapter which pay type row was picked (1 WeChat, 3 Alipay, 7 QR code).
 */
public interface PaymentTypeListener {
    void onPaymentTypeSelected(int type);
}
