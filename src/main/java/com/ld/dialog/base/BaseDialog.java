/*
 * Builder collects the content view, animation style, cancel flags and listeners, then create
 * turns them into one BaseDialog that it keeps and reuses. The builder's show, dismiss and
 * isShowing act on that kept dialog, and its handler posts work to the main thread. After creation
 * only the two cancel flags are still forwarded to the dialog; the content view and animations are
 * read just once.
 */
package com.ld.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog built by a {@link Builder}: the builder holds the content view and settings, creates
 * the dialog on first show and tells its show/dismiss listeners.
 */
public class BaseDialog extends AppCompatDialog {

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A subclass passes itself as B, e.g. MyBuilder extends Builder<MyBuilder>. Each setter's
     * unchecked cast then returns MyBuilder, so chained calls keep the subclass's own methods.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {

        private final Context context;
        /**
         * Bound to the main looper, so post and postDelayed run their tasks on the UI thread
         * whichever thread calls them.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<OnShowListener> showListeners = new ArrayList<>();
        private final List<OnDismissListener> dismissListeners = new ArrayList<>();
        private BaseDialog dialog;
        private View contentView;
        private int animations;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        public B setContentView(int layoutId) {
            // Inflated without a parent, so the layout's root layout_* attributes are not applied.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, null, false));
        }

        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        public View getContentView() {
            return contentView;
        }

        public <V extends View> V findViewById(int id) {
            if (contentView == null) {
                // Views can be found only after a content view is set; an earlier call throws
                // instead of returning null.
                throw new IllegalStateException("setContentView first");
            }
            return contentView.findViewById(id);
        }

        public B setAnimations(int styleId) {
            animations = styleId;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            // Forwarded when the dialog already exists, because create reads this field only once.
            if (dialog != null) dialog.setCancelable(cancelable);
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            if (dialog != null) dialog.setCanceledOnTouchOutside(cancel);
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            showListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            dismissListeners.add(listener);
            return (B) this;
        }

        /** Builds the dialog (once); later calls return the same one. */
        public BaseDialog create() {
            // Repeat calls return the existing dialog, so a content view or animations set
            // afterwards are ignored. Listeners added later still fire, because the lists are read
            // at each event.
            if (dialog != null) {
                return dialog;
            }
            dialog = new BaseDialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog);
            // Requested before setContentView, since window features must be set before content is
            // added.
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            // Zero means no style was chosen, and the window keeps its theme's animations.
            if (window != null && animations != 0) {
                window.setWindowAnimations(animations);
            }
            final BaseDialog created = dialog;
            dialog.setOnShowListener((DialogInterface d) -> {
                // The list is copied before iterating, so a listener that adds another listener
                // during the callback does not cause a ConcurrentModificationException.
                for (OnShowListener l : new ArrayList<>(showListeners)) l.onShow(created);
            });
            dialog.setOnDismissListener((DialogInterface d) -> {
                for (OnDismissListener l : new ArrayList<>(dismissListeners)) l.onDismiss(created);
            });
            return dialog;
        }

        public BaseDialog show() {
            BaseDialog d = create();
            d.show();
            return d;
        }

        public BaseDialog getDialog() {
            return dialog;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean post(Runnable r) {
            return handler.post(r);
        }

        public boolean postDelayed(Runnable r, long delayMillis) {
            return handler.postDelayed(r, delayMillis);
        }
    }
}
