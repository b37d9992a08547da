/*
 * Supplies a ViewPager2 with prebuilt fragments, one page per list entry. Each fragment is given
 * the shared arguments bundle when the pager asks for it.
 */
package com.ld.phonestore.game.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class FragmentTabAdapter(private val fragmentList: List<Fragment?>, private val bundle: Bundle?, fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment:Fragment? = fragmentList[position]
        // A null entry in the list throws here. The same bundle is set on every fragment.
        fragment!!.arguments = bundle
        return fragment
    }

}
