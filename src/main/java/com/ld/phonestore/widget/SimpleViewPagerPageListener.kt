package com.ld.phonestore.widget

import androidx.viewpager.widget.ViewPager

/** A ViewPager page listener whose callbacks do nothing unless a page overrides them. */
abstract class SimpleViewPagerPageListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
