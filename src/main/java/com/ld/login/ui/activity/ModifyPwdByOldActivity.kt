package com.ld.login.ui.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.app.login.R
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.AlterPasswordBean
import com.ld.login.databinding.LoginActivityModifyPwdByOldBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.sdk.account.AccountApiImpl
import com.ld.sdk.account.ResultCode
import com.ld.sdk.account.entry.info.AccountInfo
import event.EventBuilder

/**
 * Changes the sign-in password with the old one; on success event 60 hands the phone and the new
 * password to ModifyLoginPwdActivity, which signs in again.
 */
class ModifyPwdByOldActivity :
    ViewBindingActivity<LoginViewModel, LoginActivityModifyPwdByOldBinding>(LoginActivityModifyPwdByOldBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.ivEye.setOnClickListener { toggleShown(mBinding.ivEye, mBinding.etNewPassword) }
        mBinding.tvConfirm.setOnClickListener { submit() }
    }

    private fun submit() {
        val oldPassword = mBinding.etOldPassword.text.toString()
        val password = mBinding.etNewPassword.text.toString()
        if (oldPassword.isEmpty() || password.isBlank()) {
            showToast(R.string.login_please_input_password)
            return
        }
        if (password != mBinding.etConfirmNewPwd.text.toString()) {
            showToast("两次输入的密码不一致")
            return
        }
        val info = AccountInfo().apply {
            this.oldPassword = oldPassword
            this.password = password
        }
        showLoading()
        AccountApiImpl.getInstance().modifyPwdByOldPwd(info) { code, msg ->
            passwordChanged(code, msg, AccountApiImpl.getInstance().curSession?.mobile, password)
        }
    }

    override fun initViewObservable() {
    }

    override fun initData() {
    }
}

/** Tag "1" means the password in [field] is shown; a tap on [eye] shows or hides it. */
internal fun toggleShown(eye: ImageView, field: EditText) {
    val shown = eye.tag == "1"
    eye.tag = if (shown) "0" else "1"
    eye.setImageDrawable(
        ContextCompat.getDrawable(eye.context, if (shown) R.mipmap.common_ic_login_eye else R.mipmap.common_ic_login_eye_open)
    )
    field.transformationMethod =
        if (shown) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
}

/** The account SDK's answer to a password change: on success event 60 hands [phone] and [password] on and the page closes. */
internal fun ViewBindingActivity<*, *>.passwordChanged(code: Int, msg: String?, phone: String?, password: String) {
    dismissLoading()
    if (code == ResultCode.Result_Success) {
        EventBuilder.getInstance().post(60, AlterPasswordBean(phone, password))
        showToast("密码修改成功")
        finish()
    } else {
        showToast(msg)
    }
}
