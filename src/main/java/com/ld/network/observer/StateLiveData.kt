/*
 * Wraps ApiResponse results in a LiveData that hands each written value to a listener built in
 * observeState, with most callbacks firing only once per write. setValue, postValue and
 * setPendingValue raise a shared pending flag. The success, complete, exception and failed
 * callbacks consume it with compareAndSet before calling their action, so a re-delivery to a
 * reactivated or newly added observer finds it cleared and is dropped. clearPending, resetPending
 * and hasPendingEvent read or change the flag directly.
 */
package com.ld.network.observer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ld.network.NetworkErrorHandler
import com.ld.network.entity.ApiResponse
import java.util.concurrent.atomic.AtomicBoolean

class StateLiveData<T> : MutableLiveData<ApiResponse<T>>() {
    /**
     * Shared by every observer added through observeState: the first guarded callback to see it
     * true consumes it for all of them.
     */
    private val pending = AtomicBoolean(false)

    override fun postValue(value: ApiResponse<T>?) {
        // postValue dispatches later on the main thread, so the flag is already true when the
        // callback runs.
        pending.set(true)
        super.postValue(value)
    }

    override fun setValue(value: ApiResponse<T>?) {
        // setValue dispatches synchronously inside super, so the flag must be raised first or the
        // callbacks would find it false.
        pending.set(true)
        super.setValue(value)
    }

    //初始化监听
    fun observeState(owner: LifecycleOwner, listenerBuilder: ListenerBuilder.() -> Unit) {
        // Runs the caller's block on a fresh builder, so only registered actions are non-null and
        // unset ones are skipped by ?.invoke.
        val listener = ListenerBuilder().also(listenerBuilder)
        super.observe(owner, object : IStateObserver<T>() {

            override fun onSuccess(data: T) {
                //核心方法，只有livedata操作了数据，才会执行业务部分的逻辑
                if (pending.compareAndSet(true, false)) listener.mSuccessListenerAction?.invoke(
                    data
                )
            }

            override fun onComplete() {
                if (pending.compareAndSet(true, false)) listener.mCompleteListenerAction?.invoke()
            }

            // One compareAndSet guards both actions, so a single exception fires the error and
            // failed actions together, once.
            override fun onException(e: Throwable) {
                if (pending.compareAndSet(true, false)) {
                    listener.mErrorListenerAction?.invoke(e)
                    // An exception also reaches the failed listener, with the configured
                    // exception code (as StateLiveData3 gives) and the exception message.
                    listener.mFailedListenerAction?.invoke(
                        NetworkErrorHandler.exceptionCode(),
                        e.message
                    )
                }
            }

            override fun onEmpty() {
                // Unlike the other callbacks, this does not check or clear pending, so it runs on
                // every dispatch to onEmpty.
                listener.mEmptyListenerAction?.invoke()
            }

            override fun onFailed(code: Int?, msg: String?) {
                if (pending.compareAndSet(true, false)) {
                    listener.mFailedListenerAction?.invoke(
                        code,
                        msg
                    )
                }
            }
        })

    }

    inner class ListenerBuilder {
        internal var mSuccessListenerAction: ((T) -> Unit)? = null
        internal var mCompleteListenerAction: (() -> Unit)? = null
        internal var mErrorListenerAction: ((Throwable) -> Unit)? = null
        internal var mEmptyListenerAction: (() -> Unit)? = null
        internal var mFailedListenerAction: ((Int?, String?) -> Unit)? = null

        fun onSuccess(action: (T) -> Unit) {
            mSuccessListenerAction = action
        }

        fun onComplete(action: () -> Unit) {
            mCompleteListenerAction = action
        }

        fun onException(action: (Throwable) -> Unit) {
            mErrorListenerAction = action
        }

        fun onEmpty(action: () -> Unit) {
            mEmptyListenerAction = action
        }

        fun onFailed(action: (Int?, String?) -> Unit) {
            mFailedListenerAction = action
        }

    }

    /** Sets a request's result (a nullable-data result too) from the main thread or posts it from another. */
    @Suppress("UNCHECKED_CAST")
    fun setPendingValue(value: ApiResponse<T?>?) {
        // Main thread gets immediate delivery through setValue; other threads go through
        // postValue, and both raise pending via the overrides.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(value as ApiResponse<T>?)
        } else {
            postValue(value as ApiResponse<T>?)
        }
    }

    fun clearPending() {
        // Until the next write, the guarded callbacks ignore any dispatch of the current value.
        pending.set(false)
    }

    fun resetPending() {
        // Lets the current value be delivered again, for example to an observer added later.
        pending.set(true)
    }

    fun hasPendingEvent(): Boolean {
        return pending.get()
    }
}
