package com.ld.network.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ld.network.NetworkErrorHandler
import com.ld.network.entity.ApiResponse

/**
 * Live result of a request, observed with callbacks:
 * `live.observeState(owner) { onSuccess { } ; onEmpty { } ; onError { code, msg -> } }`.
 * Unlike StateLiveData every delivered value reaches the callbacks (also on re-observe). A
 * request that got no answer reaches onException and onError (with the exception code). onComplete
 * runs after every result, success, empty or error alike.
 */
class StateLiveData3<T> : MutableLiveData<ApiResponse<T>>() {

    fun observeState(owner: LifecycleOwner, listenerBuilder: ListenerBuilder.() -> Unit) {
        val listener = ListenerBuilder().also(listenerBuilder)
        observe(owner, object : IStateObserver<T>() {
            override fun onStart() {
                listener.startAction?.invoke()
            }

            override fun onSuccess(data: T) {
                listener.successAction?.invoke(data)
            }

            override fun onEmpty() {
                listener.emptyAction?.invoke()
            }

            override fun onError(errorCode: Int?, errorMsg: String?) {
                listener.errorAction?.invoke(errorCode, errorMsg)
            }

            override fun onException(throwable: Throwable) {
                listener.exceptionAction?.invoke(throwable)
                listener.errorAction?.invoke(NetworkErrorHandler.exceptionCode(), throwable.message)
            }

            override fun onFinally() {
                listener.completeAction?.invoke()
            }
        })
    }

    inner class ListenerBuilder {
        internal var startAction: (() -> Unit)? = null
        internal var successAction: ((T) -> Unit)? = null
        internal var emptyAction: (() -> Unit)? = null
        internal var errorAction: ((Int?, String?) -> Unit)? = null
        internal var exceptionAction: ((Throwable) -> Unit)? = null
        internal var completeAction: (() -> Unit)? = null

        fun onStart(action: () -> Unit) {
            startAction = action
        }

        fun onSuccess(action: (T) -> Unit) {
            successAction = action
        }

        fun onEmpty(action: () -> Unit) {
            emptyAction = action
        }

        fun onError(action: (Int?, String?) -> Unit) {
            errorAction = action
        }

        /** Same as [onError] (the coupon page's name for it). */
        fun onFailed(action: (Int?, String?) -> Unit) {
            errorAction = action
        }

        fun onException(action: (Throwable) -> Unit) {
            exceptionAction = action
        }

        fun onComplete(action: () -> Unit) {
            completeAction = action
        }

        /** Same as [onComplete]: runs after every result (the clone pages' name for it). */
        fun onFinally(action: () -> Unit) {
            completeAction = action
        }
    }
}
