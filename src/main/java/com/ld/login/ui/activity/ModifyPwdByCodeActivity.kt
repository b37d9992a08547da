/*
 * initData sets the find-password code type and the session's phone on the view model, and the
 * code request relies on both. submit checks the code and both password fields locally. It then
 * calls findPassword on the account SDK with that phone, and the shared passwordChanged handles
 * the answer.
 */
package com.ld.login.ui.activity

import android.os.Bundle
import com.app.login.R
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.utils.PhoneNumberUtils
import com.ld.login.databinding.LoginActivityModifyPwdByCodeBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.sdk.account.AccountApiImpl
import com.ld.sdk.account.entry.VerifyCodeType
import com.ld.sdk.account.entry.info.AccountInfo

/**
 * Sets a new sign-in password with an SMS code sent to the signed-in phone; on success event 60
 * hands the phone and the new password to ModifyLoginPwdActivity, which signs in again.
 */
class ModifyPwdByCodeActivity :
    ViewBindingActivity<LoginViewModel, LoginActivityModifyPwdByCodeBinding>(LoginActivityModifyPwdByCodeBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.ivEye.setOnClickListener { toggleShown(mBinding.ivEye, mBinding.etNewPassword) }
        mBinding.tvGetCode.setOnClickListener {
            // This loading indicator is dismissed inside the sendCode callback, whatever the
            // outcome.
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
        // The code is only checked for emptiness, while a password of only spaces is rejected. The
        // confirmation must match exactly, spaces included.
        if (password.isBlank()) {
            showToast(R.string.login_please_input_password)
            return
        }
        if (password != mBinding.etConfirmNewPwd.text.toString()) {
            showToast("两次输入的密码不一致")
            return
        }
        // Read once so that the request and the success event carry the same phone.
        val phone = viewModel.phone
        val info = AccountInfo().apply {
            this.phone = phone
            this.code = code
            this.password = password
        }
        showLoading()
        AccountApiImpl.getInstance().findPassword(info) { result, msg -> passwordChanged(result, msg, phone, password) }
    }

    override fun initViewObservable() {
    }

    override fun initData() {
        viewModel.setCodeType(VerifyCodeType.TYPE_FIND_PASSWORD_CODE)
        // With no current session the safe call leaves the phone null, and that null reaches both
        // the view model and maskPhone.
        val mobile = AccountApiImpl.getInstance().getCurSession(applicationContext)?.mobile
        viewModel.setPhone(mobile)
        mBinding.tvPhoneNumber.text = PhoneNumberUtils.maskPhone(mobile)
    }
}
