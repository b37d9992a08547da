package com.ld.yunphone.pop

import android.content.Context
import android.text.InputFilter
import android.view.View
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.yunphone.R
import com.ld.yunphone.databinding.EditDialogBinding

/**
 * A one-line input popup (new group, rename): title, message, the field with its hint and first
 * text, at most maxLength characters. Confirm hands the trimmed text to the listener and closes;
 * blank text keeps the popup open.
 */
class CustomEditTextPopup(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val hint: String?,
    private val text: String?,
    private val maxLength: Int,
    private val inputType: Int?,
    private val listener: OnConfirmListener
) : ViewBindingBasePopup<EditDialogBinding>(context, EditDialogBinding::bind) {

    fun interface OnConfirmListener {
        fun onConfirm(content: String)
    }

    init {
        setContentView(R.layout.edit_dialog)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        with(binding) {
            titleText.text = title.orEmpty()
            msgText.text = message.orEmpty()
            msgText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            inputText.hint = hint
            if (maxLength > 0) inputText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            inputType?.let { inputText.inputType = it }
            inputText.setText(text.orEmpty())
            inputText.setSelection(inputText.text?.length ?: 0)
            closeIcon.setOnClickListener { dismiss() }
            cancelView.setOnClickListener { dismiss() }
            confirmView.setOnClickListener { confirm() }
        }
    }

    /** The text the confirm button would hand on. */
    fun currentText(): String = binding.inputText.text?.toString()?.trim().orEmpty()

    fun confirm() {
        val content = currentText()
        if (content.isEmpty()) return
        listener.onConfirm(content)
        dismiss()
    }
}
