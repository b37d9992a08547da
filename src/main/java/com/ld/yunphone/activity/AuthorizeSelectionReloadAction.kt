/*
 * Asks the activity to reload the authorized device list each time it is invoked.
 */
package com.ld.yunphone.activity

class AuthorizeSelectionReloadAction(private val activity: AuthorizeManageActivity) : () -> Unit {
    override fun invoke() {
        activity.loadAuthorizeDevices()
    }
}
