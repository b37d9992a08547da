/*
 * Centered dialog that shows a system message, either as scrollable text or, when the message has
 * an image URL, as a tappable image. onCreate sizes the window, binds views, fills content in
 * initView and then attaches click handlers. When the user has ticked the checkbox, the close and
 * see buttons record the message id as not to be shown again; opening the detail through the image
 * does not record it. setMessage must be called before the dialog is first shown.
 */
package com.ld.yunphone.view;

import storage.MmkvStore;

import app.image.ImageLoader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_common.bean.MessageInfo;
import com.ld.yunphone.R;

/**
 * 消息提示框
 */
public class SysMsgDialog extends Dialog {
    @BindView(R.id.tv_see)
    TextView tv_see;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_game)
    ImageView mIvGame;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_no_more_show)
    LinearLayout mLlNoMoreShow;
    @BindView(R.id.iv_no_more_show)
    ImageView mIvNoMoreShow;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    private MessageInfo message;
    /**
     * Checkbox state, toggled by the no-more-show row; it starts unchecked for every new dialog.
     */
    private boolean noMoreShow;

    private OnDetailListener detailListener;

    public SysMsgDialog(Context context) {
        super(context, R.style.SelectStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = super.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        setContentView(R.layout.dialog_sys_msg_new);
        ButterKnife.bind(this);
        initView();
        bindListeners();
    }

    public void initView() {
        // White is read through the application context, so it does not depend on the dialog's
        // theme.
        applyStatusBarColor(ContextCompat.getColor(BaseApplication.getInstance().getApplication(), R.color.white) );
        if (!TextUtils.isEmpty(message.msgImgUrl)){
            // With an image, the text header is hidden and the dialog can be closed with back or
            // an outside tap.
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            mLlTop.setVisibility(View.GONE);
            mIvGame.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(getContext(), message.msgImgUrl, mIvGame);
        }
        // The content falls back to an empty string when the message text is empty.
        String content = message != null && !TextUtils.isEmpty(message.msgContent) ? message.msgContent : "";
        tv_content.setText(content);
        // Lets long text scroll inside the TextView.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void bindListeners() {
        iv_close.setOnClickListener(this::onCloseClick);
        tv_see.setOnClickListener(this::onSeeClick);
        mIvGame.setOnClickListener(this::onGameClick);
        mLlNoMoreShow.setOnClickListener(this::onNoMoreShowClick);
    }

    private void onCloseClick(View view) {
        if (noMoreShow) {
            // Only the latest id is kept under one key, so ticking this for a newer message
            // replaces the older one.
            MmkvStore.getInstance().putInt("home_msg_no_more_show", message.id);
        }
        dismiss();
    }

    private void onSeeClick(View view) {
        // The detail listener is called before the checked id is stored and the dialog closes.
        if (detailListener != null && message != null) detailListener.onDetail(message);
        if (noMoreShow) {
            MmkvStore.getInstance().putInt("home_msg_no_more_show", message.id);
        }
        dismiss();
    }

    private void onGameClick(View view) {
        if (detailListener != null && message != null) detailListener.onDetail(message);
        dismiss();
    }

    private void onNoMoreShowClick(View view) {
        noMoreShow = !noMoreShow;
        if (noMoreShow) {
            mIvNoMoreShow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.common_ic_checkbox_check));
        } else {
            mIvNoMoreShow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.common_ic_checkbox_uncheck));
        }
    }

    public void applyStatusBarColor(int unColor) {
        if (getWindow() != null){
            Window mWindow = getWindow();

            // Drawing the system bar background is needed for setStatusBarColor to take effect;
            // the sequence ends by resetting system UI visibility to 0, so the layout flags set
            // just before do not remain.
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(unColor);
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(unColor);
            mWindow.getDecorView().setSystemUiVisibility(0);
        }
    }


    public void setMessage(MessageInfo message) {
        this.message = message;
    }

    public void setOnDetailListener(OnDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public interface OnDetailListener {
        void onDetail(MessageInfo message);
    }
}
