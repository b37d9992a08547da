/*
 * Shows toasts through the Toaster library: short or long text, a string resource looked up by ID,
 * or text placed at an offset from the bottom-end corner.
 */
package com.ld.lib_base.utils;

import android.view.Gravity;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.LocationToastStyle;

/**
 * 使用 Toaster 库显示提示
 */
public class ToastUtils2 {
    public static void showShort(int id) {
        // The resource ID is turned into text before display, so showShort(int) and
        // showShort(String) end in the same Toaster call.
        String info = StringUtils.getString(id);
        Toaster.showShort(info);
    }

    public static void showShort(String info) {
        Toaster.showShort(info);
    }

    public static void showLong(String info) {
        Toaster.showLong(info);
    }

    public static void showAtLocation(String text, int selfX, int selfY) {
        final ToastParams params = new ToastParams();
        // 以右下角为重心，按给定的 x、y 偏移显示
        params.style =
                new LocationToastStyle(
                        Toaster.getStyle(),
                        Gravity.END | Gravity.BOTTOM,
                        selfX,
                        selfY, 0, 0
                );
        params.text = text;
        // The location style wraps the current global Toaster style, so the look stays the same
        // and only the placement changes.
        Toaster.show(params);
    }
}
