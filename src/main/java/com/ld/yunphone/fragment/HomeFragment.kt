package com.ld.yunphone.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.UserManager
import app.api.contract.PhoneApi
import app.presenter.YunPhoneListPresenter
import app.route.PhoneOperationHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.ld.architecture.utils.AppContext
import com.ld.lib_base.constants.SkipKeys
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.DeviceOrderByUtils
import com.ld.lib_common.bean.FilterDeviceType
import com.ld.lib_common.bean.GroupRsps
import com.ld.lib_common.bean.JumpActivity
import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.observer.StateLiveData2
import com.ld.progress.progressactivity.ProgressRelativeLayout
import com.ld.yunphone.R
import com.ld.yunphone.adapter.GuidePageInfoAdapter
import com.ld.yunphone.adapter.PhoneListAdapter3
import com.ld.yunphone.adapter.PhoneListSimpleAdapter
import com.ld.yunphone.adapter.YunPhoneTabAdapter
import com.ld.yunphone.bean.DeviceOrderBean
import com.ld.yunphone.bean.FunctionBean
import com.ld.yunphone.bean.FunctionType
import com.ld.yunphone.bean.GuidePageInfo
import com.ld.yunphone.databinding.ActNewYunPhoneBinding
import com.ld.yunphone.pop.BatchOperationPopup
import com.ld.yunphone.pop.CardBuyPopup
import com.ld.yunphone.pop.DeviceOrderPopup
import com.ld.yunphone.pop.FilterDevicePopup
import com.ld.yunphone.pop.SearchDevicePopup
import com.ld.yunphone.viewmodel.HomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.EventBuilder
import me.jessyan.autosize.utils.AutoSizeUtils
import prefs.CommSPUtil
import storage.MmkvStore

/**
 * The home tab: the user's cloud phones (list rows, or the preview grid of 3-5 columns that the
 * card style picks), with group tabs, filter / sort / card style, search by name, the beginner
 * guide, the batch menu and the buy / renew entries. Tapping a card opens its
 * preview page (PreViewActivity reads [selectedDevice]). The views are also bound through
 * HomeFragment_ViewBinding, which routes every header click to [onViewClicked].
 */
