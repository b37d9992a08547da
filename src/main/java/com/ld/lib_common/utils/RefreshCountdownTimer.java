package com.ld.lib_common.utils;

import android.os.CountDownTimer;

/**
 * The preview page's refresh window: ticks every interval (Listener.doNothing) and, when the total
 * has passed, hides the refresh indicator (Listener.hideRefreshGroup).
 */
public class RefreshCountdownTimer extends CountDownTimer {

    public interface Listener {
        void hideRefreshGroup();

        default void doNothing() {
        }
    }

    private final Listener listener;

    public RefreshCountdownTimer(Listener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listener.doNothing();
    }

    @Override
    public void onFinish() {
        listener.hideRefreshGroup();
    }
}
