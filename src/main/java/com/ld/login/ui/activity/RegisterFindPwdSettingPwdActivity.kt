/*
 * Drives the screen where the user enters an SMS verification code and a password, either to
 * finish registering a phone number or to set a new password. initData reads the intent extras
 * into the view model and picks the code type and password hint from them. The two text watchers
 * copy both inputs into the view model on every edit and restyle the submit button. Submitting
 * calls the view model and, on success, posts an event that depends on the register flag before
 * closing. The screen also closes when a login-success event arrives.
 */
package com.ld.login.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.AlterPasswordBean
import com.app.login.R
import com.ld.login.databinding.LoginActivityRegisterSettingPwdBinding
import com.ld.login.viewmodel.LoginViewModel
import com.ld.sdk.account.entry.VerifyCodeType
import event.EventBuilder
import app.account.UserManager
import me.jessyan.autosize.internal.CustomAdapt

class RegisterFindPwdSettingPwdActivity :
    ViewBindingActivity<LoginViewModel, LoginActivityRegisterSettingPwdBinding>(
        LoginActivityRegisterSettingPwdBinding::inflate
    ),
    CustomAdapt {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            toolbar.setNavigationOnClickListener { finish() }

            // Each field's container, not the field itself, gets the pressed or normal outline, so
            // the whole row shows which input has focus.
            etCode.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                mBinding.llCode.background = ContextCompat.getDrawable(
                    this@RegisterFindPwdSettingPwdActivity,
                    if (hasFocus) R.drawable.login_shape_edit_press else R.drawable.login_shape_edit_normal
                )
            }
            etPwd.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                mBinding.llPwd.background = ContextCompat.getDrawable(
                    this@RegisterFindPwdSettingPwdActivity,
                    if (hasFocus) R.drawable.login_shape_edit_press else R.drawable.login_shape_edit_normal
                )
            }

            // Both watchers call the same update, so the view model always holds the current text
            // of both fields, not just the one being edited.
            etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateRegisterSettingPwdStatus()
                }
            })

            etPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateRegisterSettingPwdStatus()
                }
            })

            tvGot.setOnClickListener {
                getVerification()
            }

            tvSubmit.setOnClickListener {
                // Loading is dismissed on every callback, but a failed submit leaves the screen
                // open with no further action here.
                showLoading()
                mViewModel.submit { success ->
                    dismissLoading()
                    if (success) {
                        if (mViewModel.isRegister) {
                            showToast("注册成功")
                            EventBuilder.getInstance().post(
                                59,
                                0
                            )
                            finish()
                        } else {
                            // The reset path sends the new password and the code as read from the
                            // view model when the callback runs, which are the last values the
                            // watchers copied in.
                            EventBuilder.getInstance().post(
                                60,
                                AlterPasswordBean(
                                    mViewModel.password,
                                    mViewModel.verifyCode
                                )
                            )

                            showToast("密码修改成功")
                            finish()
                        }
                    }
                }
            }

            ivEye.setOnClickListener{
                checkEye(mBinding.ivEye,mBinding.etPwd)
            }
        }
    }

    /**
     * The countdown on the "get code" view starts only after the view model reports a successful
     * send, so a failed request leaves it ready to tap again.
     */
    private fun getVerification() {
        showLoading()
        mViewModel.sendVerificationCode { success ->
            dismissLoading()
            if (success) {
                mBinding.tvGot.startCountDown()
            }
        }
    }
    /**
     * The image tag holds the visibility state. A tag of "1" means the password is shown. Any
     * other tag, including none, counts as hidden, so the first tap reveals the text and shows the
     * open-eye icon.
     */
    private fun checkEye(iv: ImageView, editText: EditText) {
        if (iv.tag == "1") {
            iv.tag = "0"
            iv.setImageDrawable(
                ContextCompat.getDrawable(
                    this@RegisterFindPwdSettingPwdActivity,
                    R.mipmap.common_ic_login_eye
                ))
            // Masks the password again with dots.
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            iv.tag = "1"
            iv.setImageDrawable(
                ContextCompat.getDrawable(
                    this@RegisterFindPwdSettingPwdActivity,
                    R.mipmap.common_ic_login_eye_open
                ))
            // Shows the password as plain text.
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }
    // Stores the inputs in the view model and enables the submit button only when both are filled
    private fun updateRegisterSettingPwdStatus() {
        val codeStr = mBinding.etCode.text.toString()
        val nPwdStr = mBinding.etPwd.text.toString()
        mViewModel.verifyCode = codeStr
        mViewModel.password = nPwdStr
        val builder = mBinding.tvSubmit.helper
        if (codeStr.isNotEmpty() && nPwdStr.isNotEmpty()) {
            builder.setBackgroundColorNormalArray(
                resources.getIntArray(R.array.common_btn_start_to_end)
            )
            builder.setBackgroundColorPressedArray(resources.getIntArray(R.array.common_btn_start_to_end))
            // The button gets the active colors once both fields are non-empty, but it is enabled
            // only if the password has a non-whitespace character. For example, code "1234" with
            // password "   " shows the active colors on a disabled button.
            mBinding.tvSubmit.isEnabled = nPwdStr.isNotBlank()
        } else {
            builder.setBackgroundColorNormalArray(
                resources.getIntArray(R.array.common_btn_start_to_end_no_enable)
            )
            builder.setBackgroundColorPressedArray(resources.getIntArray(R.array.common_btn_start_to_end_no_enable))
            // At least one field is empty here, so this expression always evaluates to false.
            mBinding.tvSubmit.isEnabled =
                codeStr.isNotEmpty() && nPwdStr.isNotBlank()
        }
    }

    /**
     * Closes this screen when a login-success event is posted, for example after a login finishes
     * elsewhere in the flow.
     */
    override fun initViewObservable() {
        addSubscription(
            EventBuilder.newBuilder(UserManager.EVENT_LOGIN_SUCCESS)
                .onEvent { finish() }.create()
        )
    }

    /**
     * With AutoSize, returning false scales the layout by screen height against the 812 dp value
     * from getSizeInDp, instead of by width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun initData() {
        // The view model keeps its current phone number when the extra is absent.
        intent.getStringExtra("key_login_phone_number")?.let {
            mViewModel.phoneNumber = it
        }
        // A missing flag defaults to the register flow.
        mViewModel.isRegister =
            intent.getBooleanExtra(
                "key_login_is_register",
                true
            )
        // The register flow requests a login SMS code and the reset flow a find-password code.
        // This must be set before the user taps "get code", which initData guarantees.
        mViewModel.verifyCodeType = if (mViewModel.isRegister) VerifyCodeType.TYPE_USER_GET_PHONE_LOGIN_VERIFY_SMS else VerifyCodeType.TYPE_FIND_PASSWORD_CODE
        mBinding.etPwd.hint =
            getString(if (mViewModel.isRegister) R.string.login_setting_password else R.string.login_input_new_password)
    }

}
