package com.ld.lib_common.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text with a clear button: the end compound drawable (when the layout gives one) shows
 * while there is text and focus, and a tap on it empties the field.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon: Drawable? = compoundDrawablesRelative[2] ?: compoundDrawables[2]

    init {
        clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
        updateClearIcon()
    }

    private fun updateClearIcon() = setIconVisible(hasFocus())

    /** Shows the clear icon (when there is text); screens with their own focus listener call it. */
    fun setIconVisible(visible: Boolean) {
        val show = clearIcon != null && visible && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearIcon else null, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
