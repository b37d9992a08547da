/*
 * A screen for binding a phone number to an account. Each edit to the phone or code field copies
 * both values into the view model and updates the submit button. The code button checks the number
 * before asking the view model to send a code, and submit calls bindPhone. Intent extras read in
 * initConfig decide whether the user is logged out on entry, restored after a successful bind,
 * logged out on back, and sent home afterwards. Third-party login results arrive through an event
 * subscription that hides the loading state and shows toasts.
 */
package com.ld.login.ui.activity

import app.account.UserManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.PLoginBean
import com.ld.lib_common.bean.ThirdLoginListenerBean
import com.app.login.R
import com.ld.login.databinding.LoginActivityBindPhoneBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.sdk.account.entry.VerifyCodeType
import event.EventBuilder
import me.jessyan.autosize.internal.CustomAdapt
import app.route.PhoneOperationHelper

//绑定手机号
class BindPhoneActivity : ViewBindingActivity<LoginViewModel, LoginActivityBindPhoneBinding>(LoginActivityBindPhoneBinding::inflate), CustomAdapt {
    /**
     * Set from the "key_is_from_login" extra. It drives the logout on entry, the session restore
     * after binding and the logout on back.
     */
    private var isFromLogin = false

    //进入主页面
    private var isLauncherHome = true


    override fun initView(savedInstanceState: Bundle?) {
        //初始化配置
        initConfig()
        // initListener: BaseActivity.onCreate calls it
    }

    override fun initConfig() {
        intent?.let { isFromLogin = it.getBooleanExtra("key_is_from_login", false) }
        intent?.let { isLauncherHome = it.getBooleanExtra("key_is_launcher_home", true) }
        // A third-party login bean passed in the intent is given to the view model before any bind
        // request can run.
        intent?.getParcelableExtra<PLoginBean?>("key_third_login_type")?.let { viewModel.setLoginBean(it) }
        if (isFromLogin) UserManager.getInstance().logout()
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.phoneInput.setOnFocusChangeListener { _, hasFocus ->
            binding.phoneInput.setIconVisible(hasFocus)
            binding.phoneLayout.setBackground(ContextCompat.getDrawable(this@BindPhoneActivity, if (hasFocus) R.drawable.login_shape_edit_press else R.drawable.login_shape_edit_normal))
        }
        binding.codeInput.setOnFocusChangeListener { _, hasFocus -> binding.codeLayout.setBackground(ContextCompat.getDrawable(this@BindPhoneActivity, if (hasFocus) R.drawable.login_shape_edit_press else R.drawable.login_shape_edit_normal)) }
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateBindPhoneStatus()
            }
        })
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateBindPhoneStatus()
            }
        })
        binding.codeButton.setOnClickListener {
            // viewModel.phone is only written by updateBindPhoneStatus, so before any typing it is
            // null and counts as length 0. A 7-character entry such as "1380013" stops here with
            // the eleven-digit toast. An 11-character entry goes on to RegexUtils.isMobileSimple.
            if ((viewModel.phone?.length ?: 0) < 11) {
                ToastUtils2.showShort(ResUtils.getString(R.string.login_please_input_eleven_phone))
            } else if (!RegexUtils.isMobileSimple(viewModel.phone)) {
                ToastUtils2.showShort(ResUtils.getString(R.string.login_please_input_correct_phone_number))
            } else {
                showLoading()
                // The callback gets whether sending worked. Only on success does focus move to the
                // code field and the button countdown start. On failure only the loading state is
                // cleared.
                viewModel.sendCode {
                    hideLoading()
                    if (it) {
                        //如果请求成功 进入倒计时
                        binding.codeInput.requestFocus()
                        binding.codeButton.startCountDown()
                    }
                }
            }
        }
        binding.submitButton.setOnClickListener {
            showLoading()
            // On success it shows a toast and restores the session when the screen was opened from
            // login. It goes home when isLauncherHome is set, which defaults to true if the extra
            // is absent, and then closes the screen. On failure it shows the message the view
            // model returned.
            viewModel.bindPhone(isFromLogin) { isOk, msg ->
                hideLoading()
                if (isOk) {
                    ToastUtils2.showShort(getString(R.string.login_bind_success))
                    if (isFromLogin) UserManager.getInstance().restoreSession()
                    if (isLauncherHome) PhoneOperationHelper.navigateHome()
                    finish()
                } else {
                    ToastUtils2.showShort(msg)
                }
            }
        }
    }

    override fun initViewObservable() {
        //第三方登录结果
        addEvent(
            EventBuilder.forType(73)
                .action { result ->
                    if (result is ThirdLoginListenerBean) {
                        // Results that are not ThirdLoginListenerBean are ignored. A successful
                        // result that also carries an error message shows both toasts, one after
                        // the other.
                        hideLoading()
                        if (result.isLoginSuccess) {
                            ToastUtils2.showShort(getString(R.string.login_bind_success))
                        }
                        if (!result.errorMessage.isNullOrEmpty()) ToastUtils2.showShort(result.errorMessage)
                    }
                }
                .build()
        )
    }

    override fun initData() {
        // This requests the verify code data for the phone-binding code type as soon as the
        // screen's data loads.
        viewModel.loadBindPhoneCode(VerifyCodeType.TYPE_BANG_PHONE_CODE)
    }

    //刷新绑定手机界面UI
    private fun updateBindPhoneStatus() {
        // This runs after every edit to either field. It keeps viewModel.phone and viewModel.code
        // in step with the inputs, which the code button and bindPhone read.
        val phone = binding.phoneInput.getText().toString()
        val code = binding.codeInput.getText().toString()
        viewModel.phone = phone
        viewModel.code = code
        val helper = binding.submitButton.getHelper()
        // Both the normal and pressed gradient arrays switch to the active palette only when both
        // fields contain text.
        helper.setBackgroundColorNormalArray(resources.getIntArray(if (phone.isNotEmpty() && code.isNotEmpty()) R.array.common_btn_start_to_end else R.array.common_btn_start_to_end_no_enable))
        helper.setBackgroundColorPressedArray(resources.getIntArray(if (phone.isNotEmpty() && code.isNotEmpty()) R.array.common_btn_start_to_end else R.array.common_btn_start_to_end_no_enable))
        binding.submitButton.setEnabled(phone.isNotEmpty() && code.isNotBlank())
    }

    override fun onBackPressed() {
        // When the screen was opened from login, backing out calls logoutWithActivity first, and
        // then the default back handling closes the screen.
        if (isFromLogin) UserManager.getInstance().logoutWithActivity(this@BindPhoneActivity)
        super.onBackPressed()
    }

    /** 基于高还是宽来做适配 */
    override fun isBaseOnWidth(): Boolean = false

    /** 适配大小 */
    override fun getSizeInDp(): Float = 812f
}
