/*
 * Backs a screen for setting a security password: it requests an SMS code for the session's phone,
 * checks the entered code and passwords locally, then submits them through the model, and
 * separately reports whether one is already set. Each request runs in viewModelScope and posts its
 * outcome to one of the three LiveData fields the UI observes.
 */
package com.ld.yunphone.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.architecture.utils.AppContext
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_base.utils.ToastUtils2
import com.ld.network.observer.StateLiveData
import com.ld.sdk.account.AccountApiImpl
import com.ld.yunphone.R
import com.ld.yunphone.model.SecurityPwdModel
import kotlinx.coroutines.launch

class SecurityPwdViewModel : BaseViewModel<SecurityPwdModel>() {

    //获取当前登录用户的手机号
    val phone = AccountApiImpl.getInstance().getCurSession(AppContext.get())?.mobile

    /**
     * 检查是否有设置过交易密码
     */
    val hasTradePwdLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 设置安全密码
     */
    val setSecurityPwdLiveData: StateLiveData<Any> = StateLiveData()


    /**
     * 发送验证码
     */
    val sendCodeLiveData: StateLiveData<Any> = StateLiveData()

    fun sendCode() {
        viewModelScope.launch {
            sendCodeLiveData.setPendingValue(mModel?.sendCode(phone, 4))
        }
    }

    fun setSecurityPwd(
        securityPassword: String?,
        verifySecurityPassword: String?,
        code: String?,
        listener: () -> Unit,
    ) {
        // Checks run in this order and return at the first failure, so at most one toast shows and
        // nothing is sent.
        if (code.isNullOrEmpty()) {
            ToastUtils2.showShort("未填写短信验证码")
            return
        }
        if (securityPassword.isNullOrEmpty()) {
            ToastUtils2.showShort("未填写安全密码")
            return
        }
        if (TextUtils.isEmpty(verifySecurityPassword)) {
            ToastUtils2.showShort("未填写再次确认的安全密码")
            return
        }
        if (securityPassword != verifySecurityPassword) {
            ToastUtils2.showShort("两次填写的安全密码不一致")
            return
        }
        // Both entries are equal and non-empty here, so only one needs the length check: "12345"
        // is rejected, "123456" passes.
        if (securityPassword.length < 6) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_security_wrong_format))
            return
        }
        viewModelScope.launch {
            setSecurityPwdLiveData.setPendingValue(
                mModel?.setSecurityPwd(
                    mutableMapOf<String, String>().apply {
                        put("uid", UserManager.getInstance().getUserId().toString())
                        put("token", UserManager.getInstance().getToken().toString())
                        put("pwd2nd", securityPassword)
                        put("smsCode", code)
                    }
                )
            )
        }
    }


    /**
     * 是否有设置过交易密码
     */
    fun getGlobalData() {
        viewModelScope.launch {
            val data = mModel?.getGlobalData()
            // Only hasPwd2nd == 1 posts true; a null response, 0 or any other value posts false.
            hasTradePwdLiveData.value = (data?.data?.hasPwd2nd == 1)
        }
    }
}
