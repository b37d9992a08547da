/*
 * Returns a new adapter on each call, so no two callers share one adapter instance.
 */
package com.ld.yunphone.activity

import com.ld.yunphone.adapter.AuthorizeDevicesAdapter

/**
 * 创建授权设备列表的适配器。
 */
object AuthorizeDevicesAdapterFactory : () -> AuthorizeDevicesAdapter {
    override fun invoke(): AuthorizeDevicesAdapter = AuthorizeDevicesAdapter()
}
