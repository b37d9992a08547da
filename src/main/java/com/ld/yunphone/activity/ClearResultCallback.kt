/*
 * Function object that clears the activity's result by passing null to handleRsp.
 */
package com.ld.yunphone.activity

internal class ClearResultCallback(private val activity: SelectChangeSystemDeviceActivity) : () -> Unit {
    override fun invoke() {
        activity.handleRsp(null)
    }
}
