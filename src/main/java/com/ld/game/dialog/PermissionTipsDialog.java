/*
 * Shows the permission layout as a centered, full-width dialog whose sure and cancel buttons both
 * report to one listener. It tints the sure button with the theme color supplied by the game model
 * interface. builder builds and shows the dialog in one call, so the listener has to be set before
 * a tap and dismiss only works after builder.
 */
package com.ld.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ld.commonlib.view.RoundTextView;
import com.ld.game.utils.ApplicationUtils;
import com.ld.gamemodel.R;

public class PermissionTipsDialog {
    private Context mContext;
    private Dialog dialog;
    private View.OnClickListener mListener;
    public PermissionTipsDialog(Context mContext) {
        this.mContext = mContext;
    }
    public PermissionTipsDialog builder() {
        dialog = new Dialog(mContext);
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.permission_dialog, null);
        mDialogView.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClick(view);
                dismiss();
            }
        });
        // Cancel closes the dialog before notifying the listener, while sure notifies the listener
        // first.
        mDialogView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onClick(view);
            }
        });
        //获取主题色
        int themeColor = ApplicationUtils.getGameModelInterface().setThemeColor();
        // A theme color of 0 keeps the layout's default sure-button background. The cast requires
        // sure_btn to be a RoundTextView.
        if (themeColor != 0) {
            ((RoundTextView)mDialogView.findViewById(R.id.sure_btn)).getDelegate().setBackgroundColor(themeColor);
        }
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background means only the layout's own shape is drawn.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        // Taps outside are ignored, so the dialog closes only through a button or back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(mDialogView);
        dialog.show();
        return this;
    }

    public void setOnClickListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
