/*
 * Two-button confirmation dialog fragment configured through chained setters before it is shown.
 * Setters only store values. onCreateView inflates one of two layouts by drive type, and
 * onViewCreated copies the stored texts, visibility and click handlers onto the views. onStart
 * then applies the cancel rules and the window width. An optional countdown keeps the right button
 * disabled and shows the remaining seconds until the timer finishes. onDestroy cancels the timer
 * and fires dismissCallback.
 */
package com.ld.cloud.sdk.drive.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.cloud.sdk.base.DriveSdk;
import com.ld.cloud.sdk.base.base.LDDriveType;
import com.ld.cloud.sdk.base.net.LDApi;
import com.ld.cloud.sdk.base.util.ClickUtil;
import com.ld.cloud.sdk.base.util.DisplayUtil;
import com.ld.cloud.sdk.base.util.ScreenUtil;
import com.ld.cloud.sdk.drive.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * The fields set here and by the setters live only in this instance. A fragment that the system
 * recreates through the no-arg constructor starts again from the defaults.
 */
public class SelectDialog extends BaseDialogFragment {

    private boolean titleEnabled;
    private boolean leftButtonVisible = true; // 是否需要在页面显示左按钮
    private boolean rightButtonVisible = true; // 是否需要在页面显示右按钮

    private RRelativeLayout contentLayout;
    private TextView titleView; // 标题文本
    private TextView contentView; // 内容文本
    private RTextView leftButton; // 左按钮
    private RTextView rightButton; // 右按钮
    private ImageView closeIcon; // 关闭按钮

    private CharSequence titleText; // 标题内容
    private String contentText; // 内容
    private String footerText; // 底部链接文本
    /**
     * When both this and contentText are set, onViewCreated applies this one last, so it is the
     * one shown.
     */
    private SpannableStringBuilder contentSpannable; // 内容富文本，优先级高于 contentText

    private String iconHintText;
    private LinearLayout iconHintLayout;
    private TextView iconHintView;

    private String leftButtonText; // 左按钮文本
    private String rightButtonText; // 右按钮文本
    private View.OnClickListener leftClickListener; // 左按钮事件
    private View.OnClickListener rightClickListener; // 右按钮事件
    private DismissCallback dismissCallback;
    private DismissCallback closeCallback;

    /**
     * Told when the countdown reaches its end, after the right button has been re-enabled.
     */
    public CountdownListener countdownListener;
    private CountDownTimer countDownTimer;
    /**
     * Zero or less means no countdown is started.
     */
    private long countdownMillis = 0L;
    /**
     * Applied in onStart to both back-press cancelling and outside-touch cancelling.
     */
    private boolean cancelable = true;

    /**
     * When false, the normal right-button handler ignores clicks. A plain handler is installed
     * only once the countdown finishes.
     */
    private boolean rightClickEnabled = true; // 右按钮在倒计时的时候否可以点击

    public SelectDialog() {

    }

