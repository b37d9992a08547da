/*
 * Shows toasts of short or caller-chosen length. Only the Activity overload checks its argument,
 * and it skips a null or finishing activity.
 */
package com.ld.pay.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * toast
 */
public class ToastUtils2 {


    /**
     * 显示toast
     */
    public static void showToast(Activity mActivity ,String message) {
        boolean isActive =  mActivity != null && !mActivity.isFinishing();
        if (isActive){
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示toast
     */
    public static void showToast(Context context,int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    // 可以显示长，短的Toast
    public static void showToast(Context context, String text, int duration) {
        // duration is passed straight to Toast, which expects Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(context, text, duration).show();
    }

}
