/*
 * Permission interceptor that shows the record-audio explanation popup, then lets the permission
 * library launch its default request with the same arguments.
 */
package com.ld.yunphone.activity

import android.app.Activity
import app.helper.PermissionPopupManager
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.ld.lib_common.bean.PopPermission

class RecordAudioPermissionInterceptor : IPermissionInterceptor {
    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        callback: OnPermissionCallback?
    ) {
        // The popup is shown before the request so the explanation appears first.
        PermissionPopupManager.getInstance().showExplainPopup(PopPermission.RECORD_AUDIO)
        super.launchPermissionRequest(activity, allPermissions, callback)
    }
}
