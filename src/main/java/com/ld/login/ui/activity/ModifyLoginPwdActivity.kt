/*
 * Offers two ways to change the login password, by old password or by verification code, each
 * opened through PhoneOperationHelper. It also listens for event 60. When that event's bean has a
 * non-empty phone and password, it logs in with them through both the view model and UserManager.
 * A later login-success event clears the view model state and saves the cached phone.
 */
package com.ld.login.ui.activity

import app.account.UserManager
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.EncodeUtils
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.AlterPasswordBean
import com.ld.lib_common.bean.LoginPhoneBean
import com.ld.login.databinding.LoginActivityModifyLoginPwdBinding
import com.ld.login.viewmodel.LoginViewModel
import event.EventBuilder
import app.route.PhoneOperationHelper
import storage.MmkvStore

class ModifyLoginPwdActivity :
    ViewBindingActivity<LoginViewModel, LoginActivityModifyLoginPwdBinding>(LoginActivityModifyLoginPwdBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        // initListener: BaseActivity.onCreate calls it
    }

    override fun initViewObservable() {
        var disposable =
            EventBuilder.create(60)
                .onEvent {
                    // Payloads that are not an AlterPasswordBean, or that have an empty phone or
                    // password, are ignored, so no login starts without both values.
                    if (it is AlterPasswordBean) {
                        val phone = it.phone
                        val password = it.password
                        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                            viewModel.password = password
                            viewModel.login(LoginPhoneBean(phone, password))
                            viewModel.setLoginType("account_login")
                            UserManager.getInstance().loginByAccount(phone, password)
                        }
                    }
                }.register()
        addSubscription(disposable)

        disposable =
            EventBuilder.create(UserManager.EVENT_LOGIN_SUCCESS)
                .onEvent {
                    viewModel.clearState()
                    // The phone cache is saved Base64-encoded under "key_login_phone_cache". When
                    // phoneCache is null nothing is written, and any earlier stored value remains.
                    if (viewModel.phoneCache != null) {
                        MmkvStore.getInstance()
                            .putString(
                                "key_login_phone_cache",
                                EncodeUtils.base64Encode2String(viewModel.phoneCache!!.toByteArray())
                            )
                    }
                }
                .register()
        addSubscription(disposable)
    }

    override fun initData() {
    }

    override fun initListener() {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.tvUseOldPwd.setOnClickListener { PhoneOperationHelper.toModifyByOldPassword() }
        mBinding.tvUseVerCode.setOnClickListener { PhoneOperationHelper.toModifyByVerifyCode() }
    }
}
