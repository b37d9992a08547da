/*
 * Chooses a green, yellow or red look from an fps value, either setting the matching icon on a
 * pair of drag buttons or returning the matching style name. Both lookups use the same thresholds.
 */
package com.ld.yunphone.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ld.yunphone.R;
import com.ld.yunphone.view.DragFloatActionButton;

public class FpsButtonUtils {

    public static void applyFpsIcon(Context context, DragFloatActionButton dragFpsBtn, DragFloatActionButton dragFpsBtnExt, int fps) {
        // Both buttons are needed; if either is null, neither one is updated.
        if (dragFpsBtn == null || dragFpsBtnExt == null) {
            return;
        }
        // A single Drawable instance is set on both buttons.
        Drawable drawable = getFpsDrawable(context, fps);
        dragFpsBtn.setImageDrawable(drawable);
        dragFpsBtnExt.setImageDrawable(drawable);
    }

    private static Drawable getFpsDrawable(Context context, int fps) {
        // Values up to 100 are green, 400 and above are red, and anything between is yellow: 100
        // gives green, 101 and 399 give yellow, 400 gives red.
        if (fps <= 100) {
            return ContextCompat.getDrawable(context, R.drawable.ic_fps_green);
        } else if (fps >= 400) {
            return ContextCompat.getDrawable(context, R.drawable.ic_fps_red);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.ic_fps_yellow);
        }
    }

    /**
     * Uses the same bands as getFpsDrawable, so the two must change together.
     */
    public static String getFpsStyleName(int fps) {
        if (fps <= 100) {
            return "drag_fps_green";
        } else if (fps >= 400) {
            return "drag_fps_red";
        } else {
            return "drag_fps_yellow";
        }
    }
}
