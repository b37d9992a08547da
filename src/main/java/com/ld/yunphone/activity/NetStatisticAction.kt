/*
 * Action that hands a captured network statistics snapshot to the activity's onNetStatistic when
 * invoked.
 */
package com.ld.yunphone.activity

import com.ld.cloudsdk.entity.NetStatistic

/**
 * 网络状态变化
 */
internal class NetStatisticAction(private val activity: YunPhoneActivity, private val netStatistic: NetStatistic) : () -> Unit {
    override fun invoke() {
        activity.onNetStatistic(netStatistic)
    }
}
