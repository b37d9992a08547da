/*
 * Opens the activity's filter dialog whenever it is invoked as a no-argument action.
 */
package com.ld.yunphone.activity

class AuthorizeFilterAction(private val activity: AuthorizeManageActivity) : () -> Unit {
    override fun invoke() {
        activity.openFilterDialog()
    }
}
