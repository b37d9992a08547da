/*
 * Builds a non-cancellable waiting dialog with a message and a loading indicator. The indicator is
 * started in the constructor and again in show. It is stopped both in the overridden dismiss and
 * in the dismiss listener the builder registers on itself, so it stops whichever way the dialog
 * closes.
 */
package com.ld.dialog.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ld.dialog.R;
import com.ld.dialog.base.BaseDialog;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * des   等待对话框
 */

public final class WaitDialog {

    public final static class Builder
            extends BaseDialog.Builder<Builder> implements BaseDialog.OnDismissListener {

        private final TextView messageView;
        private AVLoadingIndicatorView loadingView;
        private LinearLayout contentLayout;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_wait_dialog);
            setAnimations(android.R.style.Animation_Toast);
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            messageView = findViewById(R.id.tv_wait_message);
            contentLayout = findViewById(R.id.line_content);
            loadingView = findViewById(R.id.avi);

            addOnDismissListener(this);

            showLoading();
        }

        private void hideLoading() {
            // The null check keeps the builder working when findViewById finds no indicator in the
            // layout.
            if (this.loadingView != null)
                this.loadingView.hide();
        }

        private void showLoading() {
            if (this.loadingView != null)
                this.loadingView.show();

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
            messageView.setVisibility(text != null && !TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
            return this;
        }


        public Builder setCustomBackground(boolean isBg) {
            // Only a true value with a found content layout replaces its background with the
            // library drawable; false leaves the layout's own background and never undoes an
            // earlier change.
            if (contentLayout != null && isBg) {
                contentLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dialog_background));
            }
            return this;
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
            hideLoading();
        }

        @Override
        public void dismiss() {
            super.dismiss();
            hideLoading();
        }


        @Override
        public BaseDialog show() {
            // Restarting here matters when the same builder is shown again after an earlier
            // dismiss stopped the indicator.
            showLoading();
            return super.show();
        }
    }
}
