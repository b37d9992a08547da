/*
 * Shows one purchase page, either a normal phone-type page or a custom page built around a chosen
 * game, and drives its order and payment. Page data comes from the parent fragment's
 * PurchasePayViewModel and is rebuilt into local lists by updateCardTypeList. renderPage then
 * shows either the type selector or the game grid, and each path ends in renderPriceList.
 * renderPriceList splits prices into auto-renew and one-time lists and sets
 * viewModel.currentPriceBean. The buy button opens OrderPopup, whose confirm calls
 * viewModel.getPhoneBuy; the observed result starts payment through PayManager. The fragment's own
 * viewModel holds cardType, buyNum, currentPriceBean and batchDiffPricesData, which all these
 * steps read and write.
 */
package com.ld.purchase.ui.fragment

import app.route.PhoneOperationHelper
import app.account.ReportManager
import callback.PayCallback
import payment.PayManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.ld.lib_base.ui.BaseActivity
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.bean.PurchasePayArgs
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.pay.PayApiImpl
import com.shop.purchase.R
import com.ld.purchase.adapter.AutoRenewMealsAdapter
import com.ld.purchase.adapter.CustomGameAdapter
import com.ld.purchase.adapter.PriceListAdapter
import com.ld.purchase.adapter.TypeDescAdapter
import com.ld.purchase.bean.CustomAppBean
import com.ld.purchase.databinding.PurchaseMealPageFragmentBinding
import com.ld.purchase.pop.OrderPopup
import com.ld.purchase.ui.activity.CustomGameSearchActivity
import com.ld.purchase.viewmodel.PurchasePayViewModel
import com.ld.sdk.account.api.AccountMgr
import com.ld.sdk.account.entry.account.CouponItem
import com.ld.purchase.view.CardTypeChangeListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.DecimalFormat

/**
 * viewModel is this fragment's own PurchasePayViewModel and holds order state; a separate instance
 * owned by the parent fragment supplies the page list.
 */
class PurchaseMealPageFragment: ViewBindingFragment<PurchasePayViewModel, PurchaseMealPageFragmentBinding>(PurchaseMealPageFragmentBinding::inflate) {

