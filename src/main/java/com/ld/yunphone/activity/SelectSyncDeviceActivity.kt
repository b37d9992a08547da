/*
 * Lets the user pick cloud devices for a synchronized operation and then starts that operation.
 * Groups load first, and getYunGroup puts a synthetic all-devices row at index 0. Device pages
 * then load one after another: getYunPhone requests the next page itself until the last one
 * arrives. Selections go into one insertion-ordered map keyed by device id, and that map survives
 * group switches; its first key is shown as the master device. Starting runs a chain of steps:
 * prune devices that can no longer be used, show the confirm dialogs (which a stored flag can
 * skip), ask SyncOperationCoordinator to prepare the devices, create a session, then navigate to
 * the operation screen and finish.
 */
package com.ld.yunphone.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ld.architecture.utils.AppContext
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.GroupRsps
import com.ld.lib_common.bean.PhoneRsp
import com.ld.progress.progressactivity.callback.ProgressLayoutCallBack
import com.ld.yunphone.R
import com.ld.yunphone.fragment.HomeFragment
import com.ld.yunphone.adapter.PhoneListAdapter3
import com.ld.yunphone.adapter.SyncOperationGroupAdapter
import com.ld.yunphone.databinding.ActSelectSyncDeviceBinding
import com.ld.yunphone.databinding.DialogSyncMasterDeviceBinding
import com.ld.yunphone.decoration.SyncOperationGridItemDecoration
import com.ld.yunphone.decoration.SyncOperationGridMetrics
import com.ld.yunphone.sync.SyncOperationCoordinator
import com.ld.yunphone.sync.SyncOperationReducer
import com.ld.yunphone.sync.SyncOperationSessionStore
import com.ld.yunphone.sync.SyncOperationState
import com.ld.yunphone.viewmodel.HomeViewModel
import app.account.ReportManager
import app.api.contract.PhoneApi
import app.presenter.YunPhoneListPresenter
import app.route.PhoneOperationHelper
import storage.MmkvStore
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The presenter calls back into getYunGroup, getYunPhone and getYunPhoneError through
 * PhoneApi.PhoneListView. ProgressLayoutCallBack supplies onRetryBtnClick for the error page.
 */
