package com.ld.cloud.sdk.base.net

import com.ld.cloud.sdk.base.base.IModel
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base of the drive's request models: the Retrofit service of getApiClass() on LDApi's base URL,
 * and apply(), which runs a call on io and answers on the main thread.
 */
abstract class LDApiModel<S> : IModel {

    abstract fun getApiClass(): Class<S>

    /**
     * Built on every access, so a base URL set later is picked up.
     */
    val api: S
        get() = LDApiClient.getInstance().getService(getApiClass())

    fun <T> apply(flowable: Flowable<T>): Flowable<T> =
        flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun <T> apply(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun clear() {
    }
}