    companion object {
        private const val PAGE_TYPE_NORMAL = "normal"
        private const val PAGE_TYPE_CUSTOM = "custom"
        private const val MAX_CUSTOM_GAME_PREVIEW_COUNT = 10
        /**
         * Up to 9 real games plus the trailing "more" cell fill exactly two rows of the 5-column
         * game grid.
         */
        private const val MAX_CUSTOM_GAME_REAL_PREVIEW_COUNT = 9
        private const val ARG_PAGE_NAME = "page_name"
        private const val ARG_PAGE_TYPE = "page_type"
        private const val ARG_PURCHASE_PAY_ARGS = "purchase_pay_args"

        /**
         * pageName must equal the name of a non-custom CardTypeOrder in the parent's list, or
         * renderPage finds no page and draws nothing.
         */
        fun newNormalInstance(
            pageName: String,
            purchasePayArgs: PurchasePayArgs
        ): PurchaseMealPageFragment = PurchaseMealPageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PAGE_NAME, pageName)
                putString(ARG_PAGE_TYPE, PAGE_TYPE_NORMAL)
                putSerializable(ARG_PURCHASE_PAY_ARGS, purchasePayArgs)
            }
        }

        /**
         * pageName is first matched against custom tab items, with the first custom item as
         * fallback, and it is also used as the description title.
         */
        fun newCustomInstance(
            pageName: String,
            purchasePayArgs: PurchasePayArgs
        ): PurchaseMealPageFragment = PurchaseMealPageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PAGE_NAME, pageName)
                putString(ARG_PAGE_TYPE, PAGE_TYPE_CUSTOM)
                putSerializable(ARG_PURCHASE_PAY_ARGS, purchasePayArgs)
            }
        }
    }

    private var pageName: String? = null
    private var pageType: String = PAGE_TYPE_NORMAL
    private var purchasePayArgs: PurchasePayArgs = PurchasePayArgs()
    /**
     * Taken from the launch args: it preselects an OS type in normal mode and a price item or game
     * in custom mode, but only where a matching cardType exists.
     */
    private var selectedCardType: Int? = null
    private var currentPageData: CardTypeOrder? = null
    private var currentCustomApp: CustomAppBean? = null
    /**
     * Holds only the non-custom items, so normal pages and findCardTypeOrder search this list
     * alone.
     */
    private val cardTypeOrders = mutableListOf<CardTypeOrder>()
    /**
     * Real games of the custom tab; customAppList below is the same games plus one trailing "more"
     * entry, and it is built only when there is at least one game.
     */
    private val customAppDisplayList = mutableListOf<CustomAppBean>()
    private val customAppList = mutableListOf<CustomAppBean>()
    private var payTask: PayApiImpl? = null
    /**
     * Kept so that btnPay can refuse to open a second popup while one is showing.
     */
    private var orderPopup: OrderPopup? = null

    /**
     * 支付方式
     */
    private var payMethod: Int = 1

    /**
     * 支付后回调
     */
    private var payCallback: PayCallback? = null

    /**
     * 当前选择的优惠券
     */
    private var curCoupon: CouponItem? = null

    private val typeDescAdapter: TypeDescAdapter by lazy {
        TypeDescAdapter()
    }

    private val customGameAdapter: CustomGameAdapter by lazy {
        CustomGameAdapter()
    }

    private val autoRenewMealsAdapter: AutoRenewMealsAdapter by lazy {
        AutoRenewMealsAdapter()
    }

    private val priceListAdapter: PriceListAdapter by lazy {
        PriceListAdapter()
    }

    /**
     * Created lazily, so requireParentFragment runs only after attach; it returns the same
     * instance the parent fragment uses, so both see the same mealPageData.
     */
    private val parentPurchaseViewModel: PurchasePayViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(PurchasePayViewModel::class.java)
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts. The
     * result is a game serialized as JSON under "extra_result_game". A canceled result, a blank
     * string or a failed parse leaves the selection unchanged.
     */
    private val customGameSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        val gameName = result.data?.getStringExtra("extra_result_game").orEmpty()
        if (gameName.isEmpty()) return@registerForActivityResult

        val gameBean = GsonUtils.fromJson(gameName, CustomAppBean::class.java) ?: return@registerForActivityResult
        // Prefers the instance from customAppDisplayList with the same name, so that selection
        // flags and price edits apply to the list's own object rather than to a copy.
        val game = customAppDisplayList.find { it.name == gameBean.name } ?: gameBean
        currentCustomApp = game
        selectCustomApp(game, reportEvent = true, expandMorePreview = true)
    }

    /**
     * Arguments must be read before anything renders, and adapters must be attached before data
     * arrives, so observation of page data comes last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initArgs()
        initRecyclerViews()
        initListeners()
        observeMealPageData()
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // Coupons are fetched again every time the page resumes, and the result goes to
        // viewModel.setMyCoupon.
        AccountMgr.getInstance().getMyCoupon { result ->
            viewModel.setMyCoupon(result)
        }
    }

    override fun initViewObservable() {
        // The order request from btnPay reports back here; success starts payment, failure shows a
        // dialog and an empty result does nothing.
        viewModel.getPhoneBuyLiveData.observeState(this) {
            onSuccess(::onPhoneBuySuccess)
            onFailed(::onPhoneBuyFailed)
            onEmpty(::onPhoneBuyEmpty)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is dropped before the pay task is released.
        payCallback = null
        payTask?.release()
    }

    private fun initArgs() {
        pageName = arguments?.getString(ARG_PAGE_NAME)
        // A missing type falls back to normal; any value other than "custom" is also treated as
        // normal by renderPage.
        pageType = arguments?.getString(ARG_PAGE_TYPE, PAGE_TYPE_NORMAL).orEmpty()
        // A missing or wrongly typed argument yields default args, so selectedCardType is then
        // whatever the default holds.
        purchasePayArgs = arguments?.getSerializable(ARG_PURCHASE_PAY_ARGS) as? PurchasePayArgs ?: PurchasePayArgs()
        selectedCardType = purchasePayArgs.selectedCardType
    }

    private fun initRecyclerViews() {
        binding.rcyDesc.adapter = typeDescAdapter
        binding.rcyDesc.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCustomGames.adapter = customGameAdapter
        binding.rvCustomGames.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.rcyAutoRenew.adapter = autoRenewMealsAdapter
        binding.rcyAutoRenew.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvPriceList.adapter = priceListAdapter
        binding.rvPriceList.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun initListeners() {
        // Only the recommended-games child view reacts; it opens a web page whose query carries
        // the current viewModel.cardType.
        typeDescAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.ll_recommended_games) {
                val url = "https://www.cloudphone.example/recommandgame?cardType=" + viewModel.cardType
                PhoneOperationHelper.openWebPage(url, getString(R.string.purchase_recommended_games_title), true)
            }
        }
        // Adapter rows are copies made by renderCustomGameList, so the real game is found again by
        // name. The "more" cell opens the search screen instead of selecting.
        customGameAdapter.setOnItemClickListener { _, _, position ->
            val clickedGame = customGameAdapter.data.getOrNull(position) ?: return@setOnItemClickListener
            if (!clickedGame.isMoreEntry) {
                val game = customAppDisplayList.find { it.name == clickedGame.name } ?: clickedGame
                currentCustomApp = game
                selectCustomApp(game, reportEvent = true, expandMorePreview = false)
                return@setOnItemClickListener
            }
            openCustomGameSearch()
        }
        binding.llSearchGame.setOnClickListener {
            openCustomGameSearch()
        }
        // Selecting an auto-renew plan also updates the renewal tip and clears any one-time
        // selection via selectPriceItem.
        autoRenewMealsAdapter.setOnItemClickListener { _, _, position ->
            autoRenewMealsAdapter.selectPosition(position)
            updateAutoRenewTip(autoRenewMealsAdapter.data[position])
            selectPriceItem(true, autoRenewMealsAdapter.data[position])
        }
        priceListAdapter.setOnItemClickListener { _, _, position ->
            priceListAdapter.selectPosition(position)
            selectPriceItem(false, priceListAdapter.data[position])
        }
        // In custom mode the click is reported with the current game name before the order flow
        // starts.
        binding.tvBuyNow.setOnClickListener {
            if (pageType == PAGE_TYPE_CUSTOM) {
                ReportManager.reportActionEvent("custom_cloud_machine", currentCustomApp?.name.orEmpty(), "click_buy")
            }
            btnPay()
            ReportManager.reportEvent("buyPageOneBuyNow_click")
        }
    }

    private fun observeMealPageData() {
        // Bound to viewLifecycleOwner so updates stop with the view; a null or empty list is
        // ignored and the last rendered page stays.
        parentPurchaseViewModel.mealPageData.observe(viewLifecycleOwner) { cardTypeList ->
            if (cardTypeList.isNullOrEmpty()) return@observe
            updateCardTypeList(cardTypeList)
            renderPage()
        }
    }

    /**
     * Rebuilds all three lists from scratch on every emission, so nothing from an earlier list
     * survives.
     */
    private fun updateCardTypeList(cardTypeList: List<CardTypeOrder>) {
        cardTypeOrders.clear()
        customAppDisplayList.clear()
        customAppList.clear()

        // Items carrying custom apps are kept out of cardTypeOrders, so they never appear as
        // normal pages.
        cardTypeList.filter { !it.isCustomTabItem() }.forEach { cardTypeOrders.add(it) }
        // Each game becomes a new CustomAppBean with its own mutable copy of the price list; only
        // the custom item chosen by findCardTypeOrderByName contributes games.
        customAppDisplayList.addAll(
            findCardTypeOrderByName(cardTypeList, pageName)?.customAppList.orEmpty().map { app ->
                CustomAppBean(
                    description = app.description,
                    icon = app.icon,
                    name = app.name,
                    priceList = app.priceList.orEmpty().toMutableList(),
                )
            }
        )
        if (customAppDisplayList.isNotEmpty()) {
            customAppList.addAll(customAppDisplayList)
            customAppList.add(createMoreGameEntry())
        }

        // Picks the first game that sells selectedCardType, else the first game, else null. For
        // example, with selectedCardType 7 and only the third game offering a price of cardType 7,
        // the third game is chosen.
        currentCustomApp = customAppDisplayList.firstOrNull { game ->
            selectedCardType?.let { type -> game.priceList.any { it.cardType == type } } == true
        } ?: customAppDisplayList.firstOrNull()
    }

    /**
     * Only a non-empty custom app list marks an item as a custom tab.
     */
    private fun CardTypeOrder.isCustomTabItem(): Boolean = !customAppList.isNullOrEmpty()

    /**
     * An exact name match wins; otherwise any custom item is used, so a custom page still gets
     * games when its name does not match.
     */
    private fun findCardTypeOrderByName(cardTypeList: List<CardTypeOrder>, pageName: String?): CardTypeOrder? {
        return cardTypeList.find { it.isCustomTabItem() && it.name == pageName }
            ?: cardTypeList.find { it.isCustomTabItem() }
    }

    private fun renderPage() {
        currentPageData = when (pageType) {
            PAGE_TYPE_CUSTOM -> buildCustomTab()
            else -> cardTypeOrders.find { it.name == pageName }
        }
        // With no page data, the description and price lists keep whatever they showed before.
        if (currentPageData == null) return

        typeDescAdapter.setList(mutableListOf(currentPageData!!))
        // Every render scrolls back to the top.
        binding.nstScroll.scrollTo(0, 0)
        when (pageType) {
            PAGE_TYPE_CUSTOM -> {
                setCustomLayoutVisible(true)
                // With no games at all, the price area is cleared and selection is left empty.
                val game = currentCustomApp ?: customAppDisplayList.firstOrNull() ?: run {
                    renderPriceList(emptyList())
                    return
                }
                currentCustomApp = game
                // The initial selection is not reported as a user click.
                selectCustomApp(game, reportEvent = false)
            }
            else -> {
                setCustomLayoutVisible(false)
                val selectedIndex = cardTypeOrders.indexOfFirst { it.name == currentPageData!!.name }
                if (selectedIndex >= 0) {
                    // A page missing from cardTypeOrders gets no type selector, and its price list
                    // is not rendered.
                    updateTypeSelector(cardTypeOrders, selectedIndex)
                }
            }
        }
    }

    private fun setCustomLayoutVisible(isVisible: Boolean) {
        binding.llCustomGames.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.llSystemVersion.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    private fun updateTypeSelector(cardTypeList: List<CardTypeOrder>, index: Int) {
        // Resetting to -1 makes the first onChange pass the equal-type guard, so the first
        // reported type always renders its prices.
        viewModel.cardType = -1
        binding.systemVersion.setOnChangeListener(object : CardTypeChangeListener {
            override fun onChange(view: View?, data: CardTypeOrder.TypesBean?) {
                val selectedType = viewModel.cardType
                // A repeated notice for the already selected type is ignored, so the current price
                // selection is not wiped.
                if (data != null && selectedType == data.cardType) return
                viewModel.cardType = data?.cardType ?: -1
                renderPriceList(data?.cphPriceList)
            }
        })

        val typeList = cardTypeList.getOrNull(index)?.types ?: return
        // The preset type is passed, as a string, only when this page's type list contains it;
        // otherwise null is passed.
        val selectedType = selectedCardType?.takeIf { type -> typeList.any { it.cardType == type } }?.toString()
        binding.systemVersion.setAndroidTypeList(typeList, selectedType)
    }

    private fun renderPriceList(priceList: List<YunPhonePriceBean>?) {
        // Tier data and selection from the previous type are cleared first, so an empty list
        // leaves nothing selected and btnPay asks the user to choose.
        viewModel.batchDiffPricesData.clear()
        viewModel.currentPriceBean = null
        if (priceList.isNullOrEmpty()) {
            autoRenewMealsAdapter.setList(emptyList())
            priceListAdapter.setList(emptyList())
            binding.tvAutoRenewTitle.visibility = View.GONE
            binding.rcyAutoRenew.visibility = View.GONE
            binding.tvAutoRenewTip.visibility = View.GONE
            return
        }

        // Only custom pages prefer a card type when picking default plans.
        val selectedCustomType = selectedCardType?.takeIf { pageType == PAGE_TYPE_CUSTOM }
        val autoRenewPriceList = priceList.filter { it.autoRenew == 1 }
        val matchedAutoRenewIndex = autoRenewPriceList
            .indexOfFirst { it.cardType == selectedCustomType }
        // If no auto-renew plan matches, the first auto-renew plan is selected.
        val selectedAutoRenewIndex = matchedAutoRenewIndex.takeIf { it >= 0 } ?: 0
        autoRenewPriceList.forEachIndexed { index, item ->
            item.check = index == selectedAutoRenewIndex
        }
        autoRenewMealsAdapter.setList(autoRenewPriceList)
        if (autoRenewPriceList.isNotEmpty()) {
            updateAutoRenewTip(autoRenewMealsAdapter.data[selectedAutoRenewIndex])
        }
        binding.tvAutoRenewTitle.visibility = if (autoRenewPriceList.isEmpty()) View.GONE else View.VISIBLE
        binding.rcyAutoRenew.visibility = if (autoRenewPriceList.isEmpty()) View.GONE else View.VISIBLE
        binding.tvAutoRenewTip.visibility = if (autoRenewPriceList.isEmpty()) View.GONE else View.VISIBLE
        // The auto-renew default becomes the current price, or null when there are no auto-renew
        // plans.
        viewModel.currentPriceBean = autoRenewPriceList.getOrNull(selectedAutoRenewIndex)

        // Only autoRenew 0 counts as one-time; prices with any other value appear in neither list.
        val oncePriceList = priceList.filter { it.autoRenew == 0 }
        // Names keep the order of their first appearance, and prices with a blank name are dropped
        // from the one-time list.
        val priceNameOrder = mutableListOf<String>()
        oncePriceList.forEach {
            val priceName = it.name.orEmpty()
            if (priceName.isNotEmpty() && !priceNameOrder.contains(priceName)) {
                priceNameOrder.add(priceName)
            }
        }

        // Each name turns into one row: its distinct tiers sorted by minNum are stored in
        // batchDiffPricesData for the popup, and the last tier stands for the row. For example,
        // tiers with minNum 1, 5 and 10 give a row built from the minNum 10 tier.
        val groupedPriceList = priceNameOrder.mapNotNull { priceName ->
            val groupItems = oncePriceList
                .filter { it.name == priceName }
                .distinct()
                .toMutableList()
            if (groupItems.isEmpty()) {
                null
            } else {
                groupItems.sortBy { it.minNum }
                // Each tier's maxNum becomes the next tier's minNum, and the last tier gets 0
                // (no limit). For example, minNum 1, 5, 10 gives maxNum 5, 10, 0, so the popup can
                // tell which tier a buy count falls into (minNum <= count < maxNum).
                groupItems.forEachIndexed { index, item ->
                    item.maxNum = groupItems.getOrNull(index + 1)?.minNum ?: 0
                }
                viewModel.batchDiffPricesData[priceName] = groupItems
                groupItems.last()
            }
        }.onEach {
            // 单次购买的套餐默认都不勾选
            it.check = false
        }

        // A row is marked as having batch prices only when its name has two or more tiers.
        groupedPriceList.forEach {
            if ((viewModel.batchDiffPricesData[it.name]?.size ?: 0) > 1) {
                it.hasBatchPrice = true
            }
        }
        priceListAdapter.setList(groupedPriceList)
        val selectedOnceIndex = groupedPriceList.indexOfFirst {
            it.cardType == selectedCustomType
        }.takeIf { it >= 0 }
        // A one-time row is preselected only when the preferred type matched a one-time row and no
        // auto-renew plan. Failing that, the first row is chosen only when there are no auto-renew
        // plans; otherwise the auto-renew default stays.
        if (selectedOnceIndex != null && matchedAutoRenewIndex < 0) {
            autoRenewMealsAdapter.clearSelect()
            priceListAdapter.selectPosition(selectedOnceIndex)
            viewModel.currentPriceBean = groupedPriceList[selectedOnceIndex]
        } else if (autoRenewMealsAdapter.data.isEmpty()) {
            priceListAdapter.selectPosition(0)
            viewModel.currentPriceBean = groupedPriceList.getOrNull(0)
        }
        // The custom description depends on the selected price's card type, so it is rebuilt after
        // selection.
        if (pageType == PAGE_TYPE_CUSTOM) {
            refreshCustomDesc()
        }
    }

    /**
     * Marks the game as selected, redraws the grid, sets viewModel.cardType from the game, and
     * then renders the game's prices, which also resets the selected price.
     */
    private fun selectCustomApp(
        game: CustomAppBean,
        reportEvent: Boolean = false,
        expandMorePreview: Boolean = false,
    ) {
        currentCustomApp = game
        customAppDisplayList.forEach { it.isSelected = it.name == game.name }
        // Writes the game icon into each of its price objects, so price rows show the game's icon.
        game.priceList.forEach { it.deviceIcon = game.icon }
        if (reportEvent) {
            ReportManager.reportActionEvent("custom_cloud_machine", currentCustomApp?.name.orEmpty(), "click")
        }
        renderCustomGameList(expandedPreview = expandMorePreview)
        viewModel.cardType = game.cardType
        renderPriceList(game.priceList)
    }

    /**
     * In expanded mode the chosen game comes first and up to 8 others follow, giving 9 real cells.
     * Otherwise the first 9 games are shown in list order with the current one flagged. Rows are
     * copies, so adapter state does not touch customAppDisplayList.
     */
    private fun renderCustomGameList(expandedPreview: Boolean = false) {
        val currentGame = currentCustomApp ?: return
        val displayList = mutableListOf<CustomAppBean>()
        if (expandedPreview) {
            // 展开预览时固定把当前点击的游戏放到首位，后面顺延展示前若干个游戏。
            displayList += currentGame.copy(isMoreEntry = false, isSelected = true)
            displayList += customAppDisplayList
                .filter { it.name != currentGame.name }
                .take(MAX_CUSTOM_GAME_REAL_PREVIEW_COUNT - 1)
                .map { it.copy(isMoreEntry = false, isSelected = false) }
        } else {
            customAppDisplayList.take(MAX_CUSTOM_GAME_REAL_PREVIEW_COUNT)
                .forEach { game ->
                    displayList.add(
                        game.copy(isMoreEntry = false, isSelected = game.name == currentGame.name)
                    )
                }
        }

        // The "more" cell is added only when updateCardTypeList appended it, which happens only
        // when games exist.
        if (customAppList.lastOrNull()?.isMoreEntry == true) {
            displayList.add(customAppList.last().copy())
        }
        customGameAdapter.setList(displayList)
    }

    private fun refreshCustomDesc() {
        // Kept in currentPageData as well, so later reads see the description for the latest
        // price.
        currentPageData = buildCustomTab()
        currentPageData?.let { typeDescAdapter.setList(mutableListOf(it)) }
    }

    /**
     * Builds a description item with no types, titled pageName or the default custom title. Specs
     * come from the normal page that sells the current card type: for card type 3, the order whose
     * types include 3 supplies slogan, cpu, ram and disk, and with no such order they stay empty.
     */
    private fun buildCustomTab(): CardTypeOrder? {
        if (customAppDisplayList.isEmpty()) return null

        val targetGame = currentCustomApp ?: customAppDisplayList.first()
        val targetCardType = getCurrentCustomCardType(targetGame)
        val targetOrder = findCardTypeOrder(targetCardType)

        return CardTypeOrder(
            mutableListOf(),
            pageName ?: getString(R.string.purchase_custom_tab),
            targetOrder?.slogan.orEmpty(),
            targetOrder?.cpu.orEmpty(),
            targetOrder?.ram.orEmpty(),
            targetOrder?.disk.orEmpty(),
            ""
        )
    }

    /**
     * Recognized everywhere by isMoreEntry, not by its name.
     */
    private fun createMoreGameEntry(): CustomAppBean {
        return CustomAppBean(
            icon = "",
            name = getString(R.string.purchase_custom_more),
            isMoreEntry = true
        )
    }

    /**
     * Passes every real game as JSON plus the current game's name; with no games a toast is shown
     * and nothing launches.
     */
    private fun openCustomGameSearch() {
        if (customAppDisplayList.isEmpty()) {
            showToast(getString(R.string.purchase_custom_no_game))
            return
        }
        customGameSearchLauncher.launch(
            Intent(requireContext(), CustomGameSearchActivity::class.java).apply {
                putExtra("extra_games", Gson().toJson(customAppDisplayList))
                putExtra("extra_selected_game", currentCustomApp?.name)
            }
        )
    }

    /**
     * Uses the selected price's card type when it is zero or more, otherwise the game's own card
     * type.
     */
    private fun getCurrentCustomCardType(targetGame: CustomAppBean?): Int? {
        return viewModel.currentPriceBean?.cardType.takeIf { it != null && it >= 0 }
            ?: targetGame?.cardType
    }

    private fun findCardTypeOrder(cardType: Int?): CardTypeOrder? {
        // Null or negative types never match a page.
        if (cardType == null || cardType < 0) return null
        return cardTypeOrders.find { order ->
            order.types?.any { it.cardType == cardType } == true
        }
    }

    /**
     * Shows the price divided by 100, with whole results printed without decimals and others
     * printed with up to two, e.g. 2000 gives "20" and 1990 gives "19.9". A non-zero first-payment
     * price switches to the first-discount wording.
     */
    private fun updateAutoRenewTip(item: YunPhonePriceBean) {
        val formattedPrice = if (item.price % 100 == 0f) {
            (item.price / 100).toInt().toString()
        } else {
            DecimalFormat("0.##").format((item.price / 100).toDouble())
        }
        binding.tvAutoRenewTip.text = if (item.autopayFirstPrice == null || item.autopayFirstPrice == 0f) {
            getString(R.string.purchase_auto_renew_tip, formattedPrice)
        } else {
            getString(R.string.purchase_auto_renew_first_discount_tip, formattedPrice)
        }
    }

    /**
     * The two lists share one selection: picking auto-renew clears the one-time list and forces
     * buyNum to 1, and picking a one-time row clears the auto-renew list.
     */
    private fun selectPriceItem(isAutoRenew: Boolean, item: YunPhonePriceBean) {
        viewModel.currentPriceBean = item
        if (isAutoRenew) {
            priceListAdapter.clearSelect()
            viewModel.buyNum = 1
        } else {
            autoRenewMealsAdapter.clearSelect()
        }
        if (pageType == PAGE_TYPE_CUSTOM) {
            refreshCustomDesc()
        }
    }

    /**
     * Needs a selected price and allows one popup at a time. The popup gets the tiers stored for
     * this price by renderPriceList. Confirm stores pay method, count and coupon, shows loading
     * and requests the order, whose result comes back through getPhoneBuyLiveData.
     */
    private fun btnPay() {
        val currentPriceBean = viewModel.currentPriceBean
        if (currentPriceBean == null) {
            showToast(getString(R.string.common_toast_choose_package))
            return
        }
        if (null != orderPopup && orderPopup!!.isShowing) return
        orderPopup = OrderPopup(
            requireContext(), currentPriceBean,
            viewModel.getBatchDiffList(currentPriceBean),
            0,
            viewModel.availableCouponList,
            object : OrderPopup.OrderPopupCallBack {
                override fun confirm(
                    bean: YunPhonePriceBean,
                    buyNum: Int,
                    payWayType: Int,
                    coupon: CouponItem?,
                ) {
                    payMethod = payWayType
                    viewModel.buyNum = buyNum
                    curCoupon = coupon
                    showLoadingDialog()
                    viewModel.getPhoneBuy(bean.id, buyNum, bean.couponFlag)
                }
            }
        )
        orderPopup?.setAutoShowIME(false)
        orderPopup?.showPopupWindow()
    }

    private fun showOrderNonPaymentDialog(msg: String?) {
        // Shows the failure message with a single confirm button.
        val dialog = SelectDialog(false, true)
        dialog.setTitle(getString(R.string.common_tip))
        dialog.setConfirmText(getString(R.string.common_determine))
        dialog.setMessage(msg)

        dialog.setConfirmListener(View.OnClickListener {
            onNonPaymentDialogConfirm(dialog, it)
        })
        dialog.show(childFragmentManager, javaClass.simpleName)
    }

    /**
     * 未支付订单弹窗确定回调
     */
    private fun onNonPaymentDialogConfirm(dialog: SelectDialog, v: View?) {
        // Closes the dialog and then calls PhoneOperationHelper.release.
        dialog.dismiss()
        PhoneOperationHelper.release()
    }

    private fun pay(item: YunPhonePayBean) {
        // Order details for PayManager are collected in this bundle; buyNum and coupon come from
        // the last popup confirm.
        val extra = Bundle()
        extra.putInt("meal_type", item.cardType)
        extra.putFloat("meal_price", item.unitPrice)
        extra.putString("meal_name", item.priceName)
        extra.putInt("meal_num", viewModel.buyNum)
        extra.putInt("coupon_flag", item.couponFlag)
        extra.putString("coupon_id", (curCoupon?.couponId).toString())
        extra.putInt("device_num", item.deviceNum)
        // Payment starts only when the host activity is a BaseActivity; otherwise this call does
        // nothing.
        if (activity is BaseActivity<*>) {
            payCallback = object : PayCallback(null) {
                // On success, a purchase from the game-pull source is reported with game and
                // package, and custom pages report pay_success. If the args decide the screen
                // should close, the activity finishes and the base handling is skipped.
                override fun onPayResult(order: Int?, throwable: Throwable?) {
                    // 支付成功上报
                    if (null == throwable && purchasePayArgs.purchaseSource == PurchasePayArgs.SOURCE_PULL_GAME) {
                        ReportManager.reportGamePurchase(
                            purchasePayArgs.gameName,
                            item.payAmount.toString(),
                            purchasePayArgs.packageName,
                            item.id.toString()
                        )
                    }
                    if (throwable == null && pageType == PAGE_TYPE_CUSTOM) {
                        ReportManager.reportActionEvent(
                            "custom_cloud_machine",
                            currentCustomApp?.name.orEmpty(),
                            "pay_success"
                        )
                    }
                    if (purchasePayArgs.shouldFinishAfterPay(order, throwable == null)) {
                        this@PurchaseMealPageFragment.activity?.finish()
                        return
                    }
                    super.onPayResult(order, throwable)
                }
            }
            payTask = PayManager.getInstance().startPay(
                requireActivity(),
                item.priceName,
                item.payAmount.toString(),
                item.id.toString(),
                extra,
                "ld_pay",
                item.autopay,
                item.aliPayDays,
                payMethod,
                false,
                payCallback
            )
        }
    }

    private fun onPhoneBuySuccess(data: YunPhonePayBean?) {
        // A success without data starts no payment.
        data?.let { pay(it) }
    }

    private fun onPhoneBuyFailed(code: Int?, msg: String?) {
        // The loading shown on popup confirm is hidden before the failure dialog appears.
        hideLoadingDialog()
        showOrderNonPaymentDialog(msg)
    }

    private fun onPhoneBuyEmpty() {
    }
}
