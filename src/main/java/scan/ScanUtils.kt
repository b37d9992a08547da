/*
 * Opens the phone scanner only after the camera permission is granted, with an explanation popup
 * shown during the system request. A null activity makes scanCode do nothing.
 */
package scan

import android.app.Activity
import app.helper.PermissionPopupManager
import app.route.PhoneOperationHelper
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ld.lib_common.bean.PopPermission
import kotlin.jvm.JvmStatic

object ScanUtils {


    @JvmStatic
    fun scanCode(activity: Activity?) {

        activity?.let {
            XXPermissions.with(it).permission(Permission.CAMERA).interceptor(object :
                IPermissionInterceptor {
                // Shows the camera explanation popup first, then calls the default request so the
                // system dialog still appears.
                override fun launchPermissionRequest(
                    activity: Activity,
                    allPermissions: List<String>,
                    callback: OnPermissionCallback
                ) {
                    PermissionPopupManager.instance.showExplainPopup(PopPermission.CAMERA)
                    super.launchPermissionRequest(activity, allPermissions, callback)
                }
            }).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    // Closes the explanation popup before opening the scanner. allGranted is not
                    // checked because only the camera permission is requested.
                    PermissionPopupManager.instance.dismissExplainPopup()
                    PhoneOperationHelper.openScanner()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // Passes the denied permissions and a fixed message about the missing camera
                    // permission to the settings prompt.
                    PermissionPopupManager.instance.showSettingPermission(
                        permissions,
                        "未取得相机权限，无法使用扫一扫功能"
                    )
                }
            })
        }

    }
}
