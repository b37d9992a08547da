/*
 * A package-private pair of same-typed observables, exposed as first and second.
 */
package com.ld.lib_common.cache;

import io.reactivex.Observable;

/**
 * 双流接口
 */
interface DualStream<T> {
    Observable<T> getFirst();
    Observable<T> getSecond();
}
