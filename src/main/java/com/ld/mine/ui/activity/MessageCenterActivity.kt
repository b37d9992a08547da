/*
 * Message centre with two swipeable tabs, each a MessageFragment for one message category. The
 * starting tab comes from an intent extra. Each tab gets a custom title view, and selection
 * changes switch that title between bold normal-colour and regular tertiary-colour text. initData
 * asks the view model for the message list after the base setup.
 */
package com.ld.mine.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.adapter.ColumnAdapter
import com.ld.mine.R
import com.ld.mine.databinding.MineActivityMessageCenterBinding
import com.ld.mine.ui.fragment.MessageFragment
import com.ld.mine.viewmodel.MineViewModel

class MessageCenterActivity : ViewBindingActivity<MineViewModel, MineActivityMessageCenterBinding>(
    MineActivityMessageCenterBinding::inflate
) {
    companion object {
        /**
         * These category values are passed to MessageFragment.newInstance; system messages use 1
         * and fault feedback uses 3.
         */
        const val SYSTEM_MSG_CATEGORY = 1
        const val FAULT_FEEDBACK_MSG_CATEGORY = 3
    }

    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
    }

    override fun initViewObservable() {
    }

    override fun initData() {
        initBaseConfig()
        viewModel.getMsgList()
    }

    override fun initConfig() {
        // Values outside 0..1 fall back to the first tab. For example, an extra of 5 becomes 0,
        // and a missing extra also gives 0.
        val initialTab = intent.getIntExtra("message_center_tab", 0).let {
            if (it !in 0..1) 0 else it
        }

        val fragments = listOf(
            MessageFragment.newInstance(SYSTEM_MSG_CATEGORY),
            MessageFragment.newInstance(FAULT_FEEDBACK_MSG_CATEGORY),
        )
        val titles = listOf(
            getString(R.string.mine_system_message),
            getString(R.string.mine_fault_feedback),
        )

        //配置ViewPager2
        val adapter = ColumnAdapter(this, fragments)
        mBinding.viewpager2.adapter = adapter
        mBinding.viewpager2.isUserInputEnabled = true
        // With two fragments this is 1, so the page that is not shown is still kept alive.
        mBinding.viewpager2.offscreenPageLimit = fragments.size - 1

        //配置TabLayout
        TabLayoutMediator(mBinding.tlColumn, mBinding.viewpager2) { tab, position ->
            tab.text = titles[position]
        }.attach()

        //自定义Tab样式
        for (i in 0 until mBinding.tlColumn.tabCount) {
            val tab = mBinding.tlColumn.getTabAt(i)

            // The inflated layout is only used to reach tv_title, and that TextView becomes the
            // tab's custom view. Its text repeats the mediator's title.
            val tabView = LayoutInflater.from(this).inflate(R.layout.mine_message_item_tab, null)
            val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = titles[i]
            tab?.customView = tvTitle
        }

        //应用初始标签页
        mBinding.tlColumn.getTabAt(initialTab)?.let {
            it.select()
            updateTabText(it, true)
        }
    }

    override fun initListener() {
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.tlColumn.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabText(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabText(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabText(tab, true)
            }
        })
    }

    /**
     * Finds tv_title inside the tab's custom view; View.findViewById also matches the view itself,
     * so this works when the custom view is the TextView. A tab with no custom view is left
     * unchanged.
     */
    private fun updateTabText(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val tvTitle = (tab.customView ?: return).findViewById<TextView>(R.id.tv_title)
            tvTitle.typeface = Typeface.DEFAULT_BOLD
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.common_text_color_normal
                )
            )
        } else {
            val tvTitle = (tab.customView ?: return).findViewById<TextView>(R.id.tv_title)
            tvTitle.typeface = Typeface.DEFAULT
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.common_text_color_tertiary
                )
            )
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * An id that is not found returns null without being cached, so the lookup is repeated on the
     * next call.
     */
    fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
