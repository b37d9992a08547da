package com.ld.login.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.LoginPhoneBean
import com.ld.lib_common.bean.PLoginBean
import com.ld.lib_common.bean.ThirdLoginListenerBean
import com.ld.lib_common.bean.UpdateRsp
import com.ld.login.model.LoginModel
import com.ld.network.entity.ApiResponse
import com.ld.network.entity.ApiSuccessResponse
import com.ld.network.entity.ApiEmptyResponse
import com.ld.network.observer.StateLiveData
import com.ld.sdk.account.AccountApiImpl
import com.ld.sdk.account.entry.VerifyCodeType
import event.EventBuilder
import handler.LoginHandler
import kotlinx.coroutines.launch

/**
 * The account screens' model: sign-in, SMS codes, register / find password, bind phone, nickname,
 * update check and account deletion. The session itself is kept by UserManager.
 */
class LoginViewModel : BaseViewModel<LoginModel>() {

    /** Phone of the bind / change / find-password screens (also set through setPhone). */
    var phone: String? = null
        @JvmName("assignPhone") set

    /** Phone handed to the register / find-password screen. */
    var phoneNumber: String?
        get() = phone
        set(value) {
            phone = value
        }

    var code: String? = null
    var password: String? = null
    var verifyCode: String? = null

    /** Phone of the last sign-in, kept so the screen can prefill it next time. */
    var phoneCache: String? = null
        private set

    /** True in the register flow, false when finding a password. */
    var isRegister: Boolean = true

    var verifyCodeType: VerifyCodeType = VerifyCodeType.TYPE_USER_GET_PHONE_LOGIN_VERIFY_SMS
        @JvmName("assignVerifyCodeType") set

    var loginType: String? = null
        private set
    var loginBean: PLoginBean? = null
        private set

    /** Result of a sign-in: ok and, on failure, the server's message. */
    val loginResult = MutableLiveData<Pair<Boolean, String?>>()
    private val updateLiveData = StateLiveData<UpdateRsp?>()
    private val deleteAccountResult = MutableLiveData<Any?>()

    fun setPhone(value: String?) {
        phone = value
    }

    fun setVerifyCodeType(type: VerifyCodeType) {
        verifyCodeType = type
    }

    fun setCodeType(type: VerifyCodeType) {
        verifyCodeType = type
    }

    /** Bind-phone screen: the code sent is of the bind type. */
    fun loadBindPhoneCode(type: VerifyCodeType) {
        verifyCodeType = type
    }

    fun setLoginType(type: String?) {
        loginType = type
    }

    fun setLoginBean(bean: PLoginBean?) {
        loginBean = bean
    }

    /** Signs in with phone and password through UserManager; the outcome goes to [loginResult]. */
    fun login(bean: LoginPhoneBean) {
        phoneCache = bean.phone
        if (TextUtils.isEmpty(bean.phone) || TextUtils.isEmpty(bean.password)) {
            loginResult.value = false to "请输入手机号和密码"
            return
        }
        UserManager.getInstance().loginByAccount(bean.phone, bean.password) { ok, msg ->
            loginResult.postValue(ok to msg)
        }
    }

    /** Signs in with phone and SMS code. */
    fun loginByCode(phone: String?, code: String?) {
        phoneCache = phone
        UserManager.getInstance().loginByPhoneCode(phone, code) { ok, msg ->
            loginResult.postValue(ok to msg)
        }
    }

    fun clearState() {
        phone = null
        code = null
        password = null
        verifyCode = null
    }

    fun sendCode(callback: (Boolean) -> Unit) = send(phone, callback)

    fun sendVerifyCode(callback: (Boolean) -> Unit) = send(phone, callback)

    fun sendVerificationCode(callback: (Boolean) -> Unit) = send(phone, callback)

    private fun send(target: String?, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            callback(mModel.sendCode(target, verifyCodeType.type).isOk())
        }
    }

    /** Checks the SMS code sent to [phone] (change-phone step one). */
    fun verifyCode(input: String?, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            callback(mModel.verifyCode(phone, input, verifyCodeType.type).isOk())
        }
    }

    /** Register (isRegister) or reset the password, with [verifyCode] and [password]. */
    fun submit(callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val response = if (isRegister) {
                mModel.register(phone, verifyCode, password)
            } else {
                mModel.resetPassword(phone, verifyCode, password)
            }
            val ok = response.isOk()
            // A new account is signed in at once, and the register screen goes home once it is (the main
            // screen then asks for the new user's data).
            if (ok && isRegister) UserManager.getInstance().loginByAccount(phone, password) { _, _ -> callback(ok) } else callback(ok)
        }
    }

    fun bindPhone(isFromLogin: Boolean, callback: (Boolean, String?) -> Unit) {
        // A QQ / WeChat identity handed from the sign-in signs in with the phone it binds; the outcome is event 73.
        loginBean?.let { bean ->
            UserManager.getInstance().loginByThird(bean.loginType, bean.openId, phone, code) { ok, msg ->
                EventBuilder.getInstance().post(73, ThirdLoginListenerBean(ok, if (ok) null else msg))
                callback(ok, msg)
            }
            return
        }
        viewModelScope.launch {
            val response = mModel.bindPhone(phone, code)
            callback(response.isOk(), response.message())
        }
    }

    fun updateNickName(nickName: String?, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val ok = mModel.updateNickName(nickName).isOk()
            if (ok) {
                // The session UserManager keeps and the account SDK's session object (the user centre holds it) both
                // take the new name, so the mine tab and the user centre show it at once.
                UserManager.getInstance().setNickName(nickName)
                AccountApiImpl.getInstance().curSession?.nickName = nickName
            }
            callback(ok)
        }
    }

    fun checkUpdate() {
        viewModelScope.launch {
            updateLiveData.value = mModel.checkUpdate()
        }
    }

    fun updateState(): StateLiveData<UpdateRsp?> = updateLiveData

    fun deleteAccount() {
        viewModelScope.launch {
            deleteAccountResult.postValue(mModel.invalidUser())
        }
    }

    fun getDeleteAccountResult(): MutableLiveData<Any?> = deleteAccountResult

    private fun ApiResponse<*>.isOk() = this is ApiSuccessResponse<*> || this is ApiEmptyResponse<*>

    private fun ApiResponse<*>.message(): String? = msg

    companion object {
        /** The SDK's request result for a login handler. */
        @JvmStatic
        fun handleRequestResult(handler: LoginHandler?, success: Boolean, message: String?) {
            handler?.onResult(success, message)
        }
    }
}
