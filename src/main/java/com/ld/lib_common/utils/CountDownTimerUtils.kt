/*
 * Wraps one Android CountDownTimer, built with the given duration and interval, so callers get
 * ticks and the finish through a single callback and can restart or stop it.
 */
package com.ld.lib_common.utils

import android.os.CountDownTimer

/**
 * 倒计时：到时回调 onCountDownFinish，每个间隔回调 onCountDownTick
 */
class CountDownTimerUtils(
    private val callBack: CountDownTimerCallBack,
    millisInFuture: Long,
    countDownInterval: Long
) {
    interface CountDownTimerCallBack {
        fun onCountDownFinish()

        /**
         * The empty default body means implementers only have to write onCountDownFinish.
         */
        fun onCountDownTick(millisUntilFinished: Long) {}
    }

    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            callBack.onCountDownTick(millisUntilFinished)
        }

        override fun onFinish() {
            callBack.onCountDownFinish()
        }
    }

    /** Starts from the full time again, also when already running. */
    fun start() {
        // Cancelling first drops the pending count before the same timer object starts over.
        timer.cancel()
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }
}
