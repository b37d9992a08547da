/*
 * Asks for camera permission before scanning. An explanation popup shows while the request runs,
 * is dismissed on grant, and control then passes to PhoneOperationHelper.onCameraGranted. A denial
 * opens a settings prompt saying scanning needs the camera.
 */
package com.ld.yunphone.utils

import android.app.Activity
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ld.lib_common.bean.PopPermission
import app.helper.PermissionPopupManager
import app.route.PhoneOperationHelper

object ScanUtils {
    @JvmStatic
    fun scanCode(activity: Activity?) {
        // A null activity returns at once, so no popup or callback runs.
        if (activity == null) return
        XXPermissions.with(activity)
            .permission("android.permission.CAMERA")
            .interceptor(object : IPermissionInterceptor {
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: MutableList<String>,
                    callback: OnPermissionCallback?
                ) {
                    PermissionPopupManager.getInstance().showExplainPopup(PopPermission.CAMERA)
                    // Calling super after showing the popup still launches the library's own
                    // request alongside the explanation.
                    super.launchPermissionRequest(activity, allPermissions, callback)
                }
            })
            .request(object : OnPermissionCallback {
                // allGranted is not checked, since the camera is the only permission asked for.
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    PermissionPopupManager.getInstance().dismissExplainPopup()
                    PhoneOperationHelper.onCameraGranted()
                }

                // The denied list goes to the settings prompt whether or not doNotAskAgain is set.
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    PermissionPopupManager.getInstance()
                        .showSettingPermission(
                            permissions,
                            "未取得相机权限，无法使用扫一扫功能"
                        )
                }
            })
    }
}
