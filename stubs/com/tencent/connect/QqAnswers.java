// Part of the QQ SDK stand-in (com.tencent.connect), not served here: the one answer every QQ
// request gets here, posted to the main thread.
package com.tencent.connect;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqAnswers {
    private QqAnswers() {
    }

    static void fail(final IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(new UiError(UiError.NOT_INSTALLED, "QQ is not installed", null)));
        }
    }
}
