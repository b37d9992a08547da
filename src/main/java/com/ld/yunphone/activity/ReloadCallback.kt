/*
 * Function object with no arguments that asks the activity to reload.
 */
package com.ld.yunphone.activity

internal class ReloadCallback(private val activity: SelectChangeSystemDeviceActivity) : () -> Unit {
    override fun invoke() {
        activity.reload()
    }
}
