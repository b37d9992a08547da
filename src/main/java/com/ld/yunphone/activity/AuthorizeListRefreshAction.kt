/*
 * Starts a reload of the authorized devices, then ends the refresh layout's pull-to-refresh
 * indicator.
 */
package com.ld.yunphone.activity

/**
 * 列表请求结束后结束下拉刷新。
 */
class AuthorizeListRefreshAction(private val activity: AuthorizeManageActivity) : () -> Unit {
    override fun invoke() {
        activity.loadAuthorizeDevices()
        activity.binding.refresh.finishRefresh()
    }
}
