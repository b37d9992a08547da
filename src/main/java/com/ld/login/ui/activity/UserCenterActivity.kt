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
import bus.EventSubscriber
import account.AccountManager
import account.AccountStore

@Route(path = "/module_login/user_center")
class UserCenterActivity :
    ViewBindingActivity<LoginViewModel, LoginUserCenterBinding>(LoginUserCenterBinding::inflate),
    DeleteAccountPopup.DeleteAccountCallBack {

    /**
     * Read once when the activity is created; each resume re-reads fields of this same object.
     */
    private val session: Session? = AccountApiImpl.getInstance().curSession

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().toolbar.setNavigationOnClickListener { onBackClick() }
        getBinding().flUserId.setOnClickListener { copyAccount() }
        getBinding().flPhone.setOnClickListener { onAccountClick() }
        getBinding().flChangePwd.setOnClickListener { onPasswordClick() }
        getBinding().tvDeleteAccount.setOnClickListener { onDeleteAccountClick() }
        getBinding().flNickName.setOnClickListener(::onUnbindClick)
        session
            ?.takeIf {
                !SessionUtils.isPhoneBound(it) &&
                    (SessionUtils.isThirdPartyLogin(it) || SessionUtils.isGuestLogin(it))
            }
            ?.also {
                getBinding().apply {
                    flPhone.isVisible = false
                    viewBindPhone.isVisible = false
                    flChangePwd.isVisible = false
                    viewChangePwd.isVisible = false
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation.
        setUserInfo()
    }

    override fun initData() {}
    override fun initViewObservable() {
        // Events with type 60 go to onAlterPasswordResult, which ignores anything but a complete
        // AlterPasswordBean.
        addDisposable(EventSubscriber.of(60).onEvent { onAlterPasswordResult(it) }.subscribe())
        // Any emission, whatever its value, ends loading and logs out.
        getViewModel().getDeleteAccountResult().observe(this) { onLogoutResult() }
    }

    override fun deleteAccount() {
        showLoading("正在注销...")
        getViewModel().deleteAccount()
    }

    private fun copyAccount() {
        val str = getBinding().tvUserId.text.toString()
        if (!TextUtils.isEmpty(str)) {
            ClipboardUtils.copy(this, str)
        }
    }

    private fun setUserInfo() {
        session?.also {
            getBinding().apply {
                // Uses the user name when the nickname is null or empty.
                tvNickName.text = if (TextUtils.isEmpty(it.nickName)) it.userName else it.nickName
                tvUserId.text = it.userName
                tvPhoneNumber.text = if (SessionUtils.isPhoneBound(it)) it.mobile else "未绑定"
            }
        }
    }

    private fun onAccountClick() {
        // A null session counts as unbound and opens the bind screen.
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
            // Auto-dismiss is off, so onBindPhoneConfirm closes the dialog itself.
            setAutoDismiss(false)
            setMessage("提示")
            setContentText("设置密码需要绑定手机号")
            setRightButtonText("立即绑定")
            setLeftButtonText(this@UserCenterActivity.getString(com.ld.login.R.string.common_cancel))
            setRightClickListener { onBindPhoneConfirm(this@apply) }
        }
        dialog.show(supportFragmentManager, getPageTag())
    }

    private fun onUnbindClick(v: View?) {
        LoginRouter.toNicknamePage()
    }

    fun onAlterPasswordResult(result: Any?) {
        // The account is saved only when both phone and password are non-empty.
        if (result is AlterPasswordBean && !TextUtils.isEmpty(result.phone) && !TextUtils.isEmpty(
                result.password
            )
        ) AccountStore.save(result.phone, result.password)
    }

    private fun onBindPhoneConfirm(dialog: SelectDialog) {
        dialog.close()
        LoginRouter.toBindPhone(false)
    }

    private fun onLogoutResult() {
        dismissLoading()
        showToast("注销成功")
        AccountManager.getInstance().logout(this)
    }
}
