/*
 * Refreshes the selection count and then the authorize buttons for any event; the event value is
 * never read.
 */
package com.ld.yunphone.activity

class AuthorizeSelectionObserver(private val activity: AuthorizeManageActivity) : (Any) -> Unit {
    override fun invoke(event: Any) {
        activity.refreshSelectionCount()
        activity.refreshAuthorizeButtons()
    }
}
