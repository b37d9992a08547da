/*
 * Wraps the login and account API calls as suspend functions, using the api() and request helpers
 * inherited from BaseLoginModel. Most calls go through request, but getRemoteConfig and
 * invalidUser catch throwables themselves. Token and user id are read from the UserManager
 * singleton each time a call runs.
 */
package com.ld.login.model

import app.account.UserManager
import com.ld.login.base.BaseLoginModel
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.RemoteConfigBean
import com.ld.lib_common.bean.UpdateRsp
import com.ld.network.entity.ApiResponse

class LoginModel : BaseLoginModel() {

    /**
     * Any throwable gives a default-constructed RemoteConfigBean, so callers get an object rather
     * than an exception.
     */
    suspend fun getRemoteConfig(): RemoteConfigBean? {
        return try {
            api().getRemoteConfig()
        } catch (e: Throwable) {
            RemoteConfigBean()
        }
    }

    /**
     * Passes false to request, where the other calls use its default argument.
     */
    suspend fun checkUpdate(): ApiResponse<UpdateRsp?> = request(false) {
        api().checkUpdate()
    }

    /**
     * Always returns null and discards the API result. A failure is shown only as a long toast of
     * the exception message.
     */
    suspend fun invalidUser(): Any? {
        try {
            api().invalidUser(UserManager.getInstance().getUserId(), UserManager.getInstance().getToken())
        } catch (e: Throwable) {
            ToastUtils2.showLong(e.message)
        }
        return null
    }

    suspend fun sendCode(phone: String?, type: Int) = request { api().sendCode(phone, type) }

    suspend fun verifyCode(phone: String?, code: String?, type: Int) = request { api().verifyCode(phone, code, type) }

    suspend fun register(phone: String?, code: String?, password: String?) = request { api().register(phone, code, password) }

    suspend fun resetPassword(phone: String?, code: String?, password: String?) =
        request { api().resetPassword(phone, code, password) }

    suspend fun bindPhone(phone: String?, code: String?) =
        request { api().bindPhone(UserManager.getInstance().getToken(), phone, code) }

    suspend fun updateNickName(nickName: String?) =
        request { api().updateNickName(UserManager.getInstance().getToken(), nickName) }
}
