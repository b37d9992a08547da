/*
 * Shows a device-choice screen in which a ViewPager of fragments is paired with a MagicIndicator
 * tab strip. An optional MineFileRecord arrives in the intent, and it is stored on the view model
 * before the view model builds the pages. The view model's title list drives both the tab labels
 * and the number of tabs. ViewPagerHelper keeps the tab highlight and the pager in step when the
 * user swipes, and each tab's click handler moves the pager when it is tapped. The top bar gets a
 * fixed title and text size, and its back view closes the activity.
 */
package com.ld.yunphone.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.cloud.sdk.base.bean.MineFileRecord
import com.ld.yunphone.R
import com.ld.yunphone.adapter.PhonePageAdapter
import com.ld.yunphone.databinding.ActPushFilesBinding
import com.ld.yunphone.view.CustomPagerTitleView
import com.ld.yunphone.viewmodel.PushFilesViewModel

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@Route(path = "/module_yun_phone/push_my_files")
class PushFilesActivity : ViewBindingActivity<PushFilesViewModel, ActPushFilesBinding>(ActPushFilesBinding::inflate) {

    override fun getImmersionTitleBar(): View {
        return mBinding.topBar
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.topBar.setTitle(getString(R.string.common_choose_device)).setTextSize(18f)
        mBinding.topBar.getBackView().setOnClickListener {
            onBackClick(it)
        }
        initPager()
    }

    private fun initPager() {
        // The extra is optional. If it is missing or not a MineFileRecord, the safe cast gives
        // null, and the view model keeps whatever mineFileRecord it already had.
        val record = intent.getSerializableExtra("key_file_record") as? MineFileRecord
        record?.let { mViewModel.mineFileRecord = it }
        // getFragments() runs only after the record has been assigned, so the fragments are
        // created while the view model already holds it. The titles are copied with
        // toMutableList(), so the pager adapter keeps its own list, while the navigator reads
        // mViewModel.title directly.
        val pagerAdapter = PhonePageAdapter(
            supportFragmentManager,
            mViewModel.getFragments(),
            mViewModel.title.toMutableList()
        )
        val commonNavigator = CommonNavigator(BaseApplication.getAppContext())
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from the title list. It must match the number of fragments, or
            // the tabs and the pages stop lining up.
            override fun getCount(): Int {
                return mViewModel.title.size
            }

            // Builds one tab per index, showing black text when selected and 757575 grey
            // otherwise. Tapping a tab moves the pager to that index, which is the tab-to-page
            // direction of the sync.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CustomPagerTitleView(context)
                simplePagerTitleView.text = mViewModel.title[index]
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        context,
                        R.color.common_757575
                    )
                )
                simplePagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            // Draws a rounded underline 4dp high and 16dp wide, with a 2dp corner radius, in the
            // 46CDFE colour.
            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = 2
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()

                linePagerIndicator.setColors(
                    ContextCompat.getColor(
                        this@PushFilesActivity,
                        R.color.common_46CDFE
                    )
                )
                return linePagerIndicator
            }
        }
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.pushTab.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the tab strip, so the highlight
        // follows swipes. This must come after both the pager adapter and the navigator are set.
        ViewPagerHelper.bind(mBinding.pushTab, mBinding.viewPager)
        mBinding.viewPager.offscreenPageLimit = 1
    }

    /**
     * Calls finish() directly, unlike InitiateActivity, which goes through onBackPressed().
     */
    private fun onBackClick(view: View?){
        finish()
    }
}
