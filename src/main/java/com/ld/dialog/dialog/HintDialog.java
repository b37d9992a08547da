/*
 * Builds a short-lived hint dialog that shows an icon with a message and then closes itself. The
 * builder inflates its layout, uses the toast animation, blocks cancelling and registers itself as
 * its own show listener. When the dialog appears, onShow posts the builder as a delayed task, and
 * its run closes the dialog. The icon and the message must both be set before create, which throws
 * otherwise.
 */
package com.ld.dialog.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ld.dialog.R;
import com.ld.dialog.base.BaseDialog;

/**
 * des   提示对话框
 */

public final class HintDialog {
    /**
     * Drawable resource ids for the three icons that callers pass to setIcon.
     */
    public final static int ICON_FINISH = R.drawable.dialog_finish_ic;
    public final static int ICON_ERROR = R.drawable.dialog_error_ic;
    public final static int ICON_WARNING = R.drawable.dialog_warning_ic;

    public final static class Builder
            extends BaseDialog.Builder<Builder> implements BaseDialog.OnShowListener, Runnable {

        private final ImageView iconView;
        private final TextView messageView;

        /**
         * Delay in milliseconds between the dialog appearing and its automatic dismissal; it is
         * 1000 unless setDuration changes it.
         */
        private int duration = 1000;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_hint_dialog);
            setAnimations(android.R.style.Animation_Toast);
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            messageView = findViewById(R.id.tv_hint_message);
            iconView = findViewById(R.id.iv_hint_icon);

            // 设置显示监听
            addOnShowListener(this);
        }

        /**
         * 设置图标
         */
        public Builder setIcon(int id) {
            iconView.setImageResource(id);
            return this;
        }

        /**
         * 设置提示动画显示时间 ms
         */
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * 根据 id 设置显示的文本
         */
        public Builder setMessageRes(int id) {
            return setMessage(getString(id));
        }

        /**
         * 设置显示的文本
         */
        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            // A null or empty text hides the view, so setMessage("") leaves no empty gap, but
            // create will then reject the dialog.
            messageView.setVisibility(text != null && !TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
            return this;
        }

        @Override
        public BaseDialog create() {
            if (iconView.getDrawable() == null) {
                throw new IllegalArgumentException("The display type must be specified");
            }

            if (TextUtils.isEmpty(messageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }

            return super.create();
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // 延迟取消
            postDelayed(this, duration);
        }

        @Override
        public void run() {
            // The dialog may already be closed before the delay ends, so dismiss runs only while
            // it is still showing.
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
