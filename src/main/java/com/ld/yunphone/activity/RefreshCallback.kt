/*
 * Zero-argument callback that makes the owning WebViewActivity refresh its page.
 */
package com.ld.yunphone.activity

import kotlin.jvm.internal.Lambda

// 刷新页面
internal class RefreshCallback(
    private val activity: WebViewActivity
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        activity.refreshPage()
    }
}
