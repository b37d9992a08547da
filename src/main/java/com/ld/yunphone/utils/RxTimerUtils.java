/*
 * Wraps RxJava timers that call a NextCallback once after a delay or repeatedly, with threading
 * set by RxHelper.observableSchedulers. Each start method returns a Disposable that the caller
 * must keep and pass to dispose to stop the timer; the periodic timers run until they are
 * disposed. A null callback is accepted and makes each tick do nothing.
 */
package com.ld.yunphone.utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import app.network2.RxHelper;

import java.util.concurrent.TimeUnit;

public class RxTimerUtils {
    public interface NextCallback {
        void doNext();
    }

    /**
     * Fires once after delaySecond seconds and then completes.
     */
    public static Disposable startDelayTask(long delaySecond, final NextCallback nextCallback) {
         return Observable.timer(delaySecond, TimeUnit.SECONDS)
                .compose(RxHelper.observableSchedulers())
                .subscribe(tick -> invokeDelayedCallback(nextCallback, tick));
    }

    /**
     * The tick value is ignored here and in the other callback helpers.
     */
    private static void invokeDelayedCallback(NextCallback nextCallback, Long tick) throws Exception {
        if (nextCallback != null) {
            nextCallback.doNext();
        }
    }

    /**
     * Emits first after initialSecond seconds, then every intervalSecond seconds. throttleFirst
     * drops any tick that arrives within half of intervalSecond of the last one let through.
     */
    public static Disposable startPeriodicTask(long initialSecond, long intervalSecond, final NextCallback nextCallback) {
         // With intervalSecond 10 the throttle window is 5000 ms, so ticks arriving about 10 s
         // apart all pass and only bunched ones are dropped; with intervalSecond 1 the window is
         // 500 ms.
         return Observable.interval(initialSecond, intervalSecond, TimeUnit.SECONDS)
                .compose(RxHelper.observableSchedulers())
                .throttleFirst(TimeUnit.SECONDS.toMillis(intervalSecond) / 2, TimeUnit.MILLISECONDS)
                .subscribe(tick -> invokePeriodicCallback(nextCallback, tick));
    }

    private static void invokePeriodicCallback(NextCallback nextCallback, Long tick) throws Exception {
        if (nextCallback != null) {
            nextCallback.doNext();
        }
    }

    /**
     * The first tick also waits intervalSecond, because the single-period interval uses the period
     * as its initial delay too.
     */
    public static Disposable startIntervalTask(long intervalSecond, final NextCallback nextCallback) {
         return Observable.interval(intervalSecond, TimeUnit.SECONDS)
                .compose(RxHelper.observableSchedulers())
                .subscribe(tick -> invokeIntervalCallback(nextCallback, tick));
    }

    private static void invokeIntervalCallback(NextCallback nextCallback, Long tick) throws Exception {
        if (nextCallback != null) {
            nextCallback.doNext();
        }
    }

    /**
     * Null or already disposed subscriptions are skipped, so calling this twice does no harm.
     */
    public static void dispose(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
