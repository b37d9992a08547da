/*
 * Action that notifies the activity through onNoOperation when invoked.
 */
package com.ld.yunphone.activity

/**
 * 一段时间没有操作
 */
internal class NoOperationAction(private val activity: YunPhoneActivity) : () -> Unit {
    override fun invoke() {
        activity.onNoOperation()
    }
}
