/*
 * Permission interceptor that shows the camera explanation popup before the permission library
 * launches its request.
 */
package com.ld.yunphone.activity

import android.app.Activity
import app.helper.PermissionPopupManager
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.ld.lib_common.bean.PopPermission

/**
 * 相机权限请求拦截器
 */
class CameraPermissionInterceptor : IPermissionInterceptor {
    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        // The popup is shown before the system request so the explanation appears first.
        PermissionPopupManager.getInstance().showExplainPopup(PopPermission.CAMERA)
        // Falls back to the default launch with the same activity, permissions and callback.
        super.launchPermissionRequest(activity, allPermissions, callback)
    }
}
