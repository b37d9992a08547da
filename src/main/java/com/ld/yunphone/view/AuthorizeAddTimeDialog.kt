/*
 * A dialog collects a whole number of hours from an edit field and passes the confirmed value to a
 * callback. A single text watcher clamps the typed value as it changes and greys out or colours
 * the confirm button depending on whether the field is empty. Closing the dialog removes the
 * watcher, so updateData must be called to clear the field and attach the watcher again before the
 * dialog is reused.
 */
package com.ld.yunphone.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.ld.yunphone.R
import com.ld.yunphone.databinding.DialogAuthorizeAddTimeBinding

/**
 * Dialog for entering the number of hours to add, capped at [maxAddHours].
 */
class AuthorizeAddTimeDialog(
    context: Context,
    private var maxAddHours: Int,
    private val authorizeAddTimeCallBack: AuthorizeAddTimeCallBack
) : Dialog(context) {

    /**
     * - Receives the confirmed number of hours
     */
    interface AuthorizeAddTimeCallBack {
        fun addTimeConfirm(hours: Int)
    }

    /**
     * The binding is created lazily, so the layout is inflated on its first access, which happens
     * in init when setContentView runs.
     */
    private val binding: DialogAuthorizeAddTimeBinding by lazy {
        DialogAuthorizeAddTimeBinding.inflate(LayoutInflater.from(context))
    }

    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Each correction calls setText, which runs this watcher again on the new text; that
        // second pass already satisfies the rules, so nothing more changes. The cursor is moved to
        // the end after each rewrite.
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (!TextUtils.isEmpty(text)) {
                if ("0" == text.toString()) {
                    binding.etInput.setText("1")
                    binding.etInput.setSelection(binding.etInput.text.length)
                }
                // Text that does not parse as a number is treated as 1 for the comparison below.
                val inputValue = (text.toString().toBigDecimalOrNull()) ?: "1".toBigDecimal()

                // A maximum of 0 means the only accepted value is 1, whatever is typed.
                if (maxAddHours == 0) {
                    if ("1" != binding.etInput.text.toString()) {
                        binding.etInput.setText("1")
                        binding.etInput.setSelection(binding.etInput.text.length)
                    }
                } else {
                    // For example, with a maximum of 5, typing "12" gives 12 > 5, so the field
                    // becomes "5". The re-run on "5" is not greater than 5 and stops there.
                    if (inputValue > maxAddHours.toBigDecimal()) {
                        binding.etInput.setText(maxAddHours.toString())
                        binding.etInput.setSelection(binding.etInput.text.length)
                    }
                }
            }
        }

        // An empty or blank field gives the confirm button the grey background, and any other text
        // gives it the theme colour.
        override fun afterTextChanged(text: Editable?) {
            val phone = binding.etInput.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                binding.tvConfirm.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_E1E1E1))
            } else {
                binding.tvConfirm.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_theme))
            }
        }
    }

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        initConfig()
        initListener()
    }

    /**
     * This prepares a reused dialog with a new maximum. Clearing the text skips the clamping
     * because the field is empty, and it turns the confirm button grey.
     */
    fun updateData(maxAddHours: Int) {
        this.maxAddHours = maxAddHours
        binding.etInput.setText("")
        binding.etInput.addTextChangedListener(inputWatcher)
    }

    /**
     * The watcher is removed here so it does not react while the dialog is hidden, and updateData
     * adds it back.
     */
    override fun dismiss() {
        binding.etInput.removeTextChangedListener(inputWatcher)
        super.dismiss()
    }

    private fun initConfig() {

    }

    private fun initListener() {
        binding.etInput.addTextChangedListener(inputWatcher)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // An empty field does nothing. Otherwise the text, already clamped by the watcher, is
        // parsed as an Int, sent to the callback, and the dialog closes.
        binding.tvConfirm.setOnClickListener {
            val inputValue = binding.etInput.text.toString()
            if (TextUtils.isEmpty(inputValue)) {
                return@setOnClickListener
            }
            val hour = inputValue.toInt()
            authorizeAddTimeCallBack.addTimeConfirm(hour)
            dismiss()
        }
    }
}
