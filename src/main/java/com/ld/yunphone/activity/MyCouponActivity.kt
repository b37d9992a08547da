/*
 * Shows a coupon screen whose layout depends on the page type read from the launching intent.
 * initView copies the COUPON page type and any pay coupon list into MyCouponViewModel. It then
 * builds title and fragment lists that share indices, a ViewPager adapter, and a MagicIndicator
 * tab strip bound to the pager. The MY_COUPON page gets two tabs and a visible strip, while any
 * other page gets one tab with the strip hidden, and initData picks its data source by the same
 * page type.
 */
package com.ld.yunphone.activity

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.COUPON
import com.ld.sdk.account.api.AccountMgr
import com.ld.yunphone.adapter.PhonePageAdapter
import com.ld.yunphone.databinding.YunPhoneActMyCouponBinding
import com.ld.yunphone.fragment.MyCouponFragment
import com.ld.yunphone.view.CustomPagerTitleView
import com.ld.yunphone.viewmodel.MyCouponViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MyCouponActivity :
    ViewBindingActivity<MyCouponViewModel, YunPhoneActMyCouponBinding>(YunPhoneActMyCouponBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra, or one that is not a COUPON, leaves the view model's current couponPage
        // unchanged.
        if (intent != null) {
            val from =
                intent.getSerializableExtra("key_from_to_my_coupon_page")
            if (from != null) {
                if (from is COUPON) {
                    this.mViewModel.initCouponPage(from)
                }
            }
        }
        // The pay coupon list is forwarded only when the extra is present, so setPayCouponList is
        // not called without it.
        val list = intent.getParcelableArrayListExtra<Parcelable>("key_pay_coupon_list")
        if (list != null)
            this.mViewModel.setPayCouponList(list)
        // MY_COUPON yields two titles (available and expired), and every other page yields only
        // the available title.
        val titleList = if (this.mViewModel.couponPage == COUPON.MY_COUPON) {
            listOf(
                getString(com.ld.yunphone.R.string.common_available),
                getString(
                    if (mViewModel.couponPage == COUPON.MY_COUPON)
                        com.ld.yunphone.R.string.common_expire
                    else
                        com.ld.yunphone.R.string.common_unavailable
                )
            )
        } else
            listOf(getString(com.ld.yunphone.R.string.common_available))

        // Fragments line up with titleList by index: the first gets true and the second false, so
        // position 1 pairs with the expired title.
        val contentList = if (mViewModel.couponPage == COUPON.MY_COUPON)
            listOf(
                MyCouponFragment.newInstance(true, mViewModel.couponPage),
                MyCouponFragment.newInstance(false, mViewModel.couponPage)
            )
        else
            listOf(MyCouponFragment.newInstance(true, mViewModel.couponPage))

        binding.let {
            // A single-page screen has nothing to switch between, so the tab strip is hidden.
            it.myCouponTab.visibility =
                if (mViewModel.couponPage == COUPON.MY_COUPON)
                    View.VISIBLE else View.GONE

            it.toolbar.setNavigationOnClickListener {
                finish()
            }

            val adapter = PhonePageAdapter(supportFragmentManager, contentList, titleList)

            val commonNavigator = CommonNavigator(this)
            // Lets the titles respond to pages passed over during a swipe, not only to the page
            // where the swipe ends.
            commonNavigator.isSkimOver = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titleList.size
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val pagerTitleView = CustomPagerTitleView(context)
                    pagerTitleView.text = titleList[index]
                    pagerTitleView.selectedColor =
                        ContextCompat.getColor(context, com.ld.yunphone.R.color.common_212121)
                    pagerTitleView.normalColor =
                        ContextCompat.getColor(context, com.ld.yunphone.R.color.common_666666)
                    // Tapping title i selects ViewPager page i, which works because both lists
                    // share indices.
                    pagerTitleView.setOnClickListener {
                        binding.viewpager.currentItem = index
                    }
                    return pagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // In exact mode the line keeps the fixed 24dp width set below instead of
                    // following the title's width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                    indicator.lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
                    indicator.roundRadius = UIUtil.dip2px(context, 13.0).toFloat()
                    indicator.setColors(
                        ContextCompat.getColor(
                            this@MyCouponActivity,
                            com.ld.yunphone.R.color.common_theme
                        )
                    )
                    return indicator
                }
            }
            // The adapter is set first, and then ViewPagerHelper.bind forwards the pager's scroll
            // and selection events to the tab strip.
            binding.viewpager.adapter = adapter
            binding.myCouponTab.navigator = commonNavigator
            ViewPagerHelper.bind(binding.myCouponTab, binding.viewpager)
            // With at most two pages, a limit of 1 keeps the neighbouring page alive.
            binding.viewpager.offscreenPageLimit = 1
        }

    }

    override fun initViewObservable() {
    }

    override fun initData() {
        if (this.mViewModel.couponPage == COUPON.MY_COUPON) {
            // MY_COUPON results arrive asynchronously from the account SDK and are handed to the
            // view model, while other pages load a default set instead.
            AccountMgr.getInstance().getMyCoupon { coupon ->
                this.mViewModel.updateCouponResult(coupon)
            }
        } else {
            this.mViewModel.loadDefaultCoupons()
        }
    }
}
