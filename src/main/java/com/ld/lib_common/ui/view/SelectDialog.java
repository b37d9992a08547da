/*
 * Shows a two-button confirm dialog whose content is set through chained setters before it is
 * displayed. The setters only store fields. Once the view is inflated, onViewCreated copies them
 * into the binding through updateViews and routes both buttons to onButtonClick, so later setter
 * calls do not change a dialog that is already showing. onStart sizes the dialog window from the
 * screen width. An optional countdown shows the remaining seconds on the confirm button, then
 * re-enables confirm and notifies a FinishListener. onDestroy stops the timer and fires the
 * DismissListener.
 */
package com.ld.lib_common.ui.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.ui.BaseDialogFragment;
import com.ld.lib_base.utils.FastClickUtils;
import com.ld.lib_base.utils.LogUtils;
import com.ld.lib_common.R;
import com.ld.lib_common.databinding.CommonDialogSelectBinding;
import com.ld.lib_common.utils.DensityUtils;
import com.ld.lib_common.utils.ScreenUtils;

import java.util.Locale;

public class SelectDialog extends BaseDialogFragment {
    private String message;
    private Spanned spannedMessage;
    private CharSequence title;
    private SpannableStringBuilder styledMessage;
    private Drawable icon;
    private String cancelText;
    private String confirmText;
    private CommonDialogSelectBinding binding;
    /**
     * A color resource id, not a color value; updateViews resolves it through ContextCompat.
     */
    private int confirmColor = R.color.common_theme;//确认按钮颜色
    private boolean showCancel = true;
    private boolean showConfirm = true;
    /**
     * Zero or less means no countdown; a positive value makes updateViews start one.
     */
    private long countDownMillis = 0;
    /**
     * Gates confirm clicks; setCountDown sets it, and the countdown's onFinish sets it back to
     * true.
     */
    private boolean confirmEnabled = true;
    private boolean autoDismiss = true;
    private CountDownTimer countDownTimer;
    public FinishListener finishListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    /**
     * Used only when the message was given as a SpannableStringBuilder.
     */
    private int gravity = Gravity.CENTER;
    private DismissListener dismissListener;

    public SelectDialog() {
    }

    public SelectDialog(boolean showCancel, boolean showConfirm) {
        this.showCancel = showCancel;
        this.showConfirm = showConfirm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseSelectStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = CommonDialogSelectBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        updateViews();
        bindClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog there is no window to size.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            int width = ScreenUtils.getScreenWidth(getContext());
            LogUtils.error("screenWidth", width + "");
            // The window is the screen width minus 56dp; for example, if dp2px(56) gives 168 on a
            // 1080px screen, the width is 912px.
            float margin = DensityUtils.dp2px(56.0F);
            params.width = (int) (width - margin);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    private void updateViews() {
        // In landscape the root container is fixed at 320dp, but only when its layout params are
        // FrameLayout params; otherwise it is left as inflated.
        if (ScreenUtils.isLandscape()) {
            // 固定弹窗宽度为 320dp 并居中
            if (binding.rlDialog.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.rlDialog.getLayoutParams();
                params.width = (int) DensityUtils.dp2px(320.0F);
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                binding.rlDialog.setLayoutParams(params);
            }
        }
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // The three message forms are applied in order (plain, Spanned, then
        // SpannableStringBuilder), so when several are set the last non-null one wins.
        if (!TextUtils.isEmpty(message)) {
            binding.tvContent.setText(message);
        }
        if (null != spannedMessage) {
            binding.tvContent.setText(spannedMessage);
        }
        if (null != styledMessage) {
            // The link movement method lets clickable spans in the styled text respond to taps.
            binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvContent.setText(styledMessage, TextView.BufferType.SPANNABLE);
            binding.tvContent.setGravity(gravity);
        }
        if (icon != null) {
            binding.ivContent.setVisibility(View.VISIBLE);
            binding.ivContent.setImageDrawable(icon);
        } else {
            binding.ivContent.setVisibility(View.GONE);
        }

        // An empty or null text keeps the label from the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            binding.tvConfirm.setText(confirmText);
        }
        binding.tvConfirm.getHelper().setBackgroundColorNormal(ContextCompat.getColor(requireContext(), confirmColor));
        binding.tvCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        binding.tvConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        // The countdown starts after the confirm text is applied, so its captured label includes
        // any custom confirm text.
        if (countDownMillis > 0) {
            startCountDown();
        }
    }

