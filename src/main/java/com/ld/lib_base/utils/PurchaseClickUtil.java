package com.ld.lib_base.utils;

import android.os.SystemClock;

/**
 * Guards the purchase tab's pay button against repeated taps: a tap within 1 s of the last
 * accepted one counts as a repeat. Its own clock, apart from FastClickUtils.
 */
public final class PurchaseClickUtil {
    private static final long INTERVAL_MS = 1000L;
    private static final PurchaseClickUtil INSTANCE = new PurchaseClickUtil();

    private long lastClickTime;

    private PurchaseClickUtil() {
    }

    public static PurchaseClickUtil getInstance() {
        return INSTANCE;
    }

    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
