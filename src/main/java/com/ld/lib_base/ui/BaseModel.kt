package com.ld.lib_base.ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the data models a BaseViewModel creates; keeps the subscriptions it starts so the
 * view model can cancel them.
 */
open class BaseModel {

    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    open fun onCleared() {
        compositeDisposable.clear()
    }
}
