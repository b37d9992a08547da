// Stand-in for Toaster (com.hjq.toast), not served here: shows system Toasts on the main thread,
// placed by the style when it names a gravity. Uses the Application given to init(), else
// blankj's Utils.getApp().
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.config.IToastStyle;

public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static IToastStyle sStyle = new IToastStyle() {
    };

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static IToastStyle getStyle() {
        return sStyle;
    }

    public static void setStyle(IToastStyle style) {
        sStyle = style;
    }

    public static void showShort(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        params.duration = Toast.LENGTH_SHORT;
        show(params);
    }

    public static void showLong(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        params.duration = Toast.LENGTH_LONG;
        show(params);
    }

    public static void show(ToastParams params) {
        if (params == null || TextUtils.isEmpty(params.text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(params);
        } else {
            MAIN.post(() -> showNow(params));
        }
    }

    private static void showNow(ToastParams params) {
        Context context = sApplication != null ? sApplication : Utils.getApp();
        int duration = params.duration != null ? params.duration
                : params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, params.text, duration);
        IToastStyle style = params.style != null ? params.style : sStyle;
        // Apps targeting Android 11 or later get no effect from gravity or margins on system text
        // toasts there, so the placement may not show; Toaster places its own view.
        if (style.getGravity() != 0) {
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        }
        toast.show();
    }
}
