/*
 * Hosts two pages in a ViewPager2 tied to a tab bar. Page 0 is a PurchasePayFragment built from
 * intent extras, and page 1 is a WebViewFragment. Each tab shows a custom title view, bold when
 * selected. The background and toolbar colours follow the stored PurchaseTheme while tab 0 is
 * selected; other tabs read PurchaseThemeResolver again each time they are selected. initPages
 * sets up and styles the initial selection before initTabListener registers the listener.
 */
package com.ld.purchase.ui.activity

import app.account.ReportManager

import app.text.PurchaseTheme
import app.text.PurchaseThemeResolver

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.adapter.ColumnAdapter
import com.ld.lib_common.bean.PurchasePayArgs
import com.ld.lib_common.ui.fragment.WebViewFragment
import com.shop.purchase.R
import com.ld.purchase.databinding.PurchasePayActivityBinding
import com.ld.purchase.ui.fragment.PurchasePayFragment
import com.ld.purchase.viewmodel.PurchasePayViewModel
import com.ld.sdk.account.AccountApiImpl

import me.jessyan.autosize.AutoSizeCompat

class PurchasePayActivity : ViewBindingActivity<PurchasePayViewModel, PurchasePayActivityBinding>(
    PurchasePayActivityBinding::inflate) {

    /**
     * Read from the "key_type" extra in initPages and passed to the purchase fragment; null when
     * the extra is absent.
     */
    private var keyType: String? = null
    /**
     * Null when the extra is missing or is not a PurchasePayArgs.
     */
    private var purchasePayArgs: PurchasePayArgs? = null
    /**
     * Theme used for tab 0. It is taken from the resolver at construction and replaced only by
     * updateCurrentPurchaseTheme.
     */
    private var currentPurchaseTheme: PurchaseTheme = PurchaseThemeResolver.current()

    /**
     * 适配屏幕大小
     */
    override fun getResources(): Resources {
        // Density is converted with a 360 design size only on the main thread; calls from other
        // threads get the unadjusted resources.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 360f, true
            )
        }
        return super.getResources()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initPages()
        // Registered after initPages has already selected tab 0, so that first selection does not
        // reach onTabSelected.
        initTabListener()
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }
    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from other screens.
        ReportManager.reportEvent("bottom_navigation_buy_exposure")
    }
    private fun initPages() {
        keyType = intent.getStringExtra("key_type")
        // getSerializableExtra can return any type, so a value of the wrong type becomes null
        // instead of failing a cast.
        purchasePayArgs = when (val value = intent.getSerializableExtra("purchase_pay_args")) {
            is PurchasePayArgs -> value
            else -> null
        }
        val purchaseFragment = PurchasePayFragment.newInstance(keyType, purchasePayArgs)
        val session = AccountApiImpl.getInstance().getCurSession(
            applicationContext
        )
        // The jwttoken parameter is appended only when a session exists and its loginInfo is
        // non-empty; otherwise the same URL is loaded without a token.
        val webUrl = if (session != null && !TextUtils.isEmpty(session.loginInfo)) {
            "https://www.shop.example/embedded?is_embedded=yes&channelid=17600&pchannelid=17634" + "&jwttoken=${session.loginInfo}"
        } else {
            "https://www.shop.example/embedded?is_embedded=yes&channelid=17600&pchannelid=17634"
        }
        val webFragment = WebViewFragment.newInstance(webUrl)

        // List order fixes tab positions (0 purchase, 1 web), and titles must keep the same order
        // because the mediator reads titles[position].
        val fragments = listOf(
            purchaseFragment,
            webFragment
        )

        val titles = listOf(
            getString(R.string.purchase_android),
            getString(R.string.purchase_ios)
        )

        val adapter = ColumnAdapter(
            this, fragments
        ).also {
            binding.viewpager2.adapter = it
            // Pages change only through tab taps.
            binding.viewpager2.isUserInputEnabled = false  // 禁止滑动
            // With two pages this is 1, so both fragments stay alive while the other is shown.
            binding.viewpager2.offscreenPageLimit = fragments.size - 1
        }

        TabLayoutMediator(
            binding.tlColumn,
            binding.viewpager2
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // 设置Tab样式和默认选中状态
        for (i in 0 until binding.tlColumn.tabCount) {
            val tab = binding.tlColumn.getTabAt(
                i
            )

            val customView = LayoutInflater.from(
                this
            ).inflate(R.layout.purchase_item_tab, null)
            val title = customView.findViewById<TextView>(R.id.tv_title)
            title.text = titles[i]
            // The TextView itself becomes the custom view, and updateTabText's
            // findViewById(R.id.tv_title) then matches it by its own id.
            tab?.customView = title
        }
        // The listener is not yet registered, so the bold style is applied by hand on the next
        // line. Tab 1 keeps the layout's default look until it is first unselected.
        binding.tlColumn.getTabAt(0)?.select()
        binding.tlColumn.getTabAt(0)?.let { updateTabText(it, true) }

        // 设置初始样式
        applyPurchaseTheme(
            currentPurchaseTheme
        )
    }

    private fun initTabListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.tlColumn.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabText(tab, true)
                // Tab 0 uses the stored theme. Any other position re-reads the resolver, so later
                // theme updates still reach those tabs.
                when (tab.position) {
                    0 -> {
                        applyPurchaseTheme(currentPurchaseTheme)
                    }
                    else -> {
                        applyPurchaseTheme(PurchaseThemeResolver.current())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabText(tab, false)
            }

            // Reselection restores only the text style and leaves the colours unchanged.
            override fun onTabReselected(tab: TabLayout.Tab) {
                updateTabText(tab, true)  // 重选时也设置选中样式
            }
        })
    }

    /**
     * Does nothing for tabs without a custom view. Selected tabs get bold text in the normal
     * colour; unselected tabs get the default weight in the tertiary colour.
     */
    private fun updateTabText(tab: TabLayout.Tab, isSelected: Boolean) {
        if (isSelected) {
            // 选中状态：加粗
            val view = tab.customView ?: return
            val textView = view.findViewById<TextView>(R.id.tv_title)
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_normal))
        } else {
            // 未选中状态：常规字重
            val view = tab.customView ?: return
            val textView = view.findViewById<TextView>(R.id.tv_title)
            textView.typeface = Typeface.DEFAULT
            textView.setTextColor(ContextCompat.getColor(this, R.color.common_text_color_tertiary))
        }
    }

    /**
     * The theme is always stored but repainted only while tab 0 is selected; otherwise it is
     * applied when tab 0 is next selected.
     */
    fun updateCurrentPurchaseTheme(theme: PurchaseTheme) {
        currentPurchaseTheme = theme
        if (binding.tlColumn.selectedTabPosition == 0) {
            applyPurchaseTheme(theme)
        }
    }

    /**
     * Only the root and toolbar backgrounds change; tab text colours are left as they are.
     */
    private fun applyPurchaseTheme(theme: PurchaseTheme) {
        this.binding.root.setBackgroundColor(ContextCompat.getColor(this, theme.backgroundColorRes()))
        this.binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, theme.toolbarColorRes()))
    }
}