    /**
     * Lets callers hide either button. Hidden buttons get visibility GONE in onViewCreated.
     */
    public SelectDialog(boolean leftButtonVisible, boolean rightButtonVisible) {
        this.leftButtonVisible = leftButtonVisible;
        this.rightButtonVisible = rightButtonVisible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the normal dialog style, themed with DriveBaseSelectStyle.
        setStyle(0, R.style.DriveBaseSelectStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // Only the non-XD layout has the icon-hint views, so both hint fields stay null for XD,
        // and the hint block in onViewCreated is skipped.
        if (LDApi.obtainInstance().getLdDriveType() == LDDriveType.LD_XD_CLOUD) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.drive_xd_dialog_select, container);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.drive_ld_dialog_select, container);
            iconHintLayout = rootView.findViewById(R.id.line_icon_hint);
            iconHintView = rootView.findViewById(R.id.tv_icon_hint);
        }
        contentLayout = rootView.findViewById(R.id.rl_content);
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        leftButton = rootView.findViewById(R.id.btn_left);
        rightButton = rootView.findViewById(R.id.btn_right);
        closeIcon = rootView.findViewById(R.id.ig_close);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 根据屏幕大小调整对话框大小
        if (getContext() != null && ScreenUtil.isLargeScreen(getContext())) {
            // The fixed size is applied only when the content sits in a FrameLayout, since only
            // those params carry a gravity.
            if (contentLayout != null && contentLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                if (getContext() != null) {
                    // On large screens the content box is fixed at 320 by 200 dp instead of
                    // following its layout size.
                    params.width = (int) DisplayUtil.dp2px(getContext(), 320f);
                    params.height = (int) DisplayUtil.dp2px(getContext(), 200f);
                    params.gravity = Gravity.CENTER;
                    contentLayout.setLayoutParams(params);
                }
            }
        }
        // 初始化标题
        if (titleView != null && !TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        }

        // 初始化内容文本
        if (contentView != null && !TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
            contentView.setGravity(Gravity.LEFT);
        }

        // LinkMovementMethod makes clickable spans inside the spannable respond to taps.
        if (contentView != null && contentSpannable != null) {
            contentView.setGravity(Gravity.LEFT);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(contentSpannable, TextView.BufferType.SPANNABLE);
        }

        if (!TextUtils.isEmpty(footerText)) {
        }

        // Starts the timer before the button setup below. Each tick later overwrites the button
        // text and disables the button.
        if (countdownMillis > 0) {
            startCountdown();
        }

        // 初始化右按钮
        if (rightButton != null) {
            if (!TextUtils.isEmpty(rightButtonText)) {
                rightButton.setText(rightButtonText);
            }
            // Buttons with no text set keep the text from the layout.
            rightButton.setVisibility(rightButtonVisible ? View.VISIBLE : View.GONE);
            // Both buttons share onButtonClicked, which tells them apart by view id.
            rightButton.setOnClickListener(v -> {
                onButtonClicked(v);
            });
        }

        // 初始化左按钮
        if (leftButton != null) {
            if (!TextUtils.isEmpty(leftButtonText)) {
                leftButton.setText(leftButtonText);
            }
            if (!leftButtonVisible) {
                leftButton.setVisibility(View.GONE);
            } else {
                leftButton.setVisibility(View.VISIBLE);
            }
            leftButton.setOnClickListener(v -> {
                onButtonClicked(v);
            });
        }

        // 关闭按钮
        if (closeIcon != null) {
            // The close icon bypasses onButtonClicked, so it has no fast-click guard. It also runs
            // closeCallback before dismissing.
            closeIcon.setOnClickListener((v) -> {
                onCloseClicked(v);
            });
        }
        
        // 图标提示
        if (iconHintView != null && iconHintLayout != null) {
            // An empty hint text hides the whole hint row, not just the label.
            if (!TextUtils.isEmpty(iconHintText)) {
                iconHintView.setText(iconHintText);
                iconHintLayout.setVisibility(View.VISIBLE);
            } else {
                iconHintLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * closeCallback fires only from the close icon. dismissCallback fires from onDestroy on every
     * path that destroys the fragment.
     */
    private void onCloseClicked(View v) {
        if (closeCallback != null) {
            closeCallback.dismiss();
        }
        dismiss();
    }


    /**
     * Window settings are applied here because the dialog and its window exist by onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // 设置 dialog 是否可点击外部关闭
        getDialog().setCanceledOnTouchOutside(cancelable);
        getDialog().setCancelable(cancelable);

        // 设置 dialog 窗口宽高
        Window window = getDialog().getWindow();

        // The width leaves a margin on both sides. For example, a 1080 px screen at density 3
        // gives 1080 − 168 = 912 px for XD, and 1080 − 300 = 780 px otherwise.
        if (window != null && getContext() != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            int windowWidth = DisplayUtil.getScreenWidth(getContext());

            if (LDApi.obtainInstance().getLdDriveType() == LDDriveType.LD_XD_CLOUD) {
                params.width = (int) (windowWidth - DisplayUtil.dp2px(getContext(), 56));
            } else {
                params.width = (int) (windowWidth - DisplayUtil.dp2px(getContext(), 100));
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }


    /**
     * 按钮点击事件通用方法
     *
     * @param v view
     */
    private void onButtonClicked(View v) {
        // 防止重复点击
        if (ClickUtil.getInstance().isFastClick()) {
            // A second tap within the fast-click window is dropped, so a listener cannot run twice
            // from a double tap.
            return;
        }
        int viewId = v.getId();
        // The left button always closes the dialog before its listener runs, even when no listener
        // is set.
        if (viewId == R.id.btn_left) {
            dismiss();
            if (leftClickListener != null) {
                leftClickListener.onClick(v);
            }
        } else if (viewId == R.id.btn_right) {
            // The right button does nothing unless it is enabled and has a listener. Without a
            // listener the dialog stays open.
            if (rightClickEnabled) {
                if (rightClickListener != null) {
                    // Dismisses before notifying, so a listener that opens another dialog does not
                    // stack it on this one.
                    dismissSafely();
                    rightClickListener.onClick(v);
                }
            }

        }
    }

    public SelectDialog setIconHintText(String iconHintText) {
        this.iconHintText = iconHintText;
        return this;
    }
    /*下面部分为设置各个控件及各个属性*/

    public SelectDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    /**
     * Resolves the string through the SDK-wide context, so it can be called before the fragment is
     * attached.
     */
    public SelectDialog setTitleText(int titleTextResId) {
        this.titleText = DriveSdk.getContext().getString(titleTextResId);
        return this;
    }

    public SelectDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public SelectDialog setContentSpannable(SpannableStringBuilder spannable) {
        this.contentSpannable = spannable;
        return this;
    }


    public SelectDialog setFooterText(String footerText) {
        this.footerText = footerText;
        return this;
    }

    public SelectDialog setTitleEnabled(boolean titleEnabled) {
        this.titleEnabled = titleEnabled;
        return this;
    }

    public SelectDialog setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
        return this;
    }

    public SelectDialog setLeftButtonText(int leftButtonTextResId) {
        this.leftButtonText = DriveSdk.getContext().getString(leftButtonTextResId);
        return this;
    }

    public SelectDialog setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
        return this;
    }

    public SelectDialog setRightButtonText(int rightButtonTextResId) {
        this.rightButtonText = DriveSdk.getContext().getString(rightButtonTextResId);
        return this;
    }

    public SelectDialog setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public SelectDialog setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    public SelectDialog setCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
        return this;
    }

    public SelectDialog setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    public SelectDialog setCloseCallback(DismissCallback closeCallback) {
        this.closeCallback = closeCallback;
        return this;
    }

    /**
     * Named with a 2 so it does not override DialogFragment.setCancelable. The value takes effect
     * only when onStart runs.
     */
    public SelectDialog setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Both values are read when the view is created, so this must be called before the dialog is
     * shown.
     */
    public SelectDialog setCountdown(boolean rightClickEnabled, long millis) {
        this.rightClickEnabled = rightClickEnabled;
        this.countdownMillis = millis;
        return this;
    }

    /**
     * 开启倒计时
     */
    private void startCountdown() {
        // Ticks every second. The timer keeps running until it ends or onDestroy cancels it.
        countDownTimer = new CountDownTimer(countdownMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // These checks skip view updates when the view was never built or the fragment is
                // detached.
                if (rightButton != null && getContext() != null) {
                    rightButton.getHelper().setBackgroundColorNormalArray(getContext().getResources().getIntArray(R.array.drive_btn_start_to_end_no_enable));
                    // The remaining time is cut down to whole seconds by integer division, so 4999
                    // ms displays 4.
                    rightButton.setText(rightButtonText + " (" + millisUntilFinished / 1000L + "");
                    // Disabled on every tick, so the right button cannot be clicked during the
                    // countdown, whatever rightClickEnabled is.
                    rightButton.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // Restores the enabled colours and the plain text when time runs out.
                if (rightButton != null && getContext() != null) {
                    rightButton.getHelper().setBackgroundColorNormalArray(getContext().getResources().getIntArray(R.array.drive_xd_btn_start_to_end));
                    rightButton.setText(rightButtonText);
                    rightButton.setEnabled(true);
                    // The default handler would keep ignoring clicks when rightClickEnabled is
                    // false, so it is replaced with one that skips that check and the fast-click
                    // guard.
                    if (!rightClickEnabled) {
                        rightButton.setOnClickListener((v) -> onRightClick(v));
                    }
                }
                if (countdownListener != null) {
                    countdownListener.onFinished();
                }
            }

            // Unlike onButtonClicked, this dismisses even when no right listener is set.
            private void onRightClick(View v) {
                dismissSafely();
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
            }
        };
        countDownTimer.start();
    }

    public void close() {
        dismiss();
    }

    /**
     * Cancelling the timer stops later ticks from touching the views after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs on every destroy, whichever button or back press closed the dialog.
        if (dismissCallback != null) {
            dismissCallback.dismiss();
        }
    }

    public interface CountdownListener {
        void onFinished();
    }

    public interface DismissCallback {
        void dismiss();
    }

}
