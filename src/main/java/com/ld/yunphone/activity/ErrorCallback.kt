package com.ld.yunphone.activity

internal class ErrorCallback(private val activity: SelectChangeSystemDeviceActivity) : (Int?, String?) -> Unit {
    // The error code is ignored; the result is cleared and the message shown.
    override fun invoke(p1: Int?, p2: String?) {
        activity.handleRsp(null)
        // p2 may be null; it goes to handleMessage unchanged.
        activity.handleMessage(p2)
    }
}
