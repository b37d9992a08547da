/*
 * Forwards an update check result, even a null one, to the view model's update handling with the
 * fragment manager, unless the global isCheckUpdate flag is already set.
 */
package com.ld.xdcloudphone.ui.activity

import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.UpdateRsp

internal class UpdateCheckHandler(private val activity: HomeActivity) : (UpdateRsp?) -> Unit {
    override fun invoke(update: UpdateRsp?) {
        if (!BaseApplication.isCheckUpdate) {
            activity.viewModel.update(activity.supportFragmentManager, update)
        }
    }
}
