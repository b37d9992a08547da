/*
 * Opens the activity's add-time dialog whenever it is invoked as a no-argument action.
 */
package com.ld.yunphone.activity

class AuthorizeAddTimeAction(private val activity: AuthorizeManageActivity) : () -> Unit {
    override fun invoke() {
        activity.openAddTimeDialog()
    }
}
