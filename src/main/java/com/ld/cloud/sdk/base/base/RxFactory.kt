package com.ld.cloud.sdk.base.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the subscriptions of one owner so they can be disposed together.
 */
class RxFactory {
    private var disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    fun release() {
        disposables.clear()
    }
}
