/*
 * Opens a QQ deep link asking to join the group named by key, and shows a toast when no installed
 * app can handle it.
 */
package com.ld.lib_common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ld.lib_base.utils.ToastUtils2

object ContactUtils {
    fun joinQQGroup(activity: Activity?, key: String) {
        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D${key}")
        try {
            // A null activity returns silently, without the toast.
            activity ?: return
            activity.startActivity(intent)
        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            ToastUtils2.showShort("未安装手Q或安装的版本不支持")
        }
    }
}