class SelectSyncDeviceActivity : ViewBindingActivity<HomeViewModel, ActSelectSyncDeviceBinding>(
    ActSelectSyncDeviceBinding::inflate
), ProgressLayoutCallBack,
    PhoneApi.PhoneListView {

    companion object {
        /**
         * One span count drives both the GridLayoutManager and the grid metrics, so the columns
         * and the spacing stay consistent.
         */
        private const val SPAN_COUNT = 3
        /**
         * A large page size keeps most groups to a single request; any further pages are still
         * fetched in sequence.
         */
        private const val PAGE_SIZE = 1000
        private const val DIALOG_WIDTH_DP = 320
        //提示语跳转链接
        private const val OPERATION_TUTORIAL_URL = "https://cloudphone.example/article/103905"
    }

    /**
     * The adapter is created when the activity is constructed, so it converts its 4dp value
     * through AppContext rather than through dp().
     */
    private val deviceAdapter = PhoneListAdapter3(
        false,
        AutoSizeUtils.dp2px(AppContext.getContext(), 4f)
    ).apply { syncMode = PhoneListAdapter3.Mode.SYNC_SELECT }
    /**
     * Both lambdas read the activity's live selection state each time a row binds. That is why
     * every selection change calls groupAdapter.notifyDataSetChanged.
     */
    private val groupAdapter by lazy {
        SyncOperationGroupAdapter(
            { group -> selectedCountForGroup(group.id) },
            { group -> isGroupFullySelected(group.id) }
        )
    }
    /**
     * Remembers whether the current group's first page came back empty, so a later showContent
     * still shows the empty page.
     */
    private val deviceListRenderState = SyncDeviceListRenderState()
    /**
     * Insertion order matters here: the first key becomes the adapter's masterDeviceId. Entries
     * from other groups stay selected when the group changes, and re-adding an existing id
     * replaces its record without moving its position.
     */
    private val selectedDevices = LinkedHashMap<Int, PhoneRsp.RecordsBean>()
    private val groupList = mutableListOf<GroupRsps.DataBean>()
    /**
     * Starts on the all-groups sentinel, so the first device request covers every device.
     */
    private var currentGroupId = HomeFragment.ALL_GROUPS
    /**
     * currentPage counts from 1. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private var currentPage = 1
    private var totalPages = 1
    private var totalDeviceCount = 0
    /**
     * Allows only one device request in flight. It is cleared on success, on error and when a
     * group switch cancels the request.
     */
    private var isRequesting = false
    /**
     * Set while SyncOperationCoordinator prepares devices; it greys the start button and blocks a
     * second prepareAndStart.
     */
    private var isPreparingSync = false
    /**
     * Captured when the user taps start and passed through to the session, so the time spent in
     * the confirm dialogs counts.
     */
    private var syncStartElapsedRealtime = 0L
    /**
     * Id of a group whose check icon was tapped while its devices were not fully loaded. The
     * whole-group toggle runs only after the final page arrives.
     */
    private var pendingGroupToggleId: Int? = null
    override fun getImmersionTitleBar(): View = binding.toolbar

    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
        initListener()
    }

    private fun showCurrentGroupEmpty() {
        binding.progressLayout.showEmpty(
            com.ld.lib_common.R.mipmap.common_ic_empty_device,
            "",
            getString(com.ld.lib_base.R.string.base_find_no_data)
        )
    }
    /**
     * An empty page after the first one keeps the devices already loaded visible instead of
     * showing the empty page.
     */
    override fun showEmpty() {
        // 只有第一页为空时才显示空页面
        if (currentPage == 1) {
            deviceListRenderState.isEmpty = true
            showCurrentGroupEmpty()
        } else {
            super.showContent()
        }
    }
    /**
     * Checks the first-page empty flag, so code that asks for content cannot hide a genuinely
     * empty group.
     */
    override fun showContent() {
        if (deviceListRenderState.isEmpty) {
            showCurrentGroupEmpty()
        } else {
            super.showContent()
        }
    }
    override fun initViewObservable() = Unit

    /**
     * Creates the presenter that initData and requestDeviceList use, and sets the page size on it
     * before any request.
     */
    override fun initConfig() {
        viewModel.presenter = YunPhoneListPresenter(this)
        viewModel.presenter?.setPageSize(PAGE_SIZE)
        binding.apply {
            setProgressLayout(progressLayout, this@SelectSyncDeviceActivity)
            groupsRecyclerView.layoutManager = LinearLayoutManager(this@SelectSyncDeviceActivity)
            groupsRecyclerView.adapter = groupAdapter
            groupsRecyclerView.itemAnimator = null
            // The decoration and the adapter share one metrics object, so item sizes and gaps are
            // computed from the same span and dp values.
            val gridMetrics = SyncOperationGridMetrics(
                SPAN_COUNT,
                dp(8),
                dp(10),
                dp(8),
                dp(8)
            )
            devicesRecyclerView.layoutManager = GridLayoutManager(this@SelectSyncDeviceActivity, SPAN_COUNT)
            devicesRecyclerView.addItemDecoration(
                SyncOperationGridItemDecoration(gridMetrics)
            )
            deviceAdapter.gridLayoutMetrics = gridMetrics
            devicesRecyclerView.adapter = deviceAdapter
            // The width is measured only after layout completes, so each layout change posts a
            // recalculation. The direct call below may pass 0 or less before the first layout.
            devicesRecyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                devicesRecyclerView.post { updateDeviceGridAvailableWidth() }
            }
            updateDeviceGridAvailableWidth()
            // Scrolling to the end asks for the next page; requestDeviceList ignores the request
            // if one is already running.
            deviceAdapter.loadMoreModule.setOnLoadMoreListener { requestDeviceList(false) }
        }
        updateBottomView()
    }
    /**
     * Width minus horizontal padding. For example, a 1080px list with 24px padding on each side
     * gives 1032px for the columns.
     */
    private fun updateDeviceGridAvailableWidth() {
        val availableWidth = binding.devicesRecyclerView.width -
            binding.devicesRecyclerView.paddingLeft -
            binding.devicesRecyclerView.paddingRight
        deviceAdapter.setGridAvailableWidth(availableWidth)
    }

    override fun initListener() {
        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            // The checkbox's state after the click decides the action: checked selects every
            // selectable loaded device, unchecked clears all loaded devices.
            selectAllCheckBox.setOnClickListener { selectLoadedDevices(selectAllCheckBox.isChecked) }
            syncNowText.setOnClickListener { startSyncFlow() }
            operationTutorialText.setOnClickListener {
                if (OPERATION_TUTORIAL_URL.isNotEmpty()) {
                    PhoneOperationHelper.showWebDialog(
                        OPERATION_TUTORIAL_URL,
                        getString(R.string.yun_phone_sync_operation_tutorial)
                    )
                }
            }

            // A tap on a group row only switches groups; the check icon inside the row toggles the
            // whole group instead.
            groupAdapter.setOnItemClickListener { _, _, position -> selectGroup(position) }
            groupAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_group_check) {
                    handleGroupCheckClick(position)
                }
            }
            // A tap on the item and a tap on any of its child views both toggle the device at that
            // position.
            deviceAdapter.setOnItemClickListener { _, _, position -> toggleDevice(position) }
            deviceAdapter.setOnItemChildClickListener { _, _, position -> toggleDevice(position) }
        }
    }

    /**
     * Only groups are requested here; the first device page follows from getYunGroup.
     */
    override fun initData() {
        showLoading()
        viewModel.presenter?.loadGroups(0, "", false)
    }

    /**
     * Rebuilds the list with the synthetic all-devices group first, because updateAllGroupCount
     * always notifies row 0. It then loads the first device page of the current group.
     */
    override fun getYunGroup(groups: MutableList<GroupRsps.DataBean>?, isShowLoading: Boolean) {
        groupList.clear()
        groupList.add(createAllGroup())
        groups?.let { groupList.addAll(it) }
        updateGroupSelection()
        groupAdapter.setList(groupList)
        requestDeviceList(true)
    }

    override fun getYunPhone(yunPhone: PhoneRsp?) {
        isRequesting = false
        // A missing or zero page count becomes 1, so the paging checks below always have a valid
        // limit.
        totalPages = yunPhone?.pages?.coerceAtLeast(1) ?: 1
        // If the response is null, the count falls back to the current group's stored deviceNum,
        // clamped at 0.
        val total = yunPhone?.total ?: currentGroup().deviceNum.coerceAtLeast(0)
        totalDeviceCount = total
        if (currentGroupId == HomeFragment.ALL_GROUPS) {
            updateAllGroupCount(total)
        } else {
            currentGroup().deviceNum = totalDeviceCount
            groupAdapter.notifyItemChanged(currentGroupIndex())
        }
        val devices = yunPhone?.records.orEmpty()
        devices.forEach { device ->
            BaseApplication.rebootTimeCacheMap[device.deviceId.toString()]?.let {
                device.bdRebootTime = it
            }
            // Reconciles fresh records with the selection. Selected devices that are still usable
            // keep their flag and their stored record is replaced by the new object. Devices that
            // can no longer be used drop out of the selection.
            if (canSelectSyncDevice(device)) {
                device.isSelected = selectedDevices.containsKey(device.deviceId)
                if (device.isSelected) {
                    selectedDevices[device.deviceId] = device
                }
            } else {
                selectedDevices.remove(device.deviceId)
                device.isSelected = false
            }
        }
        // The first page replaces the list; later non-empty pages are appended, and empty later
        // pages are ignored.
        if (currentPage == 1) {
            deviceAdapter.setList(devices)
            deviceListRenderState.isEmpty = devices.isEmpty()
            if (devices.isEmpty()) showCurrentGroupEmpty() else showContent()
        } else if (devices.isNotEmpty()) {
            deviceAdapter.addData(devices)
            showContent()
        }
        // An empty page also stops paging. For example, with pages=3 and currentPage=3 this is
        // false, so loading ends and any pending group toggle runs.
        val hasNextPage = currentPage < totalPages && devices.isNotEmpty()
        if (hasNextPage) {
            deviceAdapter.loadMoreModule.loadMoreComplete()
        } else {
            deviceAdapter.loadMoreModule.loadMoreEnd(true)
            applyPendingGroupToggle()
        }
        deviceAdapter.masterDeviceId = selectedDevices.keys.firstOrNull()
        updateBottomView()
        // isRequesting was cleared at the top, so this chains the next page at once. All pages
        // load without the user scrolling.
        if (hasNextPage && !isRequesting) {
            requestDeviceList(false)
        }
    }

    override fun getYunPhoneError(
        state: String?,
        message: String?,
        uid: String?
    ) {
        // Drops any pending group toggle, because its group will not finish loading. Lowering the
        // page makes the next load-more retry the page that failed.
        isRequesting = false
        pendingGroupToggleId = null
        if (currentPage > 1) currentPage--
        deviceAdapter.loadMoreModule.loadMoreFail()
        // The error page appears only when nothing has been shown yet; otherwise a toast keeps the
        // loaded devices visible.
        if (currentPage == 1 && deviceAdapter.data.isEmpty()) {
            showError(message.orEmpty())
        } else {
            showToast(message.orEmpty())
        }
    }

    override fun onRetryBtnClick() {
        requestDeviceList(true)
    }

    /**
     * A refresh resets to page 1 and turns load-more off until updateBottomView turns it on again.
     * A load-more request at the last page just marks the end. The last argument is true only for
     * later pages.
     */
    private fun requestDeviceList(firstPageOrRefresh: Boolean) {
        if (isRequesting) return
        if (firstPageOrRefresh) {
            currentPage = 1
            deviceListRenderState.reset()
            deviceAdapter.loadMoreModule.isEnableLoadMore = false
        } else {
            if (currentPage >= totalPages) {
                deviceAdapter.loadMoreModule.loadMoreEnd(true)
                return
            }
            currentPage++
        }
        isRequesting = true
        viewModel.presenter?.loadDevices(currentPage, currentGroupId, null, null, !firstPageOrRefresh)
    }

    /**
     * Choosing the current group again reloads nothing. Otherwise any in-flight request is
     * cancelled, the list is cleared and page 1 of the new group is loaded. The preserve flag
     * keeps the toggle set by handleGroupCheckClick.
     */
    private fun selectGroup(position: Int, preservePendingGroupToggle: Boolean = false) {
        val group = groupList.getOrNull(position) ?: return
        if (group.id == currentGroupId) {
            if (!preservePendingGroupToggle) pendingGroupToggleId = null
            return
        }
        if (!preservePendingGroupToggle) pendingGroupToggleId = null
        if (isRequesting) {
            viewModel.presenter?.cancelRequests()
            isRequesting = false
        }
        currentGroupId = group.id
        updateGroupSelection()
        groupAdapter.notifyDataSetChanged()
        deviceAdapter.setList(emptyList())
        showLoading()
        requestDeviceList(true)
    }

    /**
     * There are three cases. For another group, switch to it and defer the toggle. For the current
     * group while it is still loading, defer the toggle. Otherwise toggle it now.
     */
    private fun handleGroupCheckClick(position: Int) {
        val group = groupList.getOrNull(position) ?: return
        if (group.id != currentGroupId) {
            pendingGroupToggleId = group.id
            selectGroup(position, true)
        } else if (isRequesting) {
            pendingGroupToggleId = group.id
        } else {
            toggleCurrentGroupDevices()
        }
    }

    /**
     * The toggle runs only if the user has not moved to another group since it was requested.
     */
    private fun applyPendingGroupToggle() {
        val groupId = pendingGroupToggleId ?: return
        pendingGroupToggleId = null
        if (groupId == currentGroupId) {
            toggleCurrentGroupDevices()
        }
    }

    // 可选设备已全部选中时全部取消，否则选中全部可选设备
    private fun toggleCurrentGroupDevices() {
        val devices = deviceAdapter.data
        val selectableDevices = devices.filter { canSelectSyncDevice(it) }
        if (selectableDevices.isEmpty()) {
            groupAdapter.notifyDataSetChanged()
            updateBottomView()
            return
        }
        val shouldSelectAll = !isAllSelectableDevicesSelected(devices)
        devices.forEach { device ->
            if (canSelectSyncDevice(device) && shouldSelectAll) {
                selectedDevices[device.deviceId] = device
                device.isSelected = true
            } else {
                selectedDevices.remove(device.deviceId)
                device.isSelected = false
            }
        }
        deviceAdapter.masterDeviceId = selectedDevices.keys.firstOrNull()
        deviceAdapter.notifyDataSetChanged()
        groupAdapter.notifyDataSetChanged()
        updateBottomView()
    }

    /**
     * A list with no selectable devices counts as not fully selected, so an empty group never
     * shows as checked.
     */
    private fun isAllSelectableDevicesSelected(devices: List<PhoneRsp.RecordsBean>): Boolean {
        val selectableDevices = devices.filter { canSelectSyncDevice(it) }
        return selectableDevices.isNotEmpty() && selectableDevices.all {
            selectedDevices.containsKey(it.deviceId)
        }
    }

    /**
     * For a group that is not shown, the selected devices with that groupId are compared against
     * the server's deviceNum. For example, 3 selected out of a deviceNum of 3 counts as full; a
     * deviceNum of 0 never does.
     */
    private fun isGroupFullySelected(groupId: Int): Boolean {
        return if (groupId == currentGroupId) {
            isAllSelectableDevicesSelected(deviceAdapter.data)
        } else {
            val groupDeviceCount = groupList.firstOrNull { it.id == groupId }?.deviceNum ?: 0
            groupDeviceCount > 0 && selectedCountForGroup(groupId) >= groupDeviceCount
        }
    }

    /**
     * Deselecting is always allowed, even for a device that is now unusable. Selecting an unusable
     * device only shows its reason, and the first selection goes through the master confirmation.
     */
    private fun toggleDevice(position: Int) {
        val device = deviceAdapter.data.getOrNull(position) ?: return
        if (selectedDevices.containsKey(device.deviceId)) {
            selectedDevices.remove(device.deviceId)
            device.isSelected = false
            updateDeviceSelection(position)
            return
        }
        val unselectableReason = getSyncDeviceUnselectableReasonRes(device)
        if (unselectableReason != null) {
            showToast(getString(unselectableReason))
            return
        }
        if (selectedDevices.isEmpty()) {
            selectFirstDevice(position, device)
        } else {
            selectedDevices[device.deviceId] = device
            device.isSelected = true
            updateDeviceSelection(position)
        }
    }

    /**
     * The device is selected at once and the selection is undone if the dialog is cancelled. The
     * empty onConfirm replaces the default, which would otherwise go on to the start confirmation.
     */
    private fun selectFirstDevice(position: Int, device: PhoneRsp.RecordsBean) {
        selectedDevices[device.deviceId] = device
        device.isSelected = true
        updateDeviceSelection(position)
        showMasterConfirm(
            state = SyncOperationReducer.initialState(selectedDevices.keys.toList(), false),
            onConfirm = {},
            onCancel = {
                selectedDevices.remove(device.deviceId)
                device.isSelected = false
                updateDeviceSelection(position)
            }
        )
    }

    private fun updateDeviceSelection(position: Int) {
        deviceAdapter.masterDeviceId = selectedDevices.keys.firstOrNull()
        deviceAdapter.notifyItemChanged(position)
        groupAdapter.notifyDataSetChanged()
        updateBottomView()
    }

    /**
     * Only loaded devices change; devices selected in other groups keep their selection.
     */
    private fun selectLoadedDevices(checked: Boolean) {
        deviceAdapter.data.forEach { device ->
            when {
                !checked -> {
                    selectedDevices.remove(device.deviceId)
                    device.isSelected = false
                }
                canSelectSyncDevice(device) -> {
                    selectedDevices[device.deviceId] = device
                    device.isSelected = true
                }
                else -> {
                    selectedDevices.remove(device.deviceId)
                    device.isSelected = false
                }
            }
        }
        deviceAdapter.masterDeviceId = selectedDevices.keys.firstOrNull()
        deviceAdapter.notifyDataSetChanged()
        groupAdapter.notifyDataSetChanged()
        updateBottomView()
    }

    /**
     * The label shows the selected count for the current group against the group total. With fewer
     * than two devices the button stays clickable but greyed, so startSyncFlow can show a toast
     * explaining why.
     */
    private fun updateBottomView() {
        val selectableDevices = deviceAdapter.data.filter { canSelectSyncDevice(it) }
        val selectableSelectedCount = selectableDevices.count { selectedDevices.containsKey(it.deviceId) }
        val allSelectableSelected = selectableDevices.isNotEmpty() &&
            selectableSelectedCount == selectableDevices.size
        binding.selectAllCheckBox.isChecked = allSelectableSelected
        binding.selectAllCheckBox.text = getString(
            R.string.yun_phone_sync_select_all,
            selectedCountForCurrentGroup(),
            totalDeviceCount
        )
        val enabled = selectedDevices.size >= 2 && !isPreparingSync
        binding.syncNowText.isClickable = !isPreparingSync
        binding.syncNowText.helper.setBackgroundColorNormal(
            ContextCompat.getColor(this, if (enabled) R.color.common_theme else R.color.D9D9D9)
        )
        // Load-more is re-enabled once no request is in flight, so a failed page can be retried.
        if (!isRequesting) {
            deviceAdapter.loadMoreModule.isEnableLoadMore = true
        }
    }

    /**
     * Devices that became unusable after they were selected are removed first. The flags of all
     * loaded devices are then re-synced and the first reason is reported, which stops this start.
     */
    private fun startSyncFlow() {
        val invalidReason = removeUnselectableSelectedDevices()
        if (invalidReason != null) {
            deviceAdapter.data.forEach { device ->
                device.isSelected = selectedDevices.containsKey(device.deviceId)
            }
            deviceAdapter.masterDeviceId = selectedDevices.keys.firstOrNull()
            deviceAdapter.notifyDataSetChanged()
            groupAdapter.notifyDataSetChanged()
            updateBottomView()
            showToast(getString(invalidReason))
            return
        }
        if (selectedDevices.size < 2) {
            showToast(getString(R.string.yun_phone_sync_select_at_least_two))
            return
        }
        val state = SyncOperationReducer.initialState(
            selectedDevices.keys.toList(),
            true
        )
        // The timestamp is taken before the confirm dialogs appear, so the session includes any
        // time the user spends in them.
        syncStartElapsedRealtime = SystemClock.elapsedRealtime()
        ReportManager.getInstance().reportSyncStartClick()
        showStartConfirm(state)
    }

    private fun canSelectSyncDevice(device: PhoneRsp.RecordsBean): Boolean {
        return getSyncDeviceUnselectableReasonRes(device) == null
    }

    /**
     * The checks run in order, so when several statuses hold at once, the first matching reason is
     * the one shown. deviceStatus -93 is reported with the maintaining message.
     */
    private fun getSyncDeviceUnselectableReasonRes(device: PhoneRsp.RecordsBean): Int? {
        return when {
            device.isSysMaintaining() || device.deviceStatus == -93 ->
                R.string.common_device_maintaining_no_operation
            device.isFaulting() -> R.string.common_device_faulting_no_operation
            device.isRestarting() -> R.string.common_device_restarting_no_operation
            device.isResetting() -> R.string.common_device_resetting_no_operation
            device.isRetainDataChanging() || device.isDataRecovering() ->
                R.string.common_device_retaining_data_no_operation
            device.isBackuping() -> R.string.common_device_backing_up_no_operation
            device.isCloning() -> R.string.common_device_cloning_no_operation
            else -> null
        }
    }
    // 移除已选中但当前不可操作的设备，返回第一个不可操作原因
    private fun removeUnselectableSelectedDevices(): Int? {
        var firstReason: Int? = null
        val iterator = selectedDevices.entries.iterator()
        while (iterator.hasNext()) {
            val device = iterator.next().value
            val reason = getSyncDeviceUnselectableReasonRes(device) ?: continue
            device.isSelected = false
            iterator.remove()
            if (firstReason == null) {
                firstReason = reason
            }
        }
        return firstReason
    }
    /**
     * By default, confirming moves on to the start confirmation with the state returned by
     * confirmMaster. onAutoConfirm receives the same action when the prompt is suppressed.
     */
    private fun showMasterConfirm(
        state: SyncOperationState,
        onConfirm: () -> Unit = { showStartConfirm(SyncOperationReducer.confirmMaster(state)) },
        onCancel: () -> Unit = {}
    ) {
        showSyncConfirmDialog(
            title = getString(R.string.yun_phone_sync_master_confirm_title),
            content = getString(R.string.yun_phone_sync_master_confirm_content),
            withCheckBox = true,
            suppressPromptKey = "sync_master_no_more_tip",
            onConfirm = onConfirm,
            onAutoConfirm = onConfirm,
            onCancel = onCancel
        )
    }

    private fun showStartConfirm(state: SyncOperationState) {
        // The start time is copied when the dialog is set up, so a later tap on start cannot
        // change the time this confirmation uses.
        val startElapsedRealtime = syncStartElapsedRealtime
        showSyncConfirmDialog(
            title = getString(R.string.yun_phone_sync_start_confirm_title),
            content = getString(R.string.yun_phone_sync_start_confirm_content),
            withCheckBox = true,
            suppressPromptKey = "sync_start_no_more_tip",
            onConfirm = { prepareAndStart(state, startElapsedRealtime) },
            onAutoConfirm = { prepareAndStart(state, startElapsedRealtime) }
        )
    }

    private fun prepareAndStart(
        state: SyncOperationState,
        startElapsedRealtime: Long
    ) {
        // Ignores repeat confirmations while a preparation is already running.
        if (isPreparingSync) {
            return
        }
        // A null selectedCount from SyncOperationReducer.confirmStart() ends the start without
        // feedback.
        val selectedCount = SyncOperationReducer.confirmStart(state).selectedCount
            ?: return
        // Copies the selection before the asynchronous work, so the session uses the devices that
        // were selected at confirmation.
        val devices = selectedDevices.values.toList()
        if (devices.isEmpty()) {
            return
        }
        isPreparingSync = true
        updateBottomView()
        // The callback switches to the UI thread. If the activity is finishing or destroyed by
        // then, the result is dropped.
        SyncOperationCoordinator.prepareDevices(devices, selectedCount) { preparation ->
            runOnUiThread {
                if (isFinishing || isDestroyed) {
                    return@runOnUiThread
                }
                isPreparingSync = false
                updateBottomView()
                if (!preparation.isReady) {
                    showToast(getString(R.string.yun_phone_sync_master_unavailable))
                    return@runOnUiThread
                }
                val sessionId = SyncOperationSessionStore.createSession(
                    devices,
                    preparation,
                    startElapsedRealtime
                )
                // An empty session id means the session could not be created, so the user stays on
                // this screen.
                if (sessionId.isEmpty()) {
                    showToast(getString(R.string.yun_phone_sync_start_failed))
                    return@runOnUiThread
                }
                // If some devices are unavailable, the user is told how many, and the session
                // still starts with the rest.
                if (preparation.unavailable.isNotEmpty()) {
                    showToast(
                        getString(
                            R.string.yun_phone_sync_partial_device_unavailable,
                            preparation.unavailable.size
                        )
                    )
                }
                // The session id is passed as a route extra. This screen finishes, so pressing
                // back does not return to the selection.
                ARouter.getInstance().build("/module_yun_phone/sync_operation")
                    .withString("sync_operation_session_id", sessionId)
                    .navigation(this)
                finish()
            }
        }
    }

    /**
     * If a stored flag says the prompt should be skipped, the auto-confirm action (or onConfirm)
     * runs without showing the dialog. Confirming stores the checkbox state, including false when
     * it is unchecked.
     */
    private fun showSyncConfirmDialog(
        title: String,
        content: String,
        withCheckBox: Boolean,
        suppressPromptKey: String? = null,
        onConfirm: () -> Unit,
        onAutoConfirm: (() -> Unit)? = null,
        onCancel: () -> Unit = {}
    ) {
        if (withCheckBox && suppressPromptKey != null &&
            MmkvStore.getInstance().getBooleanOrDefault(suppressPromptKey, false)
        ) {
            (onAutoConfirm ?: onConfirm)()
            return
        }
        val dialogBinding = DialogSyncMasterDeviceBinding.inflate(layoutInflater)
        dialogBinding.titleText.text = title
        dialogBinding.contentText.text = content
        dialogBinding.checkBox.visibility = if (withCheckBox) View.VISIBLE else View.GONE
        val dialog = Dialog(this)
        dialog.setContentView(dialogBinding.root)
        // Touches outside the dialog are ignored. The back key, the close icon and the cancel
        // button all lead to onCancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(dp(DIALOG_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes = attributes.apply {
                width = dp(DIALOG_WIDTH_DP)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
        dialog.setOnCancelListener { onCancel() }
        dialogBinding.closeIcon.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        dialogBinding.cancelView.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        dialogBinding.confirmView.setOnClickListener {
            if (withCheckBox && suppressPromptKey != null) {
                MmkvStore.getInstance().putBoolean(suppressPromptKey, dialogBinding.checkBox.isChecked)
            }
            dialog.dismiss()
            onConfirm()
        }
        dialog.show()
        // The width is applied again after show(), in addition to the window attributes set above.
        dialog.window?.setLayout(dp(DIALOG_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The device count is the value of totalDeviceCount at the time of the call; getYunPhone
     * updates it later.
     */
    private fun createAllGroup(): GroupRsps.DataBean {
        return GroupRsps.DataBean().apply {
            id = HomeFragment.ALL_GROUPS
            groupName = getString(R.string.yun_phone_default_devices)
            deviceNum = totalDeviceCount
        }
    }

    private fun updateGroupSelection() {
        groupList.forEach { group -> group.check = group.id == currentGroupId }
    }

    private fun currentGroup(): GroupRsps.DataBean {
        // If currentGroupId is not in the list, a new all-devices group object is returned that is
        // not part of groupList.
        return groupList.firstOrNull { group -> group.id == currentGroupId } ?: createAllGroup()
    }

    private fun currentGroupIndex(): Int {
        val index = groupList.indexOfFirst { group -> group.id == currentGroupId }
        // Falls back to row 0 when the current group is not in the list.
        return if (index < 0) 0 else index
    }

    private fun updateAllGroupCount(count: Int) {
        groupList.firstOrNull { group -> group.id == HomeFragment.ALL_GROUPS }?.deviceNum = count
        groupAdapter.notifyItemChanged(0)
    }

    private fun selectedCountForCurrentGroup(): Int {
        return selectedCountForGroup(currentGroupId)
    }

    /**
     * Counts selected devices from every loaded group. For the all-devices group this is simply
     * the size of the map.
     */
    private fun selectedCountForGroup(groupId: Int): Int {
        return if (groupId == HomeFragment.ALL_GROUPS) {
            selectedDevices.size
        } else {
            selectedDevices.values.count { device -> device.groupId == groupId }
        }
    }

    /**
     * Multiplies by the screen density and rounds halves up. For example, dp(10) at density 2.625
     * gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    private fun dp(value: Int): Int {
        val density = resources.displayMetrics.density
        return (value * density + 0.5f).toInt()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the adapter's disposables before the base class tears the activity down.
        deviceAdapter.releaseDisposables()
        super.onDestroy()
    }
}
