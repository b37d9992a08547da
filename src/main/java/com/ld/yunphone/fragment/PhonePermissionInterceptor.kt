/*
 * Permission interceptor for phone-state requests that shows an explanation popup before the
 * permission library launches the system request.
 */
package com.ld.yunphone.fragment

import android.app.Activity
import app.helper.PermissionPopupManager
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.ld.lib_common.bean.PopPermission

//读取手机状态权限拦截
class PhonePermissionInterceptor : IPermissionInterceptor {
    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        PermissionPopupManager.getInstance().showExplainPopup(PopPermission.READ_PHONE_STATE)
        // The default launch still runs, so the request goes ahead with the same permissions and
        // callback after the popup.
        super.launchPermissionRequest(activity, allPermissions, callback)
    }
}
