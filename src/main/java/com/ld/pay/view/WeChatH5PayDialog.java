/*
 * Builds a white panel in code with a prompt and two equal-width buttons, and shows itself at the
 * end of the constructor unless the activity is finishing. "Not paid" closes the dialog and then
 * reports false. "Paid" reports true but leaves the dialog open, so closing it falls to whoever
 * holds the callback.
 */
package com.ld.pay.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asked after returning from WeChat's H5 pay: "paid" starts the order query, "not paid"
 * cancels. Shown as soon as it is built.
 */
public class WeChatH5PayDialog extends Dialog {

    /**
     * Receives false from the "not paid" button and true from the "paid" button. The callback may
     * be null; then a tap does nothing beyond closing the dialog on "not paid".
     */
    public interface PayResultCallback {
        void onResult(boolean success);
    }

    public WeChatH5PayDialog(Activity activity, final PayResultCallback callback) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(activity);
        message.setText("请确认微信支付是否已完成");
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView unpaid = new TextView(activity);
        unpaid.setText("未完成支付");
        unpaid.setPadding(pad, pad, pad, pad);
        TextView paid = new TextView(activity);
        paid.setText("已完成支付");
        paid.setPadding(pad, pad, pad, pad);
        // Width 0 with weight 1 for each button splits the row into two equal halves.
        buttons.addView(unpaid, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(paid, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        // The back key and touches outside the panel do not close it, so the user has to pick one
        // of the two buttons.
        setCancelable(false);
        unpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback finds it
                // already closed.
                dismiss();
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
        paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        });
        // A finishing activity may no longer have a usable window. In that case the dialog is
        // built but never shown, and neither button can be tapped.
        if (!activity.isFinishing()) {
            show();
        }
    }
}
