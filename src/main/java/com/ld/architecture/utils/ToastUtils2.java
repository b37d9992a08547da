/*
 * Shows custom-layout toasts from any thread by posting the work to a Handler on the main looper,
 * which is created on first use. Both show methods lead into showToast, which cancels the previous
 * toast held in the shared static field before it builds a new one, so only the latest message
 * stays on screen.
 */
package com.ld.architecture.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ld.gamemodel.R;

/**
 * Toast
 */
public class ToastUtils2 {
    private static Handler mainHandler = null;
    private static Toast toast = null;

    public static void showLong(final String message) {
        ensureHandler();
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The context is read when the runnable runs on the main thread, not when
                    // showLong is called.
                    showToast(AppContext.INSTANCE.getContext(), message, true);
                }
            });
        }
    }

    public static void showShort(final String message) {
        ensureHandler();
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(AppContext.INSTANCE.getContext(), message, false);
                }
            });
        }
    }

    private static void ensureHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    private static void showToast(Context context, String message, boolean isLong) {
        // Any failure while inflating or showing is swallowed, and the caller gets no signal of
        // it.
        try {
            if (ToastUtils2.toast != null) {
                // The old toast is cancelled even when the context turns out to be null, so a call
                // that shows nothing still clears the previous message.
                ToastUtils2.toast.cancel();
                ToastUtils2.toast = null;
            }
            if (context == null) {
                return;
            }
            View ll = View.inflate(context, R.layout.toast_architure_layout, null);
            TextView tv = ll.findViewById(R.id.toast_tv);
            if (ToastUtils2.toast == null) {
                toast = new Toast(context);
                double screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                // The y offset is 32% of the screen height: for 2000 pixels, 2000 - 2000 * 6.8 /
                // 10 = 640.
                toast.setGravity(Gravity.NO_GRAVITY, 0, (int) (screenHeight - screenHeight * (6.8) / 10));
            }
            tv.setText(message);
            toast.setView(ll);
            toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        } catch (Throwable t) {
            //Ignore
        }
    }

}
