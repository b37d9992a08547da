/*
 * Refreshes the selection count first and then the authorize buttons each time it is invoked.
 */
package com.ld.yunphone.activity

class AuthorizeSelectionAction(private val activity: AuthorizeManageActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshSelectionCount()
        activity.refreshAuthorizeButtons()
    }
}