    private void bindClickListeners() {
        binding.tvCancel.setOnClickListener(this::onButtonClick);
        binding.tvConfirm.setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View view) {
        // Rapid repeat taps, as judged by FastClickUtils, are dropped before either button acts.
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // Cancel always closes the dialog, whatever confirmEnabled is, and it dismisses before
            // calling the listener.
            dismissAllowingStateLoss();
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        } else if (id == R.id.tv_confirm) {
            // Confirm does nothing, and the dialog stays open, while confirmEnabled is false or no
            // confirm listener is set. With auto-dismiss off the listener closes the dialog itself.
            if (confirmEnabled && confirmListener != null) {
                // With auto-dismiss on, the dialog is dismissed before the listener runs, so the
                // listener sees it already closing.
                if (autoDismiss) {
                    dismissAllowingStateLoss();
                }
                confirmListener.onClick(view);
            }
        }
    }

    public SelectDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public SelectDialog setTitle(@StringRes int title) {
        this.title = BaseApplication.getInstance().getString(title);
        return this;
    }

    public SelectDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public SelectDialog setMessage(Spanned message) {
        this.spannedMessage = message;
        return this;
    }

    public SelectDialog setMessage(SpannableStringBuilder message) {
        this.styledMessage = message;
        return this;
    }

    public SelectDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }


    public SelectDialog setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public SelectDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public SelectDialog setCancelText(@StringRes int cancelText) {
        this.cancelText = BaseApplication.getInstance().getString(cancelText);
        return this;
    }

    public SelectDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public SelectDialog setConfirmText(@StringRes int confirmText) {
        this.confirmText = BaseApplication.getInstance().getString(confirmText);
        return this;
    }

    public SelectDialog setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        return this;
    }

    public SelectDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /** False: confirm leaves the dialog open and its listener dismisses it (cancel still closes it). */
    public SelectDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public SelectDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * The first argument is stored directly as confirmEnabled: false keeps confirm unclickable
     * until the countdown finishes, and true leaves it clickable while the seconds count down. The
     * time is in milliseconds, and 0 means no countdown.
     */
    public SelectDialog setCountDown(boolean startCountDown, long countDownTime) {
        this.confirmEnabled = startCountDown;
        this.countDownMillis = countDownTime;
        return this;
    }

    public SelectDialog setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    public SelectDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    private void startCountDown() {
        // The label is read once before ticking, so each tick rebuilds the text from it instead of
        // adding another suffix.
        final String label = binding.tvConfirm.getText().toString();
        countDownTimer = new CountDownTimer(countDownMillis, 1000) { // 1秒回调一次
            @Override
            public void onTick(long millisUntilFinished) {
                if (binding != null) {
                    // Each tick reapplies the disabled color array to the confirm button.
                    binding.tvConfirm.getHelper().setBackgroundColorNormalArray(
                            BaseApplication.getInstance().getResources(getResources()).getIntArray(R.array.common_btn_start_to_end_no_enable));
                    // Integer division truncates the seconds; a millisUntilFinished of 4980 with
                    // label "OK" shows "OK (4s)".
                    binding.tvConfirm.setText(String.format(Locale.getDefault(), "%s (%ds)", label, millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (binding != null) {
                    // Restores the normal colors and the bare label; confirm becomes clickable
                    // only when the binding is present.
                    binding.tvConfirm.getHelper().setBackgroundColorNormalArray(
                            BaseApplication.getInstance().getResources(getResources()).getIntArray(R.array.common_btn_start_to_end));
                    binding.tvConfirm.setText(label);
                    confirmEnabled = true;
                }
                // The finish listener runs even when the binding is null.
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Unlike the button handlers, this uses dismiss() rather than dismissAllowingStateLoss(), so
     * it is a normal commit that fails after the state has been saved.
     */
    public void dismissDialog() {
        dismiss();
    }

    /** Stops a running confirm countdown (UpdateDialogFragment calls it when it goes away). */
    public void stopCountDown() {
        // Cancelling here does not restore the label or set confirmEnabled, so the button keeps
        // whatever it showed at that moment.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks and onFinish from touching the view or listeners after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (finishListener != null) {
            finishListener = null;
        }
        // The dismiss listener fires once, on destroy rather than at dismiss time, and is cleared
        // so it cannot fire again.
        if (dismissListener != null) {
            dismissListener.dismiss();
            dismissListener = null;
        }
    }

    /**
     * Notified when the confirm countdown finishes.
     */
    public interface FinishListener {
        void onFinish();
    }

    /**
     * Notified from onDestroy.
     */
    public interface DismissListener {
        void dismiss();
    }
}
