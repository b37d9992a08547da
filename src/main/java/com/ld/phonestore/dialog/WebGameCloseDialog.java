/*
 * Confirmation dialog for closing a web game. The constructor inflates the layout, styles it for
 * the current orientation, wires both buttons and shows itself, so callers only need to construct
 * it. Cancel just dismisses the dialog. Confirm dismisses it and then calls the caller's
 * IDialogListener.confirm(). During the first show(), onCreate centres the window and gives it a
 * fixed size. Showing and dismissing are wrapped so that an exception is only printed instead of
 * propagating.
 */
package com.ld.phonestore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ld.commonlib.utils.UIUtil;
import com.ld.commonlib.view.RoundTextView;
import com.ld.gamemodel.R;
import com.ruffian.library.widget.RFrameLayout;

/**
 * 退出游戏Dialog
 */
public class WebGameCloseDialog extends Dialog {
    /**
     * May be null. The confirm button checks it before calling confirm(), so a dialog without a
     * listener just closes.
     */
    private final IDialogListener listener;
    private final Context mContext;

    public WebGameCloseDialog(Context context, IDialogListener listener) {
        super(context, R.style.package_code_dialog_shadow);
        this.listener = listener;
        this.mContext = context;
        setData();
    }

    /**
     * 展示数据
     */
    private void setData() {
        final View mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_close_web_game, null);
        RFrameLayout frameLayout = mContentView.findViewById(R.id.rootLayout);
        // Portrait gets a 12 dp corner radius. Any other orientation, such as landscape, gets 6
        // dp.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            frameLayout.getHelper().setCornerRadius(UIUtil.dip2px(getContext(), 12));
        } else {
            frameLayout.getHelper().setCornerRadius(UIUtil.dip2px(getContext(), 6));
        }
        setCancelable(true);
        setContentView(mContentView);
        RoundTextView cancelBtn = mContentView.findViewById(R.id.cancel_btn);
        setTextViewMedia(cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSafe();
            }
        });

        RoundTextView sureTV = mContentView.findViewById(R.id.sure_btn);
        setTextViewMedia(sureTV);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is already dismissed by the time confirm() runs, and dismissSafe()
                // keeps a failing dismiss from stopping the callback.
                dismissSafe();
                //确定
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        RFrameLayout relativeLayout = mContentView.findViewById(R.id.rootLayout);
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            relativeLayout.getHelper().setCornerRadius(UIUtil.dip2px(getContext(), 12));
        } else {
            relativeLayout.getHelper().setCornerRadius(UIUtil.dip2px(getContext(), 6));
        }
        // The cancel button's outline is 0.8 in portrait and half that, 0.4, in any other
        // orientation, matching the smaller landscape corner radius.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            cancelBtn.getDelegate().setStrokeWidth(0.8f);
        } else {
            cancelBtn.getDelegate().setStrokeWidth(0.4f);
        }
        showSafe();
    }

    /**
     * 字体加粗
     */
    private void setTextViewMedia(TextView random_pwd_hint) {
        try {
            // The "sans-serif-medium" family supplies the medium weight while the style stays
            // NORMAL. If this fails, the exception is printed and the view keeps its existing
            // typeface.
            Typeface font = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            random_pwd_hint.setTypeface(font);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示
     */
    private void showSafe() {
        // show() can throw, for example when the context's window can no longer accept a dialog;
        // the exception is printed rather than rethrown.
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏
     */
    public void dismissSafe() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the framework during the first show(), which the constructor triggers through
     * setData, so the size is applied before the dialog first appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Both dimensions go through UIUtil.dip2px, the same helper used for the corner radii,
            // so the 320 by 167 size scales the same way.
            params.width = UIUtil.dip2px(getContext(), 320);
            params.height = UIUtil.dip2px(getContext(), 167);
            window.setAttributes(params);
        }
    }

    public interface IDialogListener {
        void confirm();
    }
}