@Route(path = "/module_main_home/home")
class HomeFragment : ViewBindingFragment<HomeViewModel, ActNewYunPhoneBinding>(BindingInflater),
    PhoneApi.PhoneListView,
    FilterDevicePopup.FilterDevicePopupCallBack,
    BatchOperationPopup.FunctionClickCallBack,
    DeviceOrderPopup.DeviceOrderCallBack {

    // Bound by HomeFragment_ViewBinding.
    @JvmField var mRlHead: RelativeLayout? = null
    @JvmField var mTvRenew: TextView? = null
    @JvmField var mIvBeginnerGuide: ImageView? = null
    @JvmField var mRlManage: RelativeLayout? = null
    @JvmField var mRcyGroupList: RecyclerView? = null
    @JvmField var mIvGroupList: ImageView? = null
    @JvmField var mLLSearch: LinearLayout? = null
    @JvmField var mTvInput: TextView? = null
    @JvmField var mRfRefresh: SmartRefreshLayout? = null
    @JvmField var mPgLayout: ProgressRelativeLayout? = null
    @JvmField var mRcyPhoneView: RecyclerView? = null
    @JvmField var mRcyPhoneList: RecyclerView? = null
    @JvmField var mClEmpty: ConstraintLayout? = null
    @JvmField var mSvGuidePage: NestedScrollView? = null
    @JvmField var mClNewUserExperienceCard: ConstraintLayout? = null
    @JvmField var mTvExperienceCardInfo: TextView? = null
    @JvmField var mRcyGuide: RecyclerView? = null
    @JvmField var mRlFloat: RelativeLayout? = null
    @JvmField var mIvFloat: ImageView? = null

    private var viewBinder: HomeFragment_ViewBinding? = null

    val phoneAdapter = PhoneListSimpleAdapter()
    val gridAdapter = PhoneListAdapter3(false, AutoSizeUtils.dp2px(AppContext.getContext(), 4f))
    private val guideAdapter = GuidePageInfoAdapter()
    private val groupAdapter = YunPhoneTabAdapter()

    /** What the list shows; changed by the tabs, the filter popup and the order popup. */
    var groupId = ALL_GROUPS
        private set
    var filterDevice: FilterDeviceType = FilterDeviceType.FILTER_DEVICE_ALL
        private set
    var deviceOrderBy: DeviceOrderBy = DeviceOrderBy.ORDER_BY_DEFAULT
        private set
    var spanCount = DEFAULT_SPAN
        private set
    private var isLandScape = false
    private var page = 1
    private var pages = 1
    private var deviceStats: PhoneRsp.DeviceStatsDto? = null
    private var searchText = ""

    /** Every device of the current group/filter loaded so far, before the name search. */
    private val loaded = mutableListOf<PhoneRsp.RecordsBean>()
    private var groups: List<GroupRsps.DataBean> = emptyList()

    private var filterPopup: FilterDevicePopup? = null
    private val purchaseCard = PhoneRsp.RecordsBean().apply {
        isGuide = true
        cardPosition = 1
    }
    /** The batch menu on show; it leaves closing to its callback. */
    private var batchPopup: BatchOperationPopup? = null
    private val refreshListener = Runnable { refresh() }
    private val previewHandler = Handler(Looper.getMainLooper())

    /** Live preview: the grid's cards are bound again, so each asks its device for a new screenshot. */
    private val previewRefresher = object : Runnable {
        override fun run() {
            if (isGrid() && binding.rcyPhoneView.visibility == View.VISIBLE) gridAdapter.notifyDataSetChanged()
            previewHandler.postDelayed(this, previewRefreshMillis())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinder = HomeFragment_ViewBinding(this, binding.root)
        binding.rcyPhoneList.layoutManager = LinearLayoutManager(requireContext())
        binding.rcyPhoneList.adapter = phoneAdapter
        // The card style picked last (FilterDevicePopup); "ld_sudoku" is also the grid adapter's column count.
        spanCount = CommSPUtil.getInstance().getInt(KEY_SUDOKU, DEFAULT_SPAN)
        isLandScape = CommSPUtil.getInstance().getBoolean(KEY_SUDOKU_LANDSCAPE, false)
        // The order picked last; the stream's switch-device list (YunPhoneChangeDevicePopup) reads it too.
        deviceOrderBy = MmkvStore.getInstance().getSerializable(KEY_ORDER_BY) ?: deviceOrderBy
        binding.rcyPhoneView.adapter = gridAdapter
        applyListStyle()
        gridAdapter.setOnItemClickListener { _, _, position ->
            gridAdapter.data.getOrNull(position)?.let {
                // The purchase card: buy a new device or renew.
                if (it.isGuide) CardBuyPopup(requireContext(), CardBuyCallback()).showPopupWindow() else openDevice(it)
            }
        }
        binding.rcyGuide.layoutManager = LinearLayoutManager(requireContext())
        binding.rcyGuide.adapter = guideAdapter
        guideAdapter.addChildClickViewIds(R.id.tv_to_buy)
        guideAdapter.setOnItemChildClickListener { _, _, _ -> PhoneOperationHelper.purchase(null) }
        binding.rcyGroupList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcyGroupList.adapter = groupAdapter
        binding.rfRefresh.setOnRefreshListener { refresh() }
        binding.rfRefresh.setOnLoadMoreListener { loadMore() }
        phoneAdapter.setOnItemClickListener { _, _, position ->
            phoneAdapter.data.getOrNull(position)?.let { openDevice(it) }
        }
        groupAdapter.setOnItemClickListener { _, _, position ->
            groupAdapter.data.getOrNull(position)?.let { selectGroup(it.id) }
        }
        PhoneOperationHelper.addRefreshListener(refreshListener)
        // Channel 11: a device page changed devices (renamed, replaced, expired ...): reload the list.
        addSubscription(EventBuilder.create(11).onEvent { refresh() }.build())
        // Channel 21: a group was made or changed (group and batch pages): the group tabs.
        addSubscription(EventBuilder.create(21).onEvent { viewModel.presenter?.loadGroups(1, "", false) }.build())
        // Channels 28 / 29 (PreViewActivity, with the device id) and 30 / 31 (MultiOperationActivity, with
        // the ids): a reset / restart went through: the devices.
        listOf(28, 29, 30, 31).forEach { addSubscription(EventBuilder.create(it).onEvent { reloadDevices() }.build()) }
        // A sign-in (the home tab may have loaded before it): the new user's devices.
        addSubscription(EventBuilder.create(UserManager.EVENT_LOGIN_SUCCESS).onEvent { refresh() }.build())
    }

    override fun initData() {
        viewModel.presenter = YunPhoneListPresenter(this)
        refresh()
    }

    override fun initViewObservable() {
        viewModel.guidePageLiveData.observeState(this, object : StateLiveData2.StateCallback<List<GuidePageInfo>> {
            override fun onSuccess(data: List<GuidePageInfo>?) {
                guideAdapter.setList(data)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        showNewUserCard()
        // Signed out (settings' 退出登录) while the tab was away: the last user's devices go.
        if (!UserManager.getInstance().isLoggedIn && loaded.isNotEmpty()) {
            loaded.clear()
            showDevices()
        }
        // The desktop live preview setting (SettingActivity), read each time the tab comes back.
        previewHandler.removeCallbacks(previewRefresher)
        if (MmkvStore.getInstance().getBooleanOrDefault("key_real_time_preview", true)) {
            previewHandler.postDelayed(previewRefresher, previewRefreshMillis())
        }
    }

    override fun onPause() {
        previewHandler.removeCallbacks(previewRefresher)
        super.onPause()
    }

    override fun onDestroyView() {
        PhoneOperationHelper.removeRefreshListener(refreshListener)
        viewModel.presenter?.disposeRequests()
        viewModel.presenter = null
        viewBinder?.unbind()
        viewBinder = null
        super.onDestroyView()
    }

    /** Reloads groups and the first page of devices. */
    fun refresh() {
        // Signed out, there is nothing to list (as HomeActivity asks for no account data); a sign-in reloads.
        if (!UserManager.getInstance().isLoggedIn) {
            binding.rfRefresh.finishRefresh()
            return
        }
        viewModel.presenter?.loadGroups(1, "", false)
        reloadDevices()
    }

    /** The first page of devices again. */
    private fun reloadDevices() {
        page = 1
        requestPage()
    }

    private fun loadMore() {
        if (page >= pages) {
            binding.rfRefresh.finishLoadMoreWithNoMoreData()
            return
        }
        page++
        requestPage()
    }

    private fun requestPage() {
        viewModel.presenter?.loadPageNoSearch(
            page, groupId, filterDevice.value,
            DeviceOrderByUtils.getDeviceOrderByNewVersion(deviceOrderBy), true
        )
    }

    private fun selectGroup(id: Int) {
        if (id == groupId) return
        groupId = id
        markGroups()
        refresh()
    }

    private fun markGroups() {
        groups.forEach { it.check = it.id == groupId }
        groupAdapter.notifyDataSetChanged()
    }

    /** Opens the preview page of the device; an expired rent goes to renewal instead. */
    fun openDevice(record: PhoneRsp.RecordsBean) {
        if (isExpired(record)) {
            showToast(getString(R.string.yun_phone_device_expired))
            return
        }
        selectedDevice = record
        startActivity(Intent().setClassName(requireContext(), PREVIEW_ACTIVITY))
    }

    // ---- PhoneApi.PhoneListView ----

    override fun onListLoaded(phoneRsp: PhoneRsp) {
        if (_isGone()) return
        binding.rfRefresh.finishRefresh()
        binding.rfRefresh.finishLoadMore()
        pages = phoneRsp.pages.coerceAtLeast(1)
        deviceStats = phoneRsp.deviceStats
        if (page <= 1) loaded.clear()
        phoneRsp.records?.let { loaded.addAll(it) }
        showDevices()
    }

    override fun onGroupsLoaded(groups: MutableList<GroupRsps.DataBean>, showLoading: Boolean) {
        if (_isGone()) return
        val all = GroupRsps.DataBean().apply {
            id = ALL_GROUPS
            groupName = getString(R.string.yun_phone_default_devices)
            deviceNum = deviceStats?.totalCount ?: loaded.size
        }
        this.groups = listOf(all) + groups
        if (this.groups.none { it.id == groupId }) {
            groupId = ALL_GROUPS
            reloadDevices()
        }
        this.groups.forEach { it.check = it.id == groupId }
        groupAdapter.setList(this.groups)
    }

    override fun onError(msg: String?, code: String?, uid: String?) {
        if (_isGone()) return
        binding.rfRefresh.finishRefresh()
        binding.rfRefresh.finishLoadMore()
        if (page > 1) page--
        showToast(msg)
        if (loaded.isEmpty()) showFailure(msg)
    }

    /** Shows the loaded devices whose name matches the search, or the empty view. */
    private fun showDevices() {
        val shown = filterByName(loaded, searchText)
        phoneAdapter.setList(shown)
        val empty = shown.isEmpty()
        // The grid ends with the purchase card (a guide record) once its last page is in.
        gridAdapter.setList(if (empty || page < pages) shown else shown + purchaseCard)
        binding.clEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rcyPhoneList.visibility = if (empty || isGrid()) View.GONE else View.VISIBLE
        binding.rcyPhoneView.visibility = if (empty || !isGrid()) View.GONE else View.VISIBLE
        showNewUserCard()
    }

    /** The new-user card while the backend's global data marks the user new (NewUserFlagSetter). */
    private fun showNewUserCard() {
        binding.clNewUserExperienceCard.visibility =
            if (MmkvStore.getInstance().getBooleanOrDefault("key_is_newbie", false)) View.VISIBLE else View.GONE
    }

    /** Style 1 (upright or landscape) is the one-row list; 3, 4 and 5 are the grid of that many columns. */
    private fun isGrid() = spanCount > 1

    private fun applyListStyle() {
        if (isGrid()) binding.rcyPhoneView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        if (loaded.isNotEmpty()) showDevices()
    }

    /** The beginner guide (the backend's tier cards) over the list; a second tap closes it. */
    private fun toggleGuide() {
        val show = binding.svGuidePage.visibility != View.VISIBLE
        binding.svGuidePage.visibility = if (show) View.VISIBLE else View.GONE
        if (show && guideAdapter.data.isEmpty()) viewModel.getGuidePageInfoList()
    }

    // ---- header clicks (HomeFragment_ViewBinding) ----

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_filter -> showFilterPopup()
            R.id.tv_batch_operation -> batchPopup = BatchOperationPopup(requireContext(), this).also { it.showPopupWindow() }
            R.id.iv_group_list -> DeviceOrderPopup(requireContext(), deviceOrderBy, this).showPopupWindow()
            R.id.iv_refresh -> refresh()
            R.id.iv_beginner_guide -> toggleGuide()
            R.id.iv_search_device -> binding.llSearch.visibility = View.VISIBLE
            R.id.tv_cancel_search -> {
                binding.llSearch.visibility = View.GONE
                search("")
            }
            // The bar shows the searched text; the popup takes the typing and keeps the history.
            R.id.tv_input -> SearchDevicePopup(requireContext(), searchText) { search(it) }.showPopupWindow()
            R.id.tv_renew -> PhoneOperationHelper.renewPhone()
            R.id.tv_return_device_list -> selectGroup(ALL_GROUPS)
            R.id.cl_new_user_experience_card, R.id.iv_float -> PhoneOperationHelper.purchase(null)
            R.id.iv_close -> binding.rlFloat.visibility = View.GONE
        }
    }

    /** Narrows the shown cards to names containing text (no request). */
    fun search(text: String) {
        searchText = text.trim()
        binding.tvInput.text = searchText
        showDevices()
    }

    private fun showFilterPopup() {
        val popup = filterPopup ?: FilterDevicePopup(
            requireContext(), filterDevice, deviceStats, deviceOrderBy, spanCount, isLandScape, this
        ).also { filterPopup = it }
        popup.updateData(filterDevice, deviceStats, deviceOrderBy, spanCount, isLandScape)
        popup.showPopupWindow()
    }

    override fun checkFilterDevice(
        filter: FilterDeviceType?,
        deviceOrderBy: DeviceOrderBy?,
        sudo: Int,
        isLandScape: Boolean
    ) {
        applyFilter(filter, deviceOrderBy, sudo, isLandScape)
    }

    /** Takes the popup's picks: filter, order and card style, then reloads. */
    fun applyFilter(filter: FilterDeviceType?, orderBy: DeviceOrderBy?, sudo: Int, landscape: Boolean) {
        filterDevice = filter ?: FilterDeviceType.FILTER_DEVICE_ALL
        deviceOrderBy = orderBy ?: DeviceOrderBy.ORDER_BY_DEFAULT
        spanCount = sudo.coerceIn(1, 5)
        isLandScape = landscape
        CommSPUtil.getInstance().putInt(KEY_SUDOKU, spanCount)
        CommSPUtil.getInstance().putBoolean(KEY_SUDOKU_LANDSCAPE, landscape)
        MmkvStore.getInstance().putSerializable(KEY_ORDER_BY, deviceOrderBy)
        applyListStyle()
        refresh()
    }

    override fun selectOrder(deviceOrderItem: DeviceOrderBean) {
        deviceOrderBy = deviceOrderItem.deviceOrderBy
        MmkvStore.getInstance().putSerializable(KEY_ORDER_BY, deviceOrderBy)
        refresh()
    }

    // ---- batch menu ----

    override fun batchFunction(functionBean: FunctionBean) {
        batchPopup?.dismiss()
        when (functionBean.functionType) {
            FunctionType.RESTART -> selectDevices(JumpActivity.RESTART_DEVICE)
            FunctionType.RESET -> selectDevices(JumpActivity.RESET_DEVICE)
            FunctionType.AUTHORIZE -> selectDevices(JumpActivity.AUTHORIZE_DEVICE)
            FunctionType.TRANSFER -> selectDevices(JumpActivity.TRANSFER_DEVICE)
            FunctionType.GROUP_MANAGE -> PhoneOperationHelper.launch(GROUP_ACTIVITY, null)
            FunctionType.SYNC_OPERATION -> PhoneOperationHelper.launch(SYNC_SELECT_ACTIVITY, null)
            FunctionType.UPLOAD -> PhoneOperationHelper.launch(PUSH_FILES_ACTIVITY, null)
            FunctionType.REPLACE -> PhoneOperationHelper.launch(PhoneOperationHelper.CHANGE_DEVICE_ACTIVITY, null)
        }
    }

    /** The device picker, which then runs the operation on the picked devices. */
    private fun selectDevices(jump: JumpActivity) {
        PhoneOperationHelper.launch(SELECT_DEVICE_ACTIVITY, Bundle().apply {
            putString("skip_key_page_title", getString(R.string.common_toast_choose_device3))
            putBoolean(SkipKeys.SKIP_IS_SHOW_LEND_DEVICES, true)
            putBoolean(SkipKeys.SKIP_IS_SHOW_AUTHORIZED_DEVICES, true)
            putBoolean(SkipKeys.SKIP_IS_SHOW_AUTO_RENEW_DEVICES, true)
            putParcelable(SkipKeys.SKIP_JUMP_ACTIVITY, jump)
        })
    }

    override fun buyDevice() {
        batchPopup?.dismiss()
        PhoneOperationHelper.purchase(null)
    }

    override fun renewDevice() {
        batchPopup?.dismiss()
        PhoneOperationHelper.renewPhone()
    }

    private fun _isGone(): Boolean = view == null || !isAdded

    companion object {
        /** The device whose card was tapped last; the preview page reads it. */
        @JvmField
        var selectedDevice: PhoneRsp.RecordsBean? = null

        const val ALL_GROUPS = -1
        const val DEFAULT_SPAN = 3
        const val KEY_SUDOKU = "ld_sudoku"
        const val KEY_SUDOKU_LANDSCAPE = "ld_sudoku_landscape"
        const val KEY_ORDER_BY = "device_order_by"

        const val PREVIEW_ACTIVITY = "com.ld.yunphone.activity.PreViewActivity"
        const val SELECT_DEVICE_ACTIVITY = "com.ld.yunphone.activity.SelectDeviceActivity"
        const val GROUP_ACTIVITY = "com.ld.yunphone.activity.NewYunGroupActivity"
        const val SYNC_SELECT_ACTIVITY = "com.ld.yunphone.activity.SelectSyncDeviceActivity"
        const val PUSH_FILES_ACTIVITY = "com.ld.yunphone.activity.PushFilesActivity"

        /**
         * The live preview's interval: the backend's preview_interval_time in seconds, which
         * MainViewModel records as event 72 when it is not the default 2.
         */
        fun previewRefreshMillis(): Long = ((EventBuilder.getInstance().getRecord(72) as? Number)?.toLong() ?: 2L) * 1000

        /** A device whose rent has run out (no remaining time, or marked out of use). */
        @JvmStatic
        fun isExpired(record: PhoneRsp.RecordsBean): Boolean =
            record.remainTime <= 0 || record.useStatus == PhoneRsp.RecordsBean.USE_STATUS_OUT

        /** Cards whose alias or note contains text (case-insensitive); all when text is blank. */
        @JvmStatic
        fun filterByName(records: List<PhoneRsp.RecordsBean>, text: String): List<PhoneRsp.RecordsBean> {
            if (text.isBlank()) return records.toList()
            return records.filter {
                (it.alias ?: "").contains(text, true) || (it.note ?: "").contains(text, true) ||
                    it.deviceId.toString().contains(text)
            }
        }
    }
}
