/*
 * Failure callback for the sync-status refresh: it clears the activity's requesting flag, then
 * logs the code and message under the page tag.
 */
package com.ld.yunphone.activity

import com.ld.lib_base.utils.LogUtils

/** 同步设备状态刷新失败回调：结束请求状态并记录错误。 */
private class SyncStatusRefreshFailureHandler(
    private val activity: SyncOperationActivity,
) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        activity.isSyncStatusRequesting = false
        LogUtils.warn(activity.getPageTag(), "刷新同步设备状态失败，code: $code，message: $message")
    }
}
