package com.ld.pay.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.pay.util.QrCodeUtils;

/**
 * QR-code pay (type 7): shows a code for the order that another phone's WeChat or Alipay can
 * scan; LDPayActivity polls the order state meanwhile and closes the dialog once it is paid.
 */
public class ScanDialog extends Dialog {

    public static final String SCAN_PAY_PATH = "scanpay";

    private final ImageView codeView;
    private final TextView hintView;
    private String payUrl;

    public ScanDialog(Activity activity) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("扫码支付");
        title.setTextSize(16);
        root.addView(title);
        int size = (int) (200 * density);
        codeView = new ImageView(activity);
        root.addView(codeView, new LinearLayout.LayoutParams(size, size));
        hintView = new TextView(activity);
        hintView.setText("请使用微信或支付宝扫码完成支付");
        root.addView(hintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the scan-pay address of the bill (base URL + "scanpay" with billno and coupon_id)
     * and shows it as a QR code.
     */
    public void showPayCode(String billNo, String couponId, String baseUrl) {
        String base = baseUrl == null ? "" : baseUrl;
        if (!base.isEmpty() && !base.endsWith("/")) {
            base = base + "/";
        }
        payUrl = base + SCAN_PAY_PATH + "?billno=" + Uri.encode(billNo == null ? "" : billNo)
                + "&coupon_id=" + Uri.encode(couponId == null ? "0_0" : couponId);
        int size = (int) (200 * getContext().getResources().getDisplayMetrics().density);
        Bitmap code = QrCodeUtils.createQrCode(payUrl, size, size, null);
        if (code != null) {
            codeView.setImageBitmap(code);
        }
        show();
    }

    public String getPayUrl() {
        return payUrl;
    }
}
