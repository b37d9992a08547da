package com.ld.lib_base.ui

import com.ld.network.base.BaseRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the data models a BaseViewModel creates: runs requests through executeHttp (results as
 * ApiResponse success / empty / failed / error) and keeps the subscriptions it starts so the view
 * model can cancel them.
 */
open class BaseModel : BaseRepository() {

    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    open fun onCleared() {
        compositeDisposable.clear()
    }
}
