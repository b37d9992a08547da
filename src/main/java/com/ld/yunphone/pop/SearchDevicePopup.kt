/*
 * Search popup backed by the stored history list. onViewCreated prefills the field, wires the
 * buttons and draws the tags. search saves the trimmed text into the history, hands it on and
 * closes. history reads the list from storage on every call, so the tags, a tag tap and each save
 * all see the latest stored list.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ld.lib_base.constants.LdStorageConstants
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhoneItemSearchHistoryBinding
import com.ld.yunphone.databinding.YunPhonePopSearchDeviceBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import storage.MmkvStore

/**
 * The home tab's device search: the field, 搜索 and 取消, and the words searched before as tags
 * (newest first, each once, at most ten, kept under KEY_SEARCH_HISTORY). 搜索 or a tag hands the
 * text to the callback and closes; the bin clears the history.
 */
class SearchDevicePopup(
    context: Context,
    private val text: String,
    private val callBack: SearchDeviceCallBack
) : ViewBindingBasePopup<YunPhonePopSearchDeviceBinding>(context, YunPhonePopSearchDeviceBinding::bind) {

    fun interface SearchDeviceCallBack {
        fun searchDevice(text: String)
    }

    init {
        setContentView(R.layout.yun_phone_pop_search_device)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding.run {
            etInput.setText(text)
            etInput.setSelection(text.length)
            tvSearch.setOnClickListener { search(etInput.text?.toString().orEmpty()) }
            tvCancelSearch.setOnClickListener { dismiss() }
            ivDeleteHistory.setOnClickListener {
                MmkvStore.getInstance().removeKey(LdStorageConstants.CloudPhoneKeys.KEY_SEARCH_HISTORY)
                showHistory()
            }
            // The position is looked up in a fresh read of the stored list. That read matches the
            // drawn tags as long as nothing has stored a new list since showHistory.
            flSearchHistory.setOnTagClickListener { _, position, _ ->
                search(history()[position])
                true
            }
        }
        showHistory()
    }

    private fun search(input: String) {
        val content = input.trim()
        if (content.isNotEmpty()) {
            // Moves the text to the front: history [a, b, c] plus a search for b gives [b, a, c].
            // A new word pushes the eleventh one out through take(MAX_HISTORY).
            val list = ArrayList(history())
            list.remove(content)
            list.add(0, content)
            MmkvStore.getInstance().putList(
                LdStorageConstants.CloudPhoneKeys.KEY_SEARCH_HISTORY, ArrayList(list.take(MAX_HISTORY))
            )
        }
        // Blank input is not stored, but it is still handed on as an empty string and the popup
        // closes.
        callBack.searchDevice(content)
        dismiss()
    }

    private fun history(): List<String> =
        MmkvStore.getInstance().getList<String>(LdStorageConstants.CloudPhoneKeys.KEY_SEARCH_HISTORY)

    private fun showHistory() {
        val list = history()
        binding.rlSearchHistory.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        // A new adapter is set each time, so the flow layout redraws after the history is cleared.
        binding.flSearchHistory.adapter = object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val item = YunPhoneItemSearchHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
                item.root.text = t
                return item.root
            }
        }
    }

    companion object {
        const val MAX_HISTORY = 10
    }
}
