/*
 * A search box view, built on a rounded linear layout, inflates its own input field. It reports
 * the trimmed keyword to an optional listener on every text change. The search or Enter key hides
 * the soft keyboard, and the input border takes the theme colour while the field has focus.
 * release() detaches the watcher, the focus listener and the external listener once the view is no
 * longer used.
 */
package com.ld.yunphone.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhoneLayoutGroupSearchBinding
import com.ruffian.library.widget.RLinearLayout

class GroupSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @Suppress("UNUSED_PARAMETER") defStyleAttr: Int = 0
) : RLinearLayout(context, attrs) {

    interface OnSearchTextChangedListener {
        fun onSearchTextChanged(keyword: String)
    }

    /**
     * Inflating with attachToRoot set to true adds the layout's views under this view, and bind
     * then looks those views up from this view.
     */
    private val binding: YunPhoneLayoutGroupSearchBinding = run {
        LayoutInflater.from(context).inflate(R.layout.yun_phone_layout_group_search, this, true)
        YunPhoneLayoutGroupSearchBinding.bind(this)
    }

    private var textChangedListener: OnSearchTextChangedListener? = null
    /**
     * This fires on every change, including the setText("") from clearSearchText, so the listener
     * then receives an empty keyword.
     */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            textChangedListener?.onSearchTextChanged(currentKeyword())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    init {
        initListener()
    }

    private fun initListener() {
        // Removing the watcher before adding it keeps it from being registered twice on the same
        // field.
        binding.searchInput.removeTextChangedListener(searchWatcher)
        binding.searchInput.addTextChangedListener(searchWatcher)

        // For IME actions the event can be null, which is why its fields are read with safe calls.
        // Returning true consumes the action, while returning false leaves default handling in
        // place.
        binding.searchInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN)
            ) {
                hideKeyboard()
                true
            } else {
                false
            }
        }

        binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
            updateInputBorder(hasFocus)
        }
    }

    fun setOnSearchTextChangedListener(listener: OnSearchTextChangedListener?) {
        textChangedListener = listener
    }

    fun clearSearchText() {
        setSearchText("")
    }

    fun getSearchText(): String {
        return currentKeyword()
    }

    /**
     * Only the text watcher, the focus listener and the external listener are cleared here, and
     * the editor-action listener stays set.
     */
    fun release() {
        binding.searchInput.removeTextChangedListener(searchWatcher)
        binding.searchInput.onFocusChangeListener = null
        textChangedListener = null
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(binding.searchInput)
    }

    private fun updateInputBorder(hasFocus: Boolean) {
        val colorRes = if (hasFocus) {
            R.color.common_theme
        } else {
            R.color.common_divider_line_color_grey
        }
        binding.searchInputLayout.helper.setBorderColorNormal(ContextCompat.getColor(context, colorRes))
    }

    /**
     * The cursor is moved to the end of the new text; a null length falls back to 0.
     */
    private fun setSearchText(keyword: String?) {
        binding.searchInput.setText(keyword.orEmpty())
        binding.searchInput.setSelection(binding.searchInput.text?.length ?: 0)
    }

    /**
     * Surrounding spaces are trimmed, so "  ab " gives "ab", and null text gives "".
     */
    private fun currentKeyword(): String {
        return binding.searchInput.text?.toString()?.trim().orEmpty()
    }
}
