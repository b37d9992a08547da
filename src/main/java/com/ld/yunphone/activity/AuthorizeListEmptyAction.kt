/*
 * Puts the screen into its empty state in a fixed order: the adapter data is cleared, an empty
 * view is set, the search box is hidden, and the empty state is refreshed last.
 */
package com.ld.yunphone.activity

import android.view.View

/**
 * 列表为空：清空列表，显示空视图并隐藏输入框。
 */
class AuthorizeListEmptyAction(private val activity: AuthorizeManageActivity) : () -> Unit {
    override fun invoke() {
        activity.authorizeDevicesAdapter.setList(null)
        // The empty view pairs the common empty-device icon with the no-authorized-device text.
        activity.authorizeDevicesAdapter.setEmptyView(
            activity.createEmptyView(
                com.ld.lib_common.R.mipmap.common_ic_empty_device,
                activity.getString(com.ld.yunphone.R.string.yun_phone_no_authorize_device)
            )
        )
        activity.binding.etSearch.visibility = View.GONE
        // Called only after the list and search box have changed, so it runs against the updated
        // state.
        activity.refreshEmptyState()
    }
}
