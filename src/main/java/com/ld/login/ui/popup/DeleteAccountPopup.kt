/*
 * Shows an account-deletion confirmation popup. The layout is set when the popup is constructed,
 * and the views are wired in onViewCreated. Close and cancel both dismiss the popup. Part of the
 * warning text is drawn in red. Confirm calls the optional callback only when the agreement
 * checkbox is ticked.
 */
package com.ld.login.ui.popup

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.ld.lib_base.ui.ViewBindingBasePopup
import toast.ToastUtils
import com.ld.lib_base.utils.ResUtils
import com.ld.login.R
import com.ld.login.databinding.LoginDeleteAccountPopupBinding

/**
 * The callback defaults to null. With no callback, a ticked confirm does nothing.
 */
class DeleteAccountPopup(context: Context, private val deleteAccountCallBack: DeleteAccountCallBack? = null) : ViewBindingBasePopup<LoginDeleteAccountPopupBinding>(context, LoginDeleteAccountPopupBinding::bind) {

    init {
        setContentView(R.layout.login_delete_account_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        getBinding().let {
            it.igClose.setOnClickListener { onCloseClick() }
            it.btnLeft.setOnClickListener { onCancelClick() }
            // The click parameter is named _ so that it still refers to the binding, which
            // onConfirmClick needs to read the checkbox.
            it.btnRight.setOnClickListener { _ -> onConfirmClick(it) }

            val spannableString = SpannableString("注销账号，将删除该账号所有数据与个人信息。账号注销过程不可逆，请谨慎使用该功能。\n\n请知悉账号注销后无法恢复。")
            // 50 and 54 are character offsets into the string above, with the end exclusive. If
            // the text changes, update them or the red span covers the wrong characters.
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_FF003D)), 50, 54, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            it.tvContent.text = spannableString
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onConfirmClick(binding: LoginDeleteAccountPopupBinding) {
        if (!binding.cbCheck.isChecked) {
            ToastUtils.show("请勾选" + ResUtils.getString(R.string.login_agree_delete_account))
            return
        }
        // The popup does not dismiss itself after confirming. Closing it is up to the callback
        // owner.
        deleteAccountCallBack?.deleteAccount()
    }

    interface DeleteAccountCallBack {
        fun deleteAccount()
    }
}
