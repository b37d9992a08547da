/*
 * Shows one status dialog at a time for an activity. It is either a hint dialog with a finish,
 * warning or error icon or a waiting dialog. Each public show method passes a type and flags to
 * showDialog. showDialog first dismisses the dialog it created last, then builds and shows the new
 * one and keeps it for a later dismiss call. Hint dialogs close themselves after a delay; the
 * waiting dialog has no timer.
 */
package com.ld.dialog.utils;

import android.app.Activity;

import com.ld.dialog.base.BaseDialog;
import com.ld.dialog.dialog.HintDialog;
import com.ld.dialog.dialog.WaitDialog;

/**
 * des   提示对话框工具类
 */
public class DialogManager {

    private Activity activity;
    /**
     * The dialog shown last, or null before the first show; it is replaced on every show with a
     * non-null type.
     */
    private BaseDialog currentDialog;

    public DialogManager(Activity activity) {
        this.activity = activity;
    }

    private void showDialog(Type type, String message,
                            Boolean canceledOnTouchOutside, Boolean customBackground) {
        // 避免遮罩层覆盖
        if (currentDialog != null) currentDialog.dismiss();
        // A null type still closes the previous dialog but shows nothing, and it leaves
        // currentDialog pointing at the closed one.
        if (type != null) {
            switch (type) {
                case FINISH:
                    // Hint dialogs stay two seconds, twice the builder's own default.
                    currentDialog = new HintDialog.Builder(activity)
                            .setIcon(HintDialog.ICON_FINISH)
                            .setMessage(message)
                            .setCanceledOnTouchOutside(canceledOnTouchOutside)
                            .setDuration(2000)
                            .show();
                    break;
                case WARN:
                    currentDialog = new HintDialog.Builder(activity)
                            .setIcon(HintDialog.ICON_WARNING)
                            .setMessage(message)
                            .setCanceledOnTouchOutside(canceledOnTouchOutside)
                            .setDuration(2000)
                            .show();
                    break;
                case ERROR:
                    currentDialog = new HintDialog.Builder(activity)
                            .setIcon(HintDialog.ICON_ERROR)
                            .setMessage(message)
                            .setCanceledOnTouchOutside(canceledOnTouchOutside)
                            .setDuration(2000)
                            .show();
                    break;
                // Every type other than the three hint types, LOADING included, builds the waiting
                // dialog; only this branch uses customBackground.
                default:
                    currentDialog = new WaitDialog.Builder(activity)
                            .setMessage(message)
                            .setCanceledOnTouchOutside(canceledOnTouchOutside)
                            .setCustomBackground(customBackground)
                            .show();
                    break;
            }
        }
    }

    /**
     * 显示完成对话框
     *
     * @param message 提示信息
     */
    public void showFinish(String message) {
        // Hint dialogs can be closed by touching outside, and the background flag is ignored for
        // them.
        showDialog(Type.FINISH, message, true, false);
    }

    /**
     * 显示错误对话框
     *
     * @param message 显示信息
     */
    public void showError(String message) {
        showDialog(Type.ERROR, message, true, false);
    }

    /**
     * 显示警告对话框
     *
     * @param message 显示信息
     */
    public void showWarning(String message) {
        showDialog(Type.WARN, message, true, false);
    }

    /**
     * 显示加载对话框
     *
     * @param message                 显示信息
     * @param canceledOnTouchOutside  可否点击外部空白区域弹框消失
     * @param customBackground boolean 是否自定义背景
     */
    public void showLoading(String message, boolean canceledOnTouchOutside, boolean customBackground) {
        showDialog(Type.LOADING, message, canceledOnTouchOutside, customBackground);
    }

    /**
     * 关闭show的对话框
     */
    public void dismiss() {
        if (currentDialog != null)
            currentDialog.dismiss();
    }

}
