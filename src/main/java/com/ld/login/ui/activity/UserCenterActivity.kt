/*
 * Shows the current account's nickname, user ID and phone state, and routes row taps to the copy,
 * phone, password, nickname and account-deletion flows. Every handler reuses one session object,
 * read when the activity instance is built, and onResume renders it again. Deletion runs from the
 * popup callback to deleteAccount, which shows loading and asks the view model. The observed
 * result then dismisses loading and logs out. A password-change event stores the new phone and
 * password pair.
 */
package com.ld.login.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.AlterPasswordBean
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.login.databinding.LoginUserCenterBinding
import com.ld.login.ui.popup.DeleteAccountPopup
import com.ld.login.viewmodel.LoginViewModel
import com.ld.sdk.account.AccountApiImpl
import com.ld.sdk.account.entry.info.Session
import utils.SessionUtils
import utils.ClipboardUtils
import router.LoginRouter
import event.EventBuilder as EventSubscriber
import app.account.UserManager as AccountManager
import account.AccountStore

@Route(path = "/module_login/user_center")
class UserCenterActivity :
    ViewBindingActivity<LoginViewModel, LoginUserCenterBinding>(LoginUserCenterBinding::inflate),
    DeleteAccountPopup.DeleteAccountCallBack {

    /**
     * When this is null, no user info is rendered, and phone or password taps fall through to the
     * bind-phone paths.
     */
    private val session: Session? = AccountApiImpl.getInstance().curSession

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { onBackClick() }
        binding.flUserId.setOnClickListener { copyAccount() }
        binding.flPhone.setOnClickListener { onAccountClick() }
        binding.flChangePwd.setOnClickListener { onPasswordClick() }
        binding.tvDeleteAccount.setOnClickListener { onDeleteAccountClick() }
        binding.flNickName.setOnClickListener(::onUnbindClick)
        // Third-party or guest accounts with no bound phone lose the phone and change-password
        // rows and their companion views. A phone-bound account of any login type keeps them.
        session
            ?.takeIf {
                !SessionUtils.isPhoneBound(it) &&
                    (SessionUtils.isThirdPartyLogin(it) || SessionUtils.isGuestLogin(it))
            }
            ?.also {
                binding.apply {
                    flPhone.isVisible = false
                    viewBindPhone.isVisible = false
                    flChangePwd.isVisible = false
                    viewChangePwd.isVisible = false
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Rendering here instead of in initView refreshes the rows each time the page comes back
        // to the foreground.
        setUserInfo()
    }

    override fun initData() {}
    override fun initViewObservable() {
        // Results of event 60 go to onAlterPasswordResult, which ignores anything that is not an
        // AlterPasswordBean.
        addDisposable(EventSubscriber.of(60).onEvent { onAlterPasswordResult(it) }.subscribe())
        // Any emitted deletion result is treated as success, because its value is never inspected.
        viewModel.getDeleteAccountResult().observe(this) { onLogoutResult() }
    }

    /**
     * Invoked through DeleteAccountCallBack, and the loading indicator stays up until
     * onLogoutResult dismisses it.
     */
    override fun deleteAccount() {
        showLoading("正在注销...")
        viewModel.deleteAccount()
    }

    private fun copyAccount() {
        val userId = binding.tvUserId.text.toString()
        // When the ID text is empty, nothing is copied.
        if (!TextUtils.isEmpty(userId)) {
            ClipboardUtils.copy(this, userId)
        }
    }

    private fun setUserInfo() {
        session?.also {
            binding.apply {
                // TextUtils.isEmpty treats null as empty, so a missing or empty nickname falls
                // back to the user name.
                tvNickName.text = if (TextUtils.isEmpty(it.nickName)) it.userName else it.nickName
                tvUserId.text = it.userName
                // A placeholder label is shown when no phone is bound.
                tvPhoneNumber.text = if (SessionUtils.isPhoneBound(it)) it.mobile else "未绑定"
            }
        }
    }

    private fun onAccountClick() {
        // A null session compares unequal to true, so it routes to binding rather than changing
        // the phone.
        if (session?.let { SessionUtils.isPhoneBound(it) } == true) {
            LoginRouter.toChangePhone()
        } else {
            LoginRouter.toBindPhone(false)
        }
    }

    private fun onDeleteAccountClick() {
        DeleteAccountPopup(this, this).showPopupWindow()
    }

    private fun onBackClick() {
        finish()
    }

    private fun onPasswordClick() {
        // A phone-bound session opens the password change with its mobile. A null session, or one
        // with no bound phone, falls through the elvis to the bind dialog.
        session
            ?.takeIf { SessionUtils.isPhoneBound(it) }
            ?.also {
                LoginRouter.toChangePassword(it.mobile, false)
            } ?: run {
            showBindPhoneNumberDialog()
        }
    }

    private fun showBindPhoneNumberDialog() {
        val dialog = SelectDialog(true, true).apply {
            // Because auto-dismiss is off, onBindPhoneConfirm must dismiss the dialog itself
            // before routing.
            setAutoDismiss(false)
            setTitle("提示")
            setMessage("设置密码需要绑定手机号")
            setConfirmText("立即绑定")
            setCancelText(this@UserCenterActivity.getString(com.ld.login.R.string.common_cancel))
            setConfirmListener { onBindPhoneConfirm(this@apply) }
        }
        dialog.show(supportFragmentManager, getPageTag())
    }

    private fun onUnbindClick(v: View?) {
        LoginRouter.toNicknamePage()
    }

    fun onAlterPasswordResult(result: Any?) {
        // Credentials are saved only when both phone and password are non-empty.
        if (result is AlterPasswordBean && !TextUtils.isEmpty(result.phone) && !TextUtils.isEmpty(
                result.password
            )
        ) AccountStore.save(result.phone, result.password)
    }

    private fun onBindPhoneConfirm(dialog: SelectDialog) {
        dialog.dismissDialog()
        LoginRouter.toBindPhone(false)
    }

    private fun onLogoutResult() {
        dismissLoading()
        showToast("注销成功")
        // Logout runs only after loading is dismissed and the toast is shown.
        AccountManager.getInstance().logoutWithActivity(this)
    }
}
