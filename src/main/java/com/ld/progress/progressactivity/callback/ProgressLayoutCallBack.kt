package com.ld.progress.progressactivity.callback

/**
 * Told when the retry button of a progress layout's error state is pressed.
 */
interface ProgressLayoutCallBack {

    fun onRetryBtnClick()

    fun onRetry() {
        onRetryBtnClick()
    }
}
