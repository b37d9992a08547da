/*
 * Runs the sign-in screen. byCode switches between the password form and the SMS-code form, and
 * input is checked locally before it reaches LoginViewModel. The view model's loginResult decides
 * between opening the home activity and showing a toast. The phone is remembered in MMKV only
 * after a success, read from viewModel.phoneCache, so that cache must be non-null whenever success
 * is posted.
 */
package com.ld.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.RegexUtils
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_base.utils.AgreementUrls
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.LoginPhoneBean
import com.app.login.R
import com.ld.login.databinding.LoginActivityLoginBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.xdcloudphone.ui.activity.SplashActivity
import storage.MmkvStore

/**
 * Sign-in by phone and password, or phone and SMS code; QQ and WeChat through
 * com.android.accountmanager. A successful sign-in opens the main screen.
 */
class LoginActivity : ViewBindingActivity<LoginViewModel, LoginActivityLoginBinding>(LoginActivityLoginBinding::inflate) {

    /** True while signing in with an SMS code instead of the password. */
    private var byCode = false

    override fun initView(bundle: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // Decodes the base64 form written after a successful sign-in; both sides use Kotlin's
        // default UTF-8 for the bytes.
        MmkvStore.getInstance().getStringOrDefault(KEY_LAST_PHONE, "")?.let { mBinding.etPhone.setText(String(EncodeUtils.base64Decode(it))) }
        mBinding.tvLogin.setOnClickListener { onLoginClick() }
        mBinding.tvChangeLoginType.setOnClickListener { showLoginType(!byCode) }
        mBinding.ivEye.setOnClickListener { togglePassword() }
        mBinding.tvGetVerification.setOnClickListener { onGetCodeClick() }
        mBinding.tvForgetPwd.setOnClickListener { openPasswordScreen(false) }
        mBinding.tvRegisterNewUser.setOnClickListener { openPasswordScreen(true) }
        mBinding.tvUserAgreement.setOnClickListener { openWeb(AgreementUrls.getAgreement(), R.string.login_web_user_agreement) }
        mBinding.tvPhonePrivacy.setOnClickListener { openWeb(AgreementUrls.getPrivacy(), R.string.login_web_privacy) }
        mBinding.ivLoginQq.setOnClickListener { ThirdLogin.start(this, ThirdLogin.QQ) }
        mBinding.ivLoginWx.setOnClickListener { ThirdLogin.start(this, ThirdLogin.WX) }
        // Starts in password mode; this also sets the toggle label, so the layout's initial
        // visibilities do not matter.
        showLoginType(false)
    }

    override fun initViewObservable() {
        // The loading shown by onLoginClick is dismissed for both outcomes; on failure, a null
        // message falls back to the generic failure string.
        viewModel.loginResult.observe(this) { (ok, msg) ->
            dismissLoading()
            if (ok) {
                // !! throws if the view model has no cached phone at this point. Storing only on
                // success means a failed attempt never replaces the remembered phone.
                MmkvStore.getInstance().putString(KEY_LAST_PHONE, EncodeUtils.base64Encode2String(viewModel.phoneCache!!.toByteArray()))
                // The main screen is started by class name. CLEAR_TOP with SINGLE_TOP reuses an
                // existing instance in the task and drops the activities above it; then this
                // screen finishes.
                startActivity(Intent().setClassName(this, SplashActivity.HOME_ACTIVITY)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                finish()
            } else {
                ToastUtils2.showShort(msg ?: getString(R.string.login_failed))
            }
        }
    }

    override fun initData() {
    }

    private fun showLoginType(code: Boolean) {
        // byCode is assigned only here, so the login branch always matches the form that is
        // visible.
        byCode = code
        mBinding.llPwd.visibility = if (code) View.GONE else View.VISIBLE
        mBinding.llVerification.visibility = if (code) View.VISIBLE else View.GONE
        mBinding.tvChangeLoginType.setText(if (code) R.string.login_by_password else R.string.login_by_code)
    }

    private fun togglePassword() {
        // The current transformation method is the state: HideReturns means the password is
        // visible, and the eye's selected flag is set to the new visibility.
        val shown = mBinding.etPwd.transformationMethod is HideReturnsTransformationMethod
        mBinding.etPwd.transformationMethod =
            if (shown) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        mBinding.ivEye.isSelected = !shown
    }

    /** Phone checked as the other account screens check it; null when it is not valid. */
    private fun checkedPhone(): String? {
        val phone = mBinding.etPhone.text.toString().trim()
        // Example: a 10-digit entry gets the eleven-digit toast, and an 11-character entry
        // rejected by isMobileSimple gets the format toast. Both toast paths fall through to
        // return null.
        when {
            phone.length < 11 -> ToastUtils2.showShort(getString(R.string.login_please_input_eleven_phone))
            !RegexUtils.isMobileSimple(phone) -> ToastUtils2.showShort(getString(R.string.login_please_input_correct_phone_number))
            else -> return phone
        }
        return null
    }

    private fun onLoginClick() {
        val phone = checkedPhone() ?: return
        // The agreement is checked after the phone, so an invalid phone is reported first.
        if (!mBinding.cbCheck.isChecked) {
            ToastUtils2.showShort(getString(R.string.login_please_agree_agreement))
            return
        }
        // Only the visible form's field is read. The SMS code is trimmed but the password is not,
        // so spaces in a password are kept.
        if (byCode) {
            val code = mBinding.etVerification.text.toString().trim()
            if (TextUtils.isEmpty(code)) {
                ToastUtils2.showShort(getString(R.string.login_please_input_code))
                return
            }
            showLoading()
            viewModel.loginByCode(phone, code)
        } else {
            val password = mBinding.etPwd.text.toString()
            if (TextUtils.isEmpty(password)) {
                ToastUtils2.showShort(getString(R.string.login_please_input_password))
                return
            }
            showLoading()
            viewModel.password = password
            viewModel.setLoginType("account_login")
            viewModel.login(LoginPhoneBean(phone, password))
        }
    }

    private fun onGetCodeClick() {
        val phone = checkedPhone() ?: return
        // sendCode takes no phone argument, so the phone is stored on the view model first; the
        // countdown starts only when the callback reports success.
        viewModel.setPhone(phone)
        viewModel.sendCode { ok ->
            if (ok) mBinding.tvGetVerification.startCountDown()
        }
    }

    private fun openPasswordScreen(register: Boolean) {
        // by name: the password screen is built on its own
        val intent = Intent().setClassName(this, "com.ld.login.ui.activity.FindPwdPwdActivity")
        // true for the register link and false for forgot-password; the phone extra is added only
        // when the field is non-empty, and it is not validated here.
        intent.putExtra("key_login_is_register", register)
        val phone = mBinding.etPhone.text.toString().trim()
        if (phone.isNotEmpty()) intent.putExtra("key_login_phone_number", phone)
        startActivity(intent)
    }

    private fun openWeb(url: String, title: Int) {
        // The keys match those PrivacyWebViewActivity reads; the title is resolved to text here
        // because the extra is read as a string.
        val intent = Intent(this, PrivacyWebViewActivity::class.java)
        intent.putExtra("key_url", url)
        intent.putExtra("key_title", getString(title))
        startActivity(intent)
    }

    companion object {
        /**
         * MMKV key holding the base64 form of the last phone that signed in successfully.
         */
        private const val KEY_LAST_PHONE = "key_login_phone_cache"
    }
}
