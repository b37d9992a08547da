// Stand-in for Qiyu SDK's UnicornEventBase (com.qiyukf.unicorn.api.event), not served here.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T event);
}
