/*
 * Stores the received layout visibility response, which may be null, before refreshing, so the
 * refresh sees the new data rather than the old.
 */
package com.ld.xdcloudphone.ui.activity

import com.ld.lib_common.bean.ClientLayoutVisibilityResp

internal class ClientLayoutSuccessHandler(private val activity: HomeActivity) : (ClientLayoutVisibilityResp?) -> Unit {
    override fun invoke(data: ClientLayoutVisibilityResp?) {
        activity.setLayoutVisibility(data)
        activity.refreshLayoutVisibility()
    }
}
