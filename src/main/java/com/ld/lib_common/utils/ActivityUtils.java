package com.ld.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Whether a context belongs to a screen that is gone (image loads skip such contexts).
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True when the context is (or wraps) an activity that is finishing or destroyed; null counts as gone. */
    public static boolean isDestroyed(Context context) {
        if (context == null) return true;
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) break;
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
