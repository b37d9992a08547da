package com.ld.login.ui.activity

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import com.app.login.R
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.AlterPasswordBean
import com.ld.lib_common.utils.PhoneNumberUtils
import com.ld.login.databinding.LoginActivityModifyPwdByCodeBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.sdk.account.AccountApiImpl
import com.ld.sdk.account.ResultCode
import com.ld.sdk.account.entry.VerifyCodeType
import com.ld.sdk.account.entry.info.AccountInfo
import event.EventBuilder

/**
 * Sets a new sign-in password with an SMS code sent to the signed-in phone; on success event 60
 * hands the phone and the new password to ModifyLoginPwdActivity, which signs in again.
 */
class ModifyPwdByCodeActivity :
    ViewBindingActivity<LoginViewModel, LoginActivityModifyPwdByCodeBinding>(LoginActivityModifyPwdByCodeBinding::inflate) {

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
        mBinding.tvGetCode.setOnClickListener {
            showLoading()
            viewModel.sendCode { success ->
                dismissLoading()
                // The countdown starts only after a successful send, so a failed one can be retried.
                if (success) mBinding.tvGetCode.startCountDown()
            }
        }
        mBinding.tvConfirm.setOnClickListener { submit() }
    }

    private fun submit() {
        val code = mBinding.etVerificationCode.text.toString()
        val password = mBinding.etNewPassword.text.toString()
        if (code.isEmpty()) {
            showToast(R.string.login_please_input_code)
            return
        }
        if (password.isBlank()) {
            showToast(R.string.login_please_input_password)
            return
        }
        if (password != mBinding.etConfirmNewPwd.text.toString()) {
            showToast("两次输入的密码不一致")
            return
        }
        val phone = viewModel.phone
        val info = AccountInfo().apply {
            this.phone = phone
            this.code = code
            this.password = password
        }
        showLoading()
        AccountApiImpl.getInstance().findPassword(info) { result, msg ->
            dismissLoading()
            if (result == ResultCode.Result_Success) {
                EventBuilder.getInstance().post(60, AlterPasswordBean(phone, password))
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
        viewModel.setCodeType(VerifyCodeType.TYPE_FIND_PASSWORD_CODE)
        val mobile = AccountApiImpl.getInstance().getCurSession(applicationContext)?.mobile
        viewModel.setPhone(mobile)
        mBinding.tvPhoneNumber.text = PhoneNumberUtils.maskPhone(mobile)
    }
}
