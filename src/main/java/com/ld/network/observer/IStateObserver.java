package com.ld.network.observer;

import androidx.lifecycle.Observer;

import com.ld.network.entity.ApiEmptyResponse;
import com.ld.network.entity.ApiErrorResponse;
import com.ld.network.entity.ApiFailedResponse;
import com.ld.network.entity.ApiResponse;

/**
 * Observer of a request's result that splits it into callbacks: onStart (null value: the request
 * began), then one of onSuccess (data) / onEmpty + onComplete (a success without data) / onFailed +
 * onError (refused) / onException (no answer), then onFinally after any of them. The callers read
 * onComplete as the data-less success ("created", "code sent", "no results"), never after a refusal.
 * Every callback is empty unless overridden.
 */
public abstract class IStateObserver<T> implements Observer<ApiResponse<T>> {

    @Override
    public void onChanged(ApiResponse<T> response) {
        if (response == null) {
            onStart();
            return;
        }
        if (response instanceof ApiErrorResponse) {
            onException(((ApiErrorResponse<T>) response).getThrowable());
        } else if (response instanceof ApiFailedResponse || !response.isSuccess()) {
            onFailed(response.getCode(), response.getMsg());
            onError(response.getCode(), response.getMsg());
        } else if (response instanceof ApiEmptyResponse || isEmptyData(response.getData())) {
            onEmpty();
            onComplete();
        } else {
            onSuccess(response.getData());
        }
        onFinally();
    }

    private static boolean isEmptyData(Object data) {
        return data == null || (data instanceof java.util.Collection && ((java.util.Collection<?>) data).isEmpty());
    }

    public void onStart() {
    }

    public void onSuccess(T data) {
    }

    public void onEmpty() {
    }

    public void onFailed(Integer code, String msg) {
    }

    public void onError(Integer errorCode, String errorMsg) {
    }

    public void onException(Throwable throwable) {
    }

    public void onComplete() {
    }

    public void onFinally() {
    }
}
