/*
 * Follows the same flow as the phone-state interceptor, but explains the storage-read permission
 * before the library issues the system request.
 */
package com.ld.yunphone.fragment

import android.app.Activity
import app.helper.PermissionPopupManager
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.ld.lib_common.bean.PopPermission

//读取存储空间权限拦截
class StoragePermissionInterceptor : IPermissionInterceptor {
    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        PermissionPopupManager.getInstance().showExplainPopup(PopPermission.READ_EXTERNAL_STORAGE)
        // Delegating to the default keeps the library's normal request and callback handling.
        super.launchPermissionRequest(activity, allPermissions, callback)
    }
}
