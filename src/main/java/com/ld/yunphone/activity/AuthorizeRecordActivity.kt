/*
 * Pairs two AuthorizePhoneListFragment pages, each given a full history URL built from the cached
 * base URL, with a CommonNavigator title strip. The titles list and the fragments list share their
 * order, so index 0 is the lend history and index 1 is the borrow history in both. ViewPagerHelper
 * links the strip to the pager, so a swipe moves the indicator and a tap on a title moves the
 * pager.
 */
package com.ld.yunphone.activity

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.ui.BaseModel
import com.ld.lib_common.utils.CacheUtils
import com.ld.yunphone.R
import com.ld.yunphone.adapter.PhonePageAdapter
import com.ld.yunphone.databinding.ActAuthorizeRecordBinding
import com.ld.yunphone.fragment.AuthorizePhoneListFragment
import com.ld.yunphone.view.CustomAuthorizePagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 授权记录: two tabs of AuthorizePhoneListFragment, the devices the user lent out (lend history)
 * and the devices lent to the user (borrow history).
 */
class AuthorizeRecordActivity :
    ViewBindingActivity<BaseViewModel<BaseModel>, ActAuthorizeRecordBinding>(ActAuthorizeRecordBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The navigator counts its tabs from titles, so titles must stay the same length as
        // fragments.
        val titles = listOf(getString(R.string.common_auth_authorize), getString(R.string.common_auth_authorized))
        val fragments = listOf<Fragment>(
            AuthorizePhoneListFragment.newInstance(CacheUtils.getBaseUrl() + "api/rest/cph/device/lend/history"),
            AuthorizePhoneListFragment.newInstance(CacheUtils.getBaseUrl() + "api/rest/cph/device/borrow/history")
        )
        val navigator = CommonNavigator(this)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            // Each title shows the theme color when selected and gray otherwise; a tap switches
            // the pager to that title's page.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                CustomAuthorizePagerTitleView(context).apply {
                    text = titles[index]
                    selectedColor = ContextCompat.getColor(context, R.color.common_theme)
                    normalColor = ContextCompat.getColor(context, R.color.common_666666)
                    setOnClickListener { binding.viewPager.currentItem = index }
                }

            // MODE_EXACTLY draws a fixed 16dp by 3dp line under the selected title, whatever the
            // title's width.
            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                setColors(ContextCompat.getColor(context, R.color.common_theme))
            }
        }
        // The pager gets the same fragments and titles lists in the same order as the strip.
        binding.viewPager.adapter = PhonePageAdapter(supportFragmentManager, fragments, titles)
        binding.authorizeTab.navigator = navigator
        // The strip is bound only after both the navigator and the pager adapter are set.
        ViewPagerHelper.bind(binding.authorizeTab, binding.viewPager)
    }

    /**
     * Nothing is loaded here; each page fetches its own list from its URL.
     */
    override fun initData() {
    }
}
