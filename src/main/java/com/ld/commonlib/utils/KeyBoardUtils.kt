package com.ld.commonlib.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Shows or hides the soft keyboard for an input field. */
object KeyBoardUtils {
    @JvmStatic
    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the keyboard that the field's window shows. */
    @JvmStatic
    fun hideShowKeyboard(editText: EditText) {
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
