/*
 * Shows a centered, full-width permission prompt with sure and cancel buttons whose clicks both go
 * to one listener. builder inflates the layout, wires the buttons, sizes the window and shows the
 * dialog in one call. For that reason setOnClickListener has to be called before the user taps a
 * button, and dismiss and setOnCancelListener only act on a dialog after builder.
 */
package com.ld.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ld.gamemodel.R;

public class PermissionDialog {
    private Context mContext;
    private Dialog dialog;
    private View.OnClickListener mListener;
    public PermissionDialog(Context mContext) {
        this.mContext = mContext;
    }
    public PermissionDialog builder() {
        dialog = new Dialog(mContext);
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.permission_dialog, null);
        mDialogView.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClick(view);
                dismiss();
            }
        });
        // Cancel reverses the sure order: it closes the dialog before the listener runs.
        mDialogView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mListener.onClick(view);
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets only the layout's own shape be drawn, without the
        // window's default background around it.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        // Taps outside do not close it, but back can still cancel it, which is the case
        // setOnCancelListener reports.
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

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        if (dialog != null) {
            dialog.setOnCancelListener(cancelListener);
        }
    }
}
