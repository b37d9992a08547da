/*
 * Shows two pages, backup data and clone records, in a swipeable ViewPager2 linked to a TabLayout
 * whose custom tab titles are restyled on selection. initData builds the pages and attaches the
 * mediator so the tabs exist. It then replaces each tab's view and styles the first tab as
 * selected. initListener handles back navigation, the usage rules popup and the tab selection
 * changes that drive updateTabText. Activity results are passed on to the fragment on the current
 * page.
 */
package com.ld.yunphone.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.adapter.ColumnAdapter
import com.ld.lib_common.ui.popup.CommonBottomTextPopup
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhoneActDeviceCloneBinding
import com.ld.yunphone.fragment.BackupDataFragment
import com.ld.yunphone.fragment.CloneRecordFragment
import com.ld.yunphone.viewmodel.DataCloneViewModel

class DeviceCloneActivity :
    ViewBindingActivity<DataCloneViewModel, YunPhoneActDeviceCloneBinding>(
        YunPhoneActDeviceCloneBinding::inflate
    ) {
    private var usageRulesPopup: CommonBottomTextPopup? = null
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initConfig() {
    }

    override fun initViewObservable() {
    }

    override fun initData() {
        val fragments = listOf(
            BackupDataFragment(),
            CloneRecordFragment(),
        )
        val titles = listOf(
            getString(R.string.yun_phone_backup_data),
            getString(R.string.yun_phone_clone_record)
        )
        binding.viewpager2.adapter = ColumnAdapter(this, fragments)
        binding.viewpager2.isUserInputEnabled = true
        // With two fragments this gives a limit of 1, so the page not on screen stays alive.
        binding.viewpager2.offscreenPageLimit = fragments.size - 1
        TabLayoutMediator(binding.tlColumn, binding.viewpager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // Runs after attach(), because the mediator creates the tabs; each tab then gets a custom
        // view with its title from the same titles list.
        for (index in 0 until binding.tlColumn.tabCount) {
            val tab = binding.tlColumn.getTabAt(index)
            val tabView =
                LayoutInflater.from(this).inflate(R.layout.yun_phone_clone_item_tab, null)
            val tvTitle = tabView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = titles[index]
            tab?.customView = tvTitle
        }
        // updateTabText is called directly so the first tab shows the selected color even if no
        // selection callback styles it.
        val firstTab = binding.tlColumn.getTabAt(0)
        firstTab?.select()
        if (firstTab != null) {
            updateTabText(firstTab, true)
        }
    }

    override fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.tvUsageRules.setOnClickListener {
            // The popup is built on the first tap and reused for later taps.
            if (usageRulesPopup == null) {
                usageRulesPopup = CommonBottomTextPopup(this,getString(R.string.yun_phone_device_clone_rules_title1), getString(R.string.yun_phone_device_clone_rules))
            }
            usageRulesPopup?.showPopupWindow()
        }
        binding.tlColumn.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabText(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabText(tab, false)
            }

            // Reselecting a tab keeps its selected style.
            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabText(tab, true)
            }
        })
    }

    /**
     * Both states use bold, and only the color differs: the theme color when selected, the
     * tertiary text color otherwise. A tab without a custom view is left unchanged.
     */
    private fun updateTabText(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val customView = tab.customView ?: return
            val view = customView.findViewById<TextView>(R.id.tv_title)
            view.typeface = Typeface.DEFAULT_BOLD
            view.setTextColor(ContextCompat.getColor(this, R.color.common_theme))
        } else {
            val customView = tab.customView ?: return
            val view = customView.findViewById<TextView>(R.id.tv_title)
            view.typeface = Typeface.DEFAULT_BOLD
            view.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_tertiary))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //activity回调给fragment
        val fragment =
            supportFragmentManager.findFragmentByTag("f${binding.viewpager2.currentItem}")
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

}
