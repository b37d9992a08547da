/*
 * Holds a two-page ViewPager2 with a MagicIndicator tab strip above it. onInitView builds the
 * pager adapter and the tab titles, keeping each tab's binding in tabBindings. onOutput listens to
 * the activity-scoped GameModuleRequester and shows the second tab's mark when a ShowHot intent
 * arrives. onInput wires the back button to finish the activity.
 */
package com.ld.game.fragment

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ld.architecture.ui.page.StateHolder
import com.ld.game.base.GameModelBaseFragment
import com.ld.game.fragment.download.DownloadTaskFragment
import com.ld.game.fragment.download.GameUpdateFragment
import com.ld.game.intent.GameIntent
import com.ld.game.request.GameModuleRequester
import com.ld.gamemodel.R
import com.ld.gamemodel.databinding.GameManagerMagicindacateLayoutBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The download manager (GameManagerActivity): tab 0 the download tasks, tab 1 the installed games
 * with updates; the update tab shows its mark when GameUpdateFragment finds updates (ShowHot).
 */
class GameManagerFragment : GameModelBaseFragment<GameManagerFragment.GameManagerState>() {
    /**
     * This requester is scoped to the activity, so any fragment of the same activity that gets it
     * through activityViewModels shares this one instance.
     */
    private val requester: GameModuleRequester by activityViewModels()
    private val titles = listOf("下载任务", "游戏更新")
    /**
     * There is one slot per tab, filled as the navigator creates each title view. A slot stays
     * null until then, which is why onOutput uses a safe call.
     */
    private val tabBindings = arrayOfNulls<GameManagerMagicindacateLayoutBinding>(2)
    private lateinit var viewPager2: ViewPager2

    override fun getLayoutId() = R.layout.game_manager_layout

    override fun onInitView() {
        findViewById<TextView>(R.id.tv_center).text = "下载管理"
        viewPager2 = findViewById(R.id.viewPager2)
        // The adapter is built with the fragment itself, so the pages are child fragments.
        // Position 0 is the task list, and any other position is the update list.
        viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            override fun createFragment(position: Int): Fragment =
                if (position == 0) DownloadTaskFragment() else GameUpdateFragment()
        }
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator)
        val navigator = CommonNavigator(requireContext())
        // Adjust mode spreads the two titles over the full width of the strip instead of letting
        // it scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val binding = GameManagerMagicindacateLayoutBinding.inflate(layoutInflater)
                binding.title.text = titles[index]
                binding.hotImg.visibility = View.GONE
                // The binding is kept so onOutput can show the mark later. If a title view is
                // created again, it replaces this slot and starts with the mark hidden.
                tabBindings[index] = binding
                titleView.setContentView(binding.root)
                titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        binding.title.setTextColor(Color.parseColor("#131313"))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        binding.title.setTextColor(Color.parseColor("#999999"))
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                })
                // Tapping a title switches the page; ViewPagerHelper.bind below makes the tabs
                // follow swipes.
                titleView.setOnClickListener { viewPager2.currentItem = index }
                return titleView
            }

            // There is no indicator drawn under the tabs, so the selected tab shows only through
            // its title colour.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        magicIndicator.navigator = navigator
        ViewPagerHelper.bind(magicIndicator, viewPager2)
    }

    override fun onOutput() {
        requester.output(this) {
            // Other intents on the shared requester are ignored. Once shown, the mark stays
            // visible, unless the title view is created again.
            if (it is GameIntent.ShowHot) {
                tabBindings[1]?.hotImg?.visibility = View.VISIBLE
            }
        }
    }

    override fun onInput() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { requireActivity().finish() }
    }

    /**
     * An empty state holder; this page keeps no state in it.
     */
    class GameManagerState : StateHolder()
}
