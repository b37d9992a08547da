/*
 * Intercepts the camera permission request so the camera explanation popup is asked for first,
 * then passes control to the interface's default request launch.
 */
package com.ld.yunphone.sync

import android.app.Activity
import app.helper.PermissionPopupManager
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.ld.lib_common.bean.PopPermission

//CameraPermissionInterceptor.kt
class CameraPermissionInterceptor : IPermissionInterceptor {

    // Shows the camera permission explanation before the system request
    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        PermissionPopupManager.getInstance().showExplainPopup(PopPermission.CAMERA)
        // The default request is launched right after the popup is asked for, within the same
        // call.
        super.launchPermissionRequest(activity, allPermissions, callback)
    }
}
