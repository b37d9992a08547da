// Stand-in for Qiyu SDK's EventCallback (com.qiyukf.unicorn.api.event), not served here: how the
// app answers an SDK event.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {
    void onProcessEventSuccess(T result);

    void onInterceptEvent();
}
