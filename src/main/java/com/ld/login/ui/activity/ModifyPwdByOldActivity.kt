package com.ld.login.ui.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
        mBinding.ivEye.setOnClickListener {
            // Tag "1" means the new password is shown.
            val shown = mBinding.ivEye.tag == "1"
            mBinding.ivEye.tag = if (shown) "0" else "1"
            mBinding.ivEye.setImageDrawable(
                ContextCompat.getDrawable(this, if (shown) R.mipmap.common_ic_login_eye else R.mipmap.common_ic_login_eye_open)
            )
            mBinding.etNewPassword.transformationMethod =
                if (shown) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        }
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
            dismissLoading()
            if (code == ResultCode.Result_Success) {
                EventBuilder.getInstance().post(
                    60,
                    AlterPasswordBean(AccountApiImpl.getInstance().curSession?.mobile, password)
                )
                showToast("密码修改成功")
                finish()
            } else {
                showToast(msg)
            }
        }
    }

    override fun initViewObservable() {
    }

    override fun initData() {
    }
}
