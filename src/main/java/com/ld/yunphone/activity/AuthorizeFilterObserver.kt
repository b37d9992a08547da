/*
 * Opens the activity's filter dialog for any event it receives; the event value is never read.
 */
package com.ld.yunphone.activity

class AuthorizeFilterObserver(private val activity: AuthorizeManageActivity) : (Any) -> Unit {
    override fun invoke(event: Any) {
        activity.openFilterDialog()
    }
}
