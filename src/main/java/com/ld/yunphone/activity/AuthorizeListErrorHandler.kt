/*
 * Shows the list-load error message on the activity; the error code is ignored.
 */
package com.ld.yunphone.activity

/**
 * 列表加载失败时显示错误信息。
 */
class AuthorizeListErrorHandler(private val activity: AuthorizeManageActivity) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
        // A null message is passed on as an empty string.
        activity.showErrorMessage(errorMsg ?: "")
    }
}
