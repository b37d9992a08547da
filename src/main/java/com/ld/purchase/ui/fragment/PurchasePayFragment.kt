/*
 * Builds the meal-type tabs and pages of the purchase screen from the plan groups the view model
 * loads. When the groups arrive, showPages picks the visible families through
 * PurchasePayTabResolver, marks the default one selected and publishes the list for the pages. It
 * then styles the tabs and the host activity with the theme of the selected family's name. The
 * pager cannot be swiped: tab selection drives selectPage, which moves the pager and reapplies the
 * theme. pages and selectedIndex are the state read by the adapter, the tabs and the theme.
 */
package com.ld.purchase.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.text.PurchaseThemeResolver
import com.alibaba.android.arouter.facade.annotation.Route
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.bean.PurchasePayArgs
import com.ld.purchase.databinding.PurchasePayFragmentBinding
import com.ld.purchase.ui.activity.PurchasePayActivity
import com.ld.purchase.viewmodel.PurchasePayViewModel

/**
 * The purchase tab (/module_purchase/purchase_pay, also the Android page of PurchasePayActivity):
 * loads the plans grouped by card type family, shows one meal-type tab per family that
 * PurchasePayArgs allows, and one PurchaseMealPageFragment page per tab. The pages read the
 * groups from this fragment's view model (mealPageData).
 */
@Route(path = "/module_purchase/purchase_pay")
class PurchasePayFragment :
    ViewBindingFragment<PurchasePayViewModel, PurchasePayFragmentBinding>(PurchasePayFragmentBinding::inflate) {

    companion object {
        private const val ARG_KEY_TYPE = "key_type"

        @JvmStatic
        fun newInstance(keyType: String?, purchasePayArgs: PurchasePayArgs?): PurchasePayFragment =
            PurchasePayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_TYPE, keyType)
                    // Left out when null; initView then falls back to a default PurchasePayArgs.
                    purchasePayArgs?.let { putSerializable(PurchasePayArgs.EXTRA_KEY, it) }
                }
            }
    }

    private var keyType: String? = null
    private var purchasePayArgs = PurchasePayArgs()
    private var pages: List<CardTypeOrder> = emptyList()
    private var selectedIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        keyType = arguments?.getString(ARG_KEY_TYPE)
        purchasePayArgs = arguments?.getSerializable(PurchasePayArgs.EXTRA_KEY) as? PurchasePayArgs ?: PurchasePayArgs()
        // Swiping is off, so the page changes only through the tabs.
        binding.vpMealContent.isUserInputEnabled = false
        binding.vpMealContent.adapter = MealPageAdapter()
        binding.tlMealType.setOnItemSelectedListener { index, _ -> selectPage(index) }
    }

    override fun initData() {
        viewModel.getPriceOrderGroup()
    }

    override fun initViewObservable() {
        viewModel.priceOrderGroupData.observeState(this) {
            onSuccess { showPages(it) }
            // No data clears the tabs and pages, just as an empty list would.
            onEmpty { showPages(emptyList()) }
            onFailed { _, msg -> showToast(msg) }
        }
    }

    /** The page a tab shows; the custom tab (pages with custom apps) is a custom page. */
    private fun showPages(source: List<CardTypeOrder>) {
        // Card types of the families without custom apps; shouldHideCustomTab decides from them
        // whether the custom tab is dropped.
        val allNormalCardTypes = source.filter { it.customAppList.isNullOrEmpty() }
            .flatMap { order -> order.types.orEmpty().map { it.cardType } }
            .toSet()
        val resolver = PurchasePayTabResolver.resolve(
            source,
            purchasePayArgs.allowedCardTypes,
            purchasePayArgs.recommendCardTypes,
            purchasePayArgs.shouldHideCustomTab(allNormalCardTypes)
        )
        pages = resolver.cardTypeOrders
        // The default page is chosen from the requested card type and keyType.
        selectedIndex = resolver.findDefaultPageIndex(purchasePayArgs.selectedCardType, keyType)
        // selected is 1 on the default page and 0 on every other one.
        pages.forEachIndexed { index, order -> order.selected = if (index == selectedIndex) 1 else 0 }
        // The pager learns of the new list first, then the same list is published for the page
        // fragments to read.
        binding.vpMealContent.adapter?.notifyDataSetChanged()
        viewModel.publishMealPageData(pages)
        applyTheme()
        // Skipped when there are no pages, where index 0 would be out of range.
        if (pages.isNotEmpty()) {
            binding.vpMealContent.setCurrentItem(selectedIndex, false)
        }
    }

    private fun selectPage(index: Int) {
        // Out-of-range tab indexes are ignored, so selectedIndex always points into pages.
        if (index !in pages.indices) return
        selectedIndex = index
        pages.forEachIndexed { i, order -> order.selected = if (i == index) 1 else 0 }
        applyTheme()
        binding.vpMealContent.setCurrentItem(index, false)
    }

    private fun applyTheme() {
        // With no pages the name passed to the resolver is null.
        val theme = PurchaseThemeResolver.INSTANCE.resolve(pages.getOrNull(selectedIndex)?.name)
        PurchaseThemeResolver.setCurrent(theme)
        // Resubmitted with the new theme so the tabs repaint.
        binding.tlMealType.submitList(pages, theme)
        (activity as? PurchasePayActivity)?.updateCurrentPurchaseTheme(theme)
    }

    private inner class MealPageAdapter : FragmentStateAdapter(this@PurchasePayFragment) {
        override fun getItemCount(): Int = pages.size

        /**
         * Ids join name and position: a name hashing to h at position 2 gives h*31+2, and a null
         * name hashes to 0. When the list changes, old ids stop matching and their fragments are
         * replaced.
         */
        override fun getItemId(position: Int): Long = pages[position].name.hashCode().toLong() * 31 + position

        /**
         * Agrees with getItemId, so FragmentStateAdapter keeps fragments only for ids that are
         * still present.
         */
        override fun containsItem(itemId: Long): Boolean =
            pages.indices.any { getItemId(it) == itemId }

        override fun createFragment(position: Int): Fragment {
            val page = pages[position]
            val name = page.name.orEmpty()
            // Families with custom apps open the custom page and the others the normal one; both
            // get the same args.
            return if (page.customAppList.isNullOrEmpty()) {
                PurchaseMealPageFragment.newNormalInstance(name, purchasePayArgs)
            } else {
                PurchaseMealPageFragment.newCustomInstance(name, purchasePayArgs)
            }
        }
    }
}
