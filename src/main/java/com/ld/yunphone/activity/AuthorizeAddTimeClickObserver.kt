/*
 * Opens the activity's add-time dialog for any event it receives; the event value is never read.
 */
package com.ld.yunphone.activity

class AuthorizeAddTimeClickObserver(private val activity: AuthorizeManageActivity) : (Any) -> Unit {
    override fun invoke(event: Any) {
        activity.openAddTimeDialog()
    }
}
