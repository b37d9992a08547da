/*
 * Shows the selection error message on the activity, using an empty string when it is null.
 */
package com.ld.yunphone.activity

class AuthorizeSelectionErrorHandler(private val activity: AuthorizeManageActivity) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, errorMsg: String?) {
        activity.showErrorMessage(errorMsg ?: "")
    }
}
