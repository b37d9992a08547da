package com.ld.network.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ld.network.NetworkErrorHandler;
import com.ld.network.entity.ApiResponse;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData，用于观察网络请求的回调
 *
 * @param <T> 网络请求返回的数据类型的泛型参数
 */
public class StateLiveData2<T> extends MutableLiveData<ApiResponse<T>> {

    //是否有需要处理的网络结果数据，只有有数据的情况下才会在生命周期活动状态时更新页面
    private final AtomicBoolean pending = new AtomicBoolean(false);
    //为true时，每个网络请求结果只回调一次
    private boolean deliverOnce = true;

    @Override
    public void postValue(ApiResponse<T> value) {
        // Both overrides go through the *Response methods, so a plain setValue/postValue also
        // marks the result as pending.
        postResponse(value);
    }

    @Override
    public void setValue(ApiResponse<T> value) {
        setResponse(value);
    }

    /**
     * 观察网络请求，在ViewModel类中请求网络，相
     * 当于doOnError，doOnStart，doOnNext，doOnComplete
     *
     * @param owner    LifecycleOwner对象，表示订阅者
     * @param callback 请求网络得到的数据的回调
     */
    public void observeState(@NonNull LifecycleOwner owner, final StateCallback<T> callback) {
        observeState(owner, true, callback);
    }

    /**
     * 观察网络请求，在ViewModel类中请求网络，相
     * 当于doOnError，doOnStart，doOnNext，doOnComplete
     *
     * @param owner    LifecycleOwner对象，表示订阅者
     * @param deliverOnce 为true时，每个网络请求结果只回调一次
     * @param callback 请求网络得到的数据的回调
     */
    public void observeState(@NonNull LifecycleOwner owner, boolean deliverOnce, final StateCallback<T> callback) {
        // deliverOnce is one field per instance, so the last observeState call decides it for every
        // observer already registered.
        this.deliverOnce = deliverOnce;
        super.observe(owner, new IStateObserver<T>() {
            @Override
            public void onSuccess(T data) {
                if (shouldDeliver()) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Integer errorCode, String errorMsg) {
                if (shouldDeliver()) {
                    callback.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onEmpty() {
                if (shouldDeliver()) {
                    callback.onEmpty();
                }
            }

            @Override
            public void onComplete() {
                // Not gated: onComplete fires on every data-less delivery, including redelivery after the
                // owner becomes active again.
                callback.onComplete();
            }

            @Override
            public void onFinally() {
                callback.onFinish();
            }

            @Override
            public void onException(Throwable throwable) {
                if (shouldDeliver()) {
                    callback.onException(throwable);
                    if (NetworkErrorHandler.errorHandlerHolder.getErrorHandler() != null) {
                        // With a global error handler, onException is followed by onError with the
                        // handler's code and the throwable's message, which may be null.
                        callback.onError(NetworkErrorHandler.errorHandlerHolder.getErrorHandler().getErrorCode(), throwable.getMessage());
                    }
                }
            }

            @Override
            public void onStart() {
                if (shouldDeliver()) {
                    callback.onStart();
                }
            }

            //只许请求结果被通知一次
            private boolean shouldDeliver() {
                // compareAndSet lets only the first gated callback after a new value consume the
                // flag. Other observers, and a redelivery of the same value after re-subscription,
                // get nothing.
                if (StateLiveData2.this.deliverOnce) {
                    //如果当前值==预期值，则以原子方式将该值设置为给定的更新值。
                    return pending.compareAndSet(true, false);
                } else {
                    return true;
                }
            }
        });
    }

    /**
     * 根据网络请求的结果设置LiveData的值
     *
     * @param value
     */
    public void setResponse(ApiResponse<T> value) {
        //新的请求结果进来，原子boolean值置true，表示有网络数据更新
        if (deliverOnce) {
            pending.set(true);
        }
        super.setValue(value);
    }

    /**
     * 根据网络请求的结果设置LiveData的值
     *
     * @param value
     */
    public void postResponse(ApiResponse<T> value) {
        //新的请求结果进来，原子boolean值置true，表示有网络数据更新
        if (deliverOnce) {
            // The flag is set at once, before the main thread delivers the value; two posts before
            // delivery coalesce into one delivery of the last value.
            pending.set(true);
        }
        super.postValue(value);
    }

    /**
     * 清空本次网络处理状态，无需处理LiveData的网络请求结果回调值
     */
    public void clearPending() {
        // Dropping the flag suppresses delivery of the current value; markPending lets it be
        // delivered once more.
        pending.set(false);
    }

    /**
     * 标记有需要处理的网络结果数据
     */
    public void markPending() {
        pending.set(true);
    }

    /**
     * 是否有需要处理的网络结果数据
     *
     * @return 只有有数据的情况下才会在生命周期活动状态时更新页面
     */
    public boolean isPending() {
        return pending.get();
    }

    /**
     * 网络请求状态的回调
     *
     * @param <T> 泛型参数
     */
    public interface StateCallback<T> {
        default void onStart() {
        }

        /**
         * 网络请求成功回调的方法
         *
         * @param data
         */
        void onSuccess(T data);

        /**
         * A success without data (null or an empty list).
         */
        default void onEmpty() {
        }

        /**
         * 网络请求失败时候的回调
         *
         * @param errorCode 错误码
         * @param errorMsg  错误msg
         */
        default void onError(Integer errorCode, String errorMsg) {
        }

        /**
         * 在网络请求异常时回调
         *
         * @param e 异常原因
         */
        default void onException(Throwable e) {
        }

        default void onComplete() {
        }

        /**
         * After every result: success, empty, error or exception.
         */
        default void onFinish() {
        }
    }
}
