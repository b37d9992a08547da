package com.ld.login.ui.activity

import android.os.Bundle
import app.account.UserManager
import app.route.RouterPaths
import com.alibaba.android.arouter.launcher.ARouter
import com.app.login.R
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.utils.AccountStatusUtils
import com.ld.lib_common.utils.PhoneNumberUtils
import com.ld.login.databinding.LoginAccountSafetyBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.sdk.account.AccountApiImpl
import router.LoginRouter

/**
 * 账号与安全 (settings -> account safety): the bound phone and the entries of the account's
 * security — change the phone, the sign-in password, the trade (security) password and the trusted
 * sign-in devices.
 */
class LoginAccountSafetyActivity :
    ViewBindingActivity<LoginViewModel, LoginAccountSafetyBinding>(LoginAccountSafetyBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.bindPhoneLayout.setOnClickListener {
            // Without a phone the account binds one; with one it goes through the change-phone steps.
            if (mobile().isNullOrEmpty()) LoginRouter.toBindPhone(false) else LoginRouter.toChangePhone()
        }
        binding.modifyLoginPwdLayout.setOnClickListener { LoginRouter.toChangePassword(mobile(), false) }
        binding.securityPwdLayout.setOnClickListener {
            ARouter.getInstance().build(RouterPaths.YunPhonePaths.securityPwd).navigation(this)
        }
        binding.loginDevicesLayout.setOnClickListener {
            ARouter.getInstance().build(RouterPaths.YunPhonePaths.devicesManage).navigation(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Shown again on return: the phone may have been bound or changed meanwhile.
        val mobile = mobile()
        binding.bindPhoneStatusText.text =
            if (mobile.isNullOrEmpty()) getString(R.string.login_not_bound) else PhoneNumberUtils.maskPhone(mobile)
        // QQ / WeChat bound to the account, as the session's isbindwxqq says (AccountStatusUtils).
        val session = AccountApiImpl.getInstance().curSession
        binding.qqStatusText.setText(if (AccountStatusUtils.isQqBound(session)) R.string.login_bound else R.string.login_not_bound)
        binding.wxStatusText.setText(if (AccountStatusUtils.isWxBound(session)) R.string.login_bound else R.string.login_not_bound)
    }

    private fun mobile(): String? = UserManager.getInstance().getMobile()

    override fun initData() {
    }
}
