/*
 * Handles a successfully loaded device list: the adapter receives the list first, the search box
 * is then made visible, and the current search text is applied last.
 */
package com.ld.yunphone.activity

import android.view.View
import com.ld.lib_common.bean.AuthorizeDetailsRsp

/**
 * 列表加载成功：填充列表，显示输入框，并按当前输入内容筛选。
 */
class AuthorizePhoneRspListObserver(private val activity: AuthorizeManageActivity) : (List<AuthorizeDetailsRsp>) -> Unit {
    override fun invoke(authorizePhoneRsp: List<AuthorizeDetailsRsp>) {
        activity.authorizeDevicesAdapter.setList(authorizePhoneRsp)
        activity.binding.etSearch.visibility = View.VISIBLE
        // Runs after setList so that text already typed in the search box is applied to the new
        // list rather than the old one.
        activity.filterDevices(activity.binding.etSearch.text.toString())
    }
}
