/*
 * Shows one category of messages in a vertical list. newInstance puts the category into the
 * fragment arguments, and initView reads it back. The observer then filters each message list from
 * the view model down to that category before handing it to the adapter. It also writes the ids of
 * every delivered message to MmkvStore under one key.
 */
package com.ld.mine.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_common.bean.MessageInfo
import com.ld.lib_common.utils.ToastUtils
import com.ld.mine.R
import com.ld.mine.adapter.MessageListAdapter
import com.ld.mine.databinding.MineFragmentMessageBinding
import com.ld.mine.viewmodel.MineViewModel
import storage.MmkvStore

/**
 * 消息fragment
 */
class MessageFragment :
    ViewBindingFragment<MineViewModel, MineFragmentMessageBinding>(MineFragmentMessageBinding::inflate,true) {

    private val messageListAdapter = MessageListAdapter()
    /**
     * Stays 1 only when there are no arguments at all; Bundle.getInt returns 0 if the key is
     * missing from a bundle that exists.
     */
    private var category = 1

    override fun initView(savedInstanceState: Bundle?) {
        initView()
        initListener()
    }

    private fun initView() {
        arguments?.let {
            category = it.getInt(ARG_TYPE)
        }

        binding.apply {
            messageList.adapter = messageListAdapter
            messageList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

    }

    private fun initListener() {
        // Only a view whose id is tv_message is handled: it toasts that row's content and returns
        // true to consume the press; any other view returns false.
        messageListAdapter.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.tv_message -> {
                    val data = messageListAdapter.getItem(position)
                    ToastUtils.showToast(context, data.msgContent)
                    return@setOnItemLongClickListener true
                }

                else -> {}
            }
            return@setOnItemLongClickListener false
        }
    }

    override fun initViewObservable() {
        viewModel.msgListStateLiveData.observeState(this) {
            onSuccess { data ->
                data ?: return@onSuccess
                val filterList = mutableListOf<MessageInfo>()
                // For example, with category 2 and incoming categories 1, 2, 2, the adapter
                // receives the two matching items.
                data.forEach { item ->
                    if (item.category == category) {
                        filterList.add(item)
                    }
                }
                messageListAdapter.setList(filterList)
                // every received message is marked as read, not only the shown category
                val readIds = mutableListOf<Int>()
                data.forEach { item ->
                    readIds.add(item.id)
                }
                MmkvStore.getInstance().putList("key_already_read_message", readIds)
            }
            onError { _, message ->
                showMessage(message)
            }
            onEmpty {
                showEmpty()
            }
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** 消息类型key*/
        private const val ARG_TYPE = "argument_type"

        /**
         * Arguments are used because the framework restores them when it recreates the fragment,
         * so the category is not lost.
         */
        fun newInstance(category: Int) =
            MessageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, category)
                }
            }
    }

}
