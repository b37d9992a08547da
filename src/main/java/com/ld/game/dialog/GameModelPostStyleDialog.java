/*
 * Builds and shows a two-button confirm dialog from a styled layout. The caller can override the
 * title, the content and both button texts, and both button clicks go to one listener. Each call
 * to sureDialog creates a fresh Dialog, stores it in mDialog and shows it at once. dialogDismiss,
 * setCancelListener and setButtonColor then act on that stored dialog, so they only take effect
 * after sureDialog and before the dialog is dismissed.
 */
package com.ld.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ld.game.utils.StringUtils;
import com.ld.gamemodel.R;

/**
 * 系统窗口样式弹窗
 */
public class GameModelPostStyleDialog {
    /** 上下文*/
    private Context mContext;
    /** Dialog*/
    private Dialog mDialog;
    /** 按钮点击回调*/
    private View.OnClickListener mOnClickListener;

    /**
     * The listener is read when a button is clicked, not when the dialog is built, so it may be
     * set before or after sureDialog.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public GameModelPostStyleDialog(Context context) {
        this.mContext = context;
    }

    /**
     * 创建DIALOG
     * @param title 标题
     * @param content 内容
     * @param cancel 取消
     * @param sure 确定
     */
    public GameModelPostStyleDialog sureDialog(String title, String content, String cancel, String sure) {
        mDialog = new Dialog(mContext, R.style.sureDialog);
        //设置界面样式
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.post_save_dialog, null);
        mDialog.setContentView(mDialogView);
        //设置标题
        TextView titleTV = mDialogView.findViewById(R.id.title_tv);
        //设置内容
        TextView contentTV = mDialogView.findViewById(R.id.content_tv);
        // Any text that StringUtils treats as empty leaves the layout's default text in place, so
        // callers can pass only the fields they want to change.
        if (!StringUtils.isEmpty(title))
            titleTV.setText(title);
        if (!StringUtils.isEmpty(content))
            contentTV.setText(content);

        //取消按钮
        TextView cancelTV = mDialogView.findViewById(R.id.cancel_tv);
        if (!StringUtils.isEmpty(cancel))
            cancelTV.setText(cancel);
        // Cancel forwards the click first and then dismisses, so the listener runs while the
        // dialog is still showing.
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
                dialogDismiss();
            }
        });

        //确定按钮
        TextView sureTV = mDialogView.findViewById(R.id.sure_tv);
        if (!StringUtils.isEmpty(sure))
            sureTV.setText(sure);
        // Unlike cancel, sure only forwards the click and leaves the dialog open; the listener can
        // tell the buttons apart by v.getId() and call dialogDismiss when it is done.
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
        });

        // 窗口显示
        dialogShow();
        return this;
    }

    /**
     * 窗口消失
     */
    public void dialogDismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            // Clearing the field turns setCancelListener, setButtonColor and later dismiss calls
            // into no-ops until sureDialog builds a new dialog.
            mDialog = null;
        }
    }

    /**
     * 窗口显示
     */
    private void dialogShow() {
        if (mContext != null && mDialog != null && !mDialog.isShowing())
            mDialog.show();
    }

    /**
     * 点击取消的监听
     */
    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        // This has no effect before sureDialog or after dialogDismiss, because the dialog field is
        // null then.
        if (mContext != null && mDialog != null && cancelListener != null)
            mDialog.setOnCancelListener(cancelListener);
    }

    /**
     * 设置Button颜色
     */
    public void setButtonColor(int color) {
        if (mDialog != null && mContext != null) {
            TextView sureTV = mDialog.findViewById(R.id.sure_tv);
            // A color of 0 keeps the layout's default background on the sure button.
            if (color != 0) {
                // The cast requires sure_delete to be a shape drawable; it is recolored and then
                // set as the sure button's background.
                GradientDrawable myGrad = (GradientDrawable) mContext.getDrawable(R.drawable.sure_delete);
                if(myGrad != null) {
                    myGrad.setColor(color);
                    sureTV.setBackground(myGrad);
                }
            }
        }
    }
}
