/*
 * Shows the add request's error message on the activity, using an empty string when the message is
 * null; the error code is ignored.
 */
package com.ld.yunphone.activity

class AuthorizeAddErrorHandler(private val activity: AuthorizeManageActivity) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
        activity.showErrorMessage(errorMsg ?: "")
    }
}
