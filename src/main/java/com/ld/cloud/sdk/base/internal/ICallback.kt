package com.ld.cloud.sdk.base.internal

import com.ld.cloud.sdk.base.util.ToastUtils2

interface ICallback {
    fun onFinish() {
        // Re-dispatches itself through the helper's task runner
        ToastUtils2.post { onFinish() }
    }

    /**
     * Empty defaults let implementers override only the hooks they need.
     */
    fun onFirst() {
    }

    fun internalStart() {
    }
}
