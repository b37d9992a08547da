/*
 * Draws each Tab as an icon plus a title and highlights the one at the selected index. A tap only
 * reports its position through onSelect; the highlight moves only when the owner then calls
 * select.
 */
package com.ld.xdcloudphone.ui.activity

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.xdcloudphone.R
import com.ld.xdcloudphone.databinding.AppAdapterNavigationItemBinding

/**
 * Bottom navigation of the main screen; a tap selects the tab through [onSelect].
 */
class NavigationAdapter(tabs: List<Tab>, private val onSelect: (Int) -> Unit) :
    BaseQuickAdapter<NavigationAdapter.Tab, BaseViewHolder>(R.layout.app_adapter_navigation_item, tabs.toMutableList()) {

    /**
     * title and icon are resource ids; create is called by the pager when the page is first
     * needed.
     */
    class Tab(val title: Int, val icon: Int, val create: () -> Fragment)

    /**
     * This is an index, not a Tab, so replacing the list keeps the same position highlighted.
     */
    private var selected = 0

    init {
        setOnItemClickListener { _, _, position -> onSelect(position) }
    }

    fun select(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Tab) {
        val binding = AppAdapterNavigationItemBinding.bind(holder.itemView)
        // The row's position is compared with selected, and both the title and the icon get the
        // selected state.
        val isSelected = holder.layoutPosition == selected
        binding.titleText.setText(item.title)
        binding.titleText.isSelected = isSelected
        binding.iconImage.setImageResource(item.icon)
        binding.iconImage.isSelected = isSelected
    }
}
