/*
 * Collects a verification code and a new password in either a registration mode or a
 * password-reset mode, chosen by an intent extra. initData must first set the phone, the mode and
 * the code type on the LoginViewModel. After that, two text watchers copy both inputs into that
 * view model and decide whether the submit button is enabled. Submit hands off to
 * viewModel.submit. On success, registration goes to the home screen, while a reset posts event 60
 * carrying an AlterPasswordBean and then closes.
 */
package com.ld.login.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.AlterPasswordBean
import com.app.login.R
import com.ld.login.databinding.LoginActivityFindPwdBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.sdk.account.entry.VerifyCodeType
import event.EventBuilder
import app.account.UserManager
import app.route.PhoneOperationHelper

class FindPwdPwdActivity : ViewBindingActivity<LoginViewModel, LoginActivityFindPwdBinding>(LoginActivityFindPwdBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // Focus swaps the field's outer layout between the pressed and normal shapes, and the
        // password field below does the same for its own layout.
        mBinding.codeInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                mBinding.codeLayout.background =
                    ContextCompat.getDrawable(
                        this,
                        if (hasFocus) R.drawable.login_shape_edit_press else R.drawable.login_shape_edit_normal,
                    )
            }
        mBinding.passwordInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                mBinding.passwordLayout.background =
                    ContextCompat.getDrawable(
                        this,
                        if (hasFocus) R.drawable.login_shape_edit_press else R.drawable.login_shape_edit_normal,
                    )
            }

        // Both watchers call the same method after every edit, so the view model holds the current
        // text of both fields before submit reads it.
        mBinding.codeInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    updateRegisterSettingPwdStatus()
                }
            },
        )
        mBinding.passwordInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    updateRegisterSettingPwdStatus()
                }
            },
        )

        mBinding.codeButton.setOnClickListener {
            getVerification()
        }

        mBinding.submitButton.setOnClickListener {
            showLoading()
            // submit works from the verifyCode and password already copied into the view model. On
            // failure only the loading indicator is hidden and the screen stays open.
            viewModel.submit { isSuccess ->
                hideLoading()
                if (isSuccess) {
                    // isRegister comes from initData and defaults to true when the intent has no
                    // extra.
                    if (viewModel.isRegister) {
                        PhoneOperationHelper.navigateToHome()
                        finish()
                    } else {
                        // Event 60 is the one ModifyLoginPwdActivity listens for in order to log
                        // in again after a reset.
                        EventBuilder.getInstance().post(
                            60,
                            AlterPasswordBean(viewModel.password, viewModel.verifyCode)
                        )
                        showMessage("密码修改成功")
                        finish()
                    }
                }
            }
        }
        mBinding.passwordToggle.setOnClickListener { checkEye(mBinding.passwordToggle, mBinding.passwordInput) }
    }

    /**
     * Used by the code button and by initData's automatic send in registration mode. The button's
     * countdown starts only when the send reports success.
     */
    private fun getVerification() {
        showLoading()
        viewModel.sendVerifyCode { isSuccess ->
            hideLoading()
            if (isSuccess) {
                mBinding.codeButton.startCountDown()
            }
        }
    }

    /**
     * The icon's tag serves as the visibility flag, where "1" means plain text and any other tag,
     * including none, means hidden. For example, the first tap on an untagged icon sets "1", shows
     * the open-eye icon and reveals the password.
     */
    private fun checkEye(image: ImageView, editText: EditText) {
        if (image.tag == "1") {
            image.tag = "0"
            image.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.common_ic_login_eye))
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            image.tag = "1"
            image.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.common_ic_login_eye_open))
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }

    /**
     * 更新注册设置密码状态
     */
    private fun updateRegisterSettingPwdStatus() {
        val code = mBinding.codeInput.text.toString()
        val password = mBinding.passwordInput.text.toString()

        // Writing back on every edit keeps the view model in step with the fields, and clearing a
        // field stores an empty string.
        viewModel.verifyCode = code
        viewModel.password = password
        val helper = mBinding.submitButton.helper
        // The same array is used for the normal and pressed states, so the gradient does not
        // change on press. For example, code "1234" with an empty password picks the disabled
        // array.
        val colors =
            if (code.isNotEmpty() && password.isNotEmpty()) R.array.common_btn_start_to_end else R.array.common_btn_start_to_end_no_enable
        helper.setBackgroundColorNormalArray(resources.getIntArray(colors))
        helper.setBackgroundColorPressedArray(resources.getIntArray(colors))
        mBinding.submitButton.isEnabled = code.isNotEmpty() && !password.isBlank()
    }

    /**
     * Closes this screen when the login-success event arrives.
     */
    override fun initViewObservable() {
        val disposable = EventBuilder.create(UserManager.EVENT_LOGIN_SUCCESS)
            .onEvent {
                finish()
            }
            .register()
        addSubscription(disposable)
    }

    override fun initData() {
        intent.getStringExtra("key_login_phone_number")?.let { viewModel.setPhone(it) }
        viewModel.isRegister = intent.getBooleanExtra("key_login_is_register", true)
        // Registration asks for the login SMS code type and a reset asks for the find-password
        // type. This must be set before getVerification below sends a code.
        viewModel.setVerifyCodeType(
            if (viewModel.isRegister) VerifyCodeType.TYPE_USER_GET_PHONE_LOGIN_VERIFY_SMS else VerifyCodeType.TYPE_FIND_PASSWORD_CODE,
        )
        mBinding.passwordInput.hint = if (viewModel.isRegister) {
            getString(R.string.login_setting_password)
        } else {
            getString(R.string.login_input_new_password)
        }
        // Only registration sends a code automatically on open; a reset waits for the code button.
        if (viewModel.isRegister) {
            getVerification()
        }
    }
}
