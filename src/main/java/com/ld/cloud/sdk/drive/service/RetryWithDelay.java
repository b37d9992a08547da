/*
 * Retry policy for RxJava's retryWhen: each upstream error becomes a timer that resubscribes the
 * source after a fixed delay, until the retry budget is spent and the error is passed on.
 */
package com.ld.cloud.sdk.drive.service;

import io.reactivex.functions.Function;

import com.ld.cloud.sdk.base.util.Logger2;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>,
        Observable<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Never reset, so every subscription that shares one instance draws on the same retry budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }


    @Override
    public Observable<?> apply(Observable<? extends Throwable> attemps) throws Exception {
        return attemps.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) throws Exception {
                // Pre-increment counts the current error first. With maxRetries 3, errors one to
                // three each wait retryDelayMillis and resubscribe, and the fourth error ends the
                // stream.
                if (++retryCount <= maxRetries) {
                    Logger2.debug("RetryWithDelay" + " error:" + throwable.getMessage() + "," + "retryDelayMillis:" + (retryDelayMillis) + " millisecond, retry count " + retryCount);
                    // When this Observable calls onNext, the original
                    // Observable will be retried (i.e. re-subscribed).
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                // Max retries hit. Just pass the error along.
                return Observable.error(throwable);
            }
        });
    }
}
