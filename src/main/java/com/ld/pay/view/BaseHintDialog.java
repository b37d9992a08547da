/*
 * Builds a modal hint dialog with a title, a message, optional left and right buttons and a close
 * icon. It resolves its style, layout and view ids by name in the app package. The private
 * builders wire the right button, and optionally the close icon, to dismiss and then call an
 * ActionCallback, and the public factories add fixed payment texts on top of them. The back key is
 * swallowed, so only the on-screen controls close the dialog.
 */
package com.ld.pay.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;

public class BaseHintDialog extends Dialog {

    /**
     * Assigned in initViews and public, so callers can reach them without the setters.
     */
    public TextView contentView;
    public TextView titleView;
    private RTextView leftButton;
    private RTextView rightButton;
    private ImageView closeButton;
    private boolean showLeft;
    private boolean showRight;


    public BaseHintDialog(Context context, boolean showLeft, boolean showRight) {
        // A style name that is not found resolves to 0, and Dialog then uses its default theme.
        super(context, context.getResources().getIdentifier("kkk_gift_dialog", "style", context.getPackageName()));
        this.showLeft = showLeft;
        this.showRight = showRight;
        // initViews runs after the show flags are set because it reads them to show or hide the
        // buttons.
        initViews(context);

    }
    public void initViews(Context context){
        // Every view must exist in this layout under these names, since the code below uses each
        // one without a null check.
        setContentView(context.getResources().getIdentifier("ld_charge_base_dialog", "layout", context.getPackageName()));
        titleView = findViewById(context.getResources().getIdentifier("tv_title", "id", getContext().getPackageName()));
        contentView = findViewById(context.getResources().getIdentifier("tv_content", "id", getContext().getPackageName()));
        leftButton = findViewById(context.getResources().getIdentifier("tv_left", "id", getContext().getPackageName()));
        rightButton = findViewById(context.getResources().getIdentifier("tv_right", "id", getContext().getPackageName()));
        closeButton = findViewById(context.getResources().getIdentifier("ig_close", "id", getContext().getPackageName()));

        if (showLeft) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }

        if (showRight) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }

        // Close and left start with a plain dismiss. setCloseClick and setLeftClick replace these
        // listeners rather than add to them.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes both its down and up events, so back never
        // cancels the dialog. Other keys fall through.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //如果是退出键
                if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    public void setTitleText(String text) {
        this.titleView.setText(text);
    }

    public void setContentText(String text) {
        this.contentView.setText(text);
    }

    public void setLeftText(String text) {
        this.leftButton.setText(text);
    }

    public void setRightText(String text) {
        this.rightButton.setText(text);
    }


    /**
     * A custom left listener replaces the default dismiss, so it has to dismiss the dialog itself
     * if that is wanted.
     */
    public void setLeftClick(View.OnClickListener listener) {
        this.leftButton.setOnClickListener(listener);
    }

    public void setRightClick(View.OnClickListener listener) {
        this.rightButton.setOnClickListener(listener);
    }

    public void setCloseClick(View.OnClickListener listener) {
        this.closeButton.setOnClickListener(listener);
    }

    private static BaseHintDialog buildDialog(Activity context, String title, String content, boolean showLeft,
                                             boolean showRight, String leftText, String rightText, BaseHintDialog.ActionCallback cb) {
        BaseHintDialog dialog = new BaseHintDialog(context, showLeft, showRight);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setLeftText(leftText);
        dialog.setRightText(rightText);
        // Dismisses before calling back with index 0. The left button keeps its default dismiss
        // and never reaches cb.
        dialog.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cb != null) {
                    cb.doAction(0);
                }
            }
        });
        return dialog;
    }

    /**
     * Like buildDialog, but the close icon also dismisses and calls closeCallback. Both callbacks
     * receive index 0, so the index cannot tell which control was pressed.
     */
    private static BaseHintDialog buildDialogWithClose(Activity context, String title, String content, boolean showLeft,
                                                      boolean showRight, String leftText, String rightText, BaseHintDialog.ActionCallback cb, BaseHintDialog.ActionCallback closeCallback) {
        BaseHintDialog dialog = new BaseHintDialog(context, showLeft, showRight);
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setLeftText(leftText);
        dialog.setRightText(rightText);
        dialog.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (cb != null) {
                    cb.doAction(0);
                }
            }
        });
        dialog.setCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (closeCallback != null) {
                    closeCallback.doAction(0);
                }
            }
        });
        return dialog;
    }

    // 下面封装了常用弹窗

    /**
     * 支付失败
     */
    public static BaseHintDialog createPaymentFailedDialog(Activity context, String failReason, BaseHintDialog.ActionCallback cb) {
        String reason = "支付失败";
        String content = "本次支付已取消，即将返回上一个页面";
        // A null or empty failReason keeps the default message.
        if (!TextUtils.isEmpty(failReason)) {
            content = failReason;
        }
        // Only the right button is shown, so the empty left text never appears.
        return buildDialog(context, reason, content, false, true, "", "确定", cb);
    }

    /**
     * 支付成功
     */
    public static BaseHintDialog createPaymentSuccessDialog(Activity context, BaseHintDialog.ActionCallback cb) {
        String title = "支付成功";
        String content = "本次订单已支付成功，可返回首页查看设备。";
        // The same cb serves both the right button and the close icon, so either control leads to
        // the same action.
        return buildDialogWithClose(context, title, content, false, true, "", "返回首页", cb, cb);
    }

    /**
     * 支付取消
     */
    public static BaseHintDialog createPaymentCancelDialog(Activity context, String failReason, BaseHintDialog.ActionCallback cb) {
        String reason = "支付取消";
        String content = "本次支付已取消，即将返回上一个页面";
        if (!TextUtils.isEmpty(failReason)) {
            content = failReason;
        }
        // Both buttons show. The left one only dismisses, and only the right one reaches cb.
        return buildDialog(context, reason, content, true, true, "考虑一下", "确定", cb);
    }

    /**
     * 微信启动失败
     */
    public static BaseHintDialog createWechatLaunchFailedDialog(Activity context, BaseHintDialog.ActionCallback cb) {
        String message = "唤起微信失败，可能原因如下：\n1、未安装微信；\n2、未授权读取应用列表权限；\n请检查后再试一次。";
        // The left button closes with a plain dismiss. The right one hands control to cb, which
        // performs the settings action.
        return buildDialog(context, "提示", message, true, true, "取消", "去设置", cb);
    }

    public static final void showHintDialog(Activity context, String failReason) {
        // With a null callback, the confirm button only dismisses the dialog.
        BaseHintDialog.createPaymentFailedDialog(context, failReason, null).show();
    }


    public interface ActionCallback {
        void doAction(int index);
    }


}
