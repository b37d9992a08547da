/*
 * Starts QQ or WeChat sign-in with LoginManager. On success it opens BindPhoneActivity by class
 * name, passing the account's type, openId and nickname as a PLoginBean, plus two flags set to
 * true.
 */
package com.ld.login.ui.activity

import android.app.Activity
import android.content.Intent
import callback.LoginListener
import com.android.accountmanager.LoginManager
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.PLoginBean
import model.AccountInfo
import model.LoginRequest

/**
 * QQ / WeChat sign-in through com.android.accountmanager. A third-party account is then bound to a
 * phone (BindPhoneActivity), which signs in; a failure shows its message.
 */
internal object ThirdLogin {
    const val QQ = LoginManager.TYPE_QQ
    const val WX = LoginManager.TYPE_WX

    /**
     * type is expected to be QQ or WX as defined above; it is passed through unchecked in the
     * LoginRequest.
     */
    fun start(activity: Activity, type: String) {
        val request = LoginRequest()
        request.loginType = type
        LoginManager.getInstance().startLogin(activity, request, object : LoginListener {
            override fun loginSuccess(account: AccountInfo) {
                val intent = Intent().setClassName(activity, "com.ld.login.ui.activity.BindPhoneActivity")
                intent.putExtra("key_third_login_type", PLoginBean(account.loginType, account.openId, account.nickName))
                intent.putExtra("key_is_launcher_home", true)
                intent.putExtra("key_is_from_login", true)
                activity.startActivity(intent)
            }

            override fun loginFail(msg: String?) {
                // A null or empty failure message shows no toast, so such a failure passes without
                // any feedback.
                if (!msg.isNullOrEmpty()) ToastUtils2.showShort(msg)
            }
        })
    }
}
