/*
 * Runs the multi-device sync screen: it takes a prepared SyncOperationSession from
 * SyncSessionRepository, or rebuilds one from the saved Bundle after process death, and shows its
 * devices in a grid whose column count the user can change. Preview events from
 * SyncOperationPreviewEventController arrive through the Callback methods and update the title,
 * the device icons and the unsynced marks. Restarted devices are added to syncStatusDeviceIds,
 * which drives a polling timer; each poll result is merged back into the adapter until no tracked
 * device is still in a transitional state. The grid preview refresh timer and the status polling
 * timer run only between onResume and onPause. Ending the sync always passes through one
 * confirmation entry; onSessionFinished removes the session once and leaves the page, while
 * onDestroy outside configuration changes ends the SDK session itself.
 */
package com.ld.yunphone.activity

import app.account.ReportManager
import app.route.PhoneOperationHelper
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.ld.architecture.utils.AppContext
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.lib_sdk.controller.RotationMode
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.lib_sdk.preview.YunPhoneDialog
import com.ld.yunphone.R
import com.ld.yunphone.adapter.PhoneListAdapter3
import com.ld.yunphone.databinding.ActSyncOperationRunningBinding
import com.ld.yunphone.databinding.DialogSyncEndOperationBinding
import com.ld.yunphone.databinding.DialogSyncGridViewBinding
import com.ld.yunphone.decoration.SyncOperationGridItemDecoration
import com.ld.yunphone.decoration.SyncOperationGridLayoutMetrics
import com.ld.yunphone.helper.YunPhoneEntryGatekeeper
import com.ld.yunphone.service.HWFactory
import com.ld.yunphone.sync.StandaloneSyncDevicePreviewEventController
import com.ld.yunphone.sync.SyncOperationCoordinator
import com.ld.yunphone.sync.SyncOperationPreviewEventController
import com.ld.yunphone.sync.SyncOperationSdkBridge
import com.ld.yunphone.sync.SyncOperationSession
import com.ld.yunphone.sync.SyncSessionRepository
import com.ld.yunphone.utils.RxTimerUtils
import com.ld.yunphone.viewmodel.HomeViewModel
import event.EventBuilder
import io.reactivex.disposables.Disposable
import me.jessyan.autosize.utils.AutoSizeUtils
import storage.MmkvStore
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 多机同步操作页，所有数据和控件初始化都集中在当前页面内。
 *
 * 页面只消费已准备好的 [SyncOperationSession]，页面自身只维护宫格、预览事件和倒计时轮询。
 */
class SyncOperationActivity :
    ViewBindingActivity<HomeViewModel, ActSyncOperationRunningBinding>(ActSyncOperationRunningBinding::inflate),
    SyncOperationPreviewEventController.Callback {

    /**
     * EXTRA_SESSION_ID is the Intent key callers use to pass the session id; the STATE_ keys are
     * used only in this activity's saved-instance Bundle.
     */
    companion object {
        const val EXTRA_SESSION_ID = "sync_operation_session_id"
        private const val TAG = "SyncOperationActivity"
        /**
         * Span count 4 has no constant and is written as a literal in initView and in the grid
         * dialog.
         */
        private const val GRID_SPAN_COUNT_THREE = 3
        private const val GRID_SPAN_COUNT_FIVE = 5
        /**
         * Goes through dp() and is used for every spacing and margin, e.g. 8 dp at density 2.75
         * gives (8 * 2.75 + 0.5).toInt() = 22 px.
         */
        private const val ITEM_GAP_DP = 8
        private const val DIALOG_WIDTH_DP = 320
        private const val BOTTOM_DIALOG_DIM_AMOUNT = 0.5f
        /**
         * Marks that no master id was restored; restoreSessionAfterProcessDeath closes the page
         * when it sees this value.
         */
        private const val INVALID_DEVICE_ID = -1
        /**
         * Passed to RxTimerUtils as the period with a start delay of 0, so the grid is redrawn at
         * once and then every second while resumed.
         */
        private const val PREVIEW_REFRESH_INTERVAL_SECONDS = 1L
        /**
         * The first status poll waits 15 s and later polls come every 5 s; a restart at t = 0
         * gives requests at 15, 20, 25 s and so on.
         */
        private const val SYNC_STATUS_FIRST_POLL_DELAY_SECONDS = 15L
        private const val SYNC_STATUS_POLL_INTERVAL_SECONDS = 5L

        /**
         * These keys hold exactly the session fields that restoreSessionAfterProcessDeath needs to
         * build a new session.
         */
        private const val STATE_GRID_SPAN_COUNT = "sync_operation_grid_span_count"
        private const val STATE_SESSION_DEVICES = "sync_operation_session_devices"
        private const val STATE_SESSION_MASTER_DEVICE_ID = "sync_operation_session_master_device_id"
        private const val STATE_SESSION_IS_GROUP_SYNCING = "sync_operation_session_is_group_syncing"
        private const val STATE_SESSION_SYNC_START_ELAPSED_REALTIME =
            "sync_operation_session_sync_start_elapsed_realtime"
    }

    /** 页面复用的设备列表适配器，只负责展示同步中分支数据。 */
    private val deviceAdapter = PhoneListAdapter3(false, AutoSizeUtils.dp2px(AppContext.getContext(), 4f))

    /** 宫格布局与 item decoration 的统一配置。 */
    private val gridLayoutState = SyncOperationGridLayoutState()

    /** 已准备完成的同步会话。 */
    internal var session: SyncOperationSession? = null

    /** 本页主控预览的统一事件承载器。 */
    internal var previewEventController: SyncOperationPreviewEventController? = null

    /** 同步中宫格设备预览弹窗控制器，每次打开设备预览对应独立弹窗控制器。 */
    private val standalonePreviewControllers = LinkedHashSet<StandaloneSyncDevicePreviewEventController>()

    /** 停止同步确认弹窗。 */
    private var endConfirmDialog: Dialog? = null

    /** 宫格设备预览刷新定时任务。 */
    private var previewTimerDisposable: Disposable? = null

    /**
     * Kept so applyGridLayout can remove the previous decoration before adding a new one;
     * otherwise each span change would stack another set of offsets.
     */
    private var gridItemDecoration: SyncOperationGridItemDecoration? = null

    /** 从页面恢复凭据校验完成前暂存的数据。 */
    private var restoredDevices: ArrayList<PhoneRsp.RecordsBean>? = null

    /**
     * Filled only by restoreSessionState and read only when the repository has no usable session
     * for the Intent's id.
     */
    private var restoredMasterDeviceId: Int = INVALID_DEVICE_ID

    /**
     * Defaults to true, the same default restoreSessionState uses when the Bundle lacks the key.
     */
    private var restoredIsGroupSyncing: Boolean = true

    /**
     * Measured on the elapsedRealtime clock, which keeps counting across process death, so a
     * rebuilt session still reports the duration from the original start.
     */
    private var restoredSyncStartElapsedRealtime: Long = 0L

    /** 当前页面展示的同步状态。 */
    private var isGroupSyncing: Boolean = true

    /** 会话结束入口只执行一次。 */
    private var isSessionFinished: Boolean = false

    /** 同步状态详情轮询任务。 */
    private var syncStatusTimerDisposable: Disposable? = null

    /** 详情接口只保留一个在途请求，避免轮询叠加造成状态刷新堆积。 */
    internal var isSyncStatusRequesting: Boolean = false

    /** 页面可见状态；后台时不继续请求详情。 */
    private var isPageResumed: Boolean = false
    /**
     * Ids whose status is polled. It is seeded with every session device, grows on restarts and
     * shrinks when mergeDeviceStatus sees a device leave all transitional states. Duplicate adds
     * are ignored by the set.
     */
    private val syncStatusDeviceIds = LinkedHashSet<Int>()

    /**
     * The toolbar is the view that the base class treats as the immersive title bar.
     */
    override fun getImmersionTitleBar(): View {
        return mBinding.toolbar
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The span count is restored before applyGridLayout runs below, so the first layout
        // already uses it; 4 is used when the key is missing.
        savedInstanceState?.let { gridLayoutState.select(it.getInt(STATE_GRID_SPAN_COUNT, 4)) }
        // Only fills the restored* fields; initData decides whether they are used.
        restoreSessionState(savedInstanceState)
        mBinding.apply {
            devicesRecyclerView.adapter = deviceAdapter
            // Width changes are forwarded from a posted runnable so the RecyclerView reports its
            // final width; the adapter sizes its cells from that value.
            devicesRecyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                devicesRecyclerView.post { updateDeviceGridAvailableWidth() }
            }

            endSyncText.setOnClickListener { confirmEndSync() }
            gridViewImage.setOnClickListener { showGridViewDialog() }
            // getOrNull ignores clicks on positions that no longer exist after the list changes.
            deviceAdapter.setOnItemClickListener { _, _, position ->
                deviceAdapter.data.getOrNull(position)?.let { device ->
                    showDevicePreview(device)
                }
            }

            applyGridLayout()
        }
    }

    override fun initViewObservable() {
        // Both branches clear the in-flight flag (mergeDeviceStatus does it on success), so the
        // next timer tick can send a new request.
        viewModel.phoneRspState.observeState(this) {
            onSuccess { mergeDeviceStatus(it) }
            onFailed { _, _ -> isSyncStatusRequesting = false }
        }
    }

    override fun initData() {
        // A session counts only if it is found and has devices; otherwise the page falls back to
        // the data saved in the Bundle.
        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID).orEmpty()
        val preparedSession = SyncSessionRepository.getSession(sessionId)
        if (preparedSession != null && preparedSession.devices.isNotEmpty()) {
            initializeSession(preparedSession)
            return
        }

        restoreSessionAfterProcessDeath()
    }

    /**
     * 进程重建后按保存的设备和主控重新准备设备，并生成新的会话。
     *
     * 恢复数据不完整、主控不可用或会话生成失败时直接关闭页面。
     */
    private fun restoreSessionAfterProcessDeath() {
        val devices = restoredDevices
        val masterDeviceId = restoredMasterDeviceId
        // Without saved devices or a master id there is nothing to rebuild, so the page closes.
        if (devices.isNullOrEmpty() || masterDeviceId == INVALID_DEVICE_ID) {
            finish()
            return
        }

        // The callback is switched to the UI thread and checks the page state, because the
        // activity may have finished while the devices were being prepared.
        SyncOperationCoordinator.prepareDevices(devices, masterDeviceId) { activation ->
            runOnUiThread {
                if (isFinishing || isDestroyed) return@runOnUiThread
                if (!activation.isMasterAvailable) {
                    showMessage(getString(R.string.yun_phone_sync_master_unavailable))
                    finish()
                    return@runOnUiThread
                }

                // A new session is stored with the same devices, the restored start time and the
                // restored syncing flag, so duration reporting continues from the first start.
                val reusableSessionId = SyncSessionRepository.saveSession(
                    devices,
                    activation,
                    restoredSyncStartElapsedRealtime,
                    restoredIsGroupSyncing
                )
                // The session is read back to get the object; null means storing it failed, and
                // the page closes with a start-failed message.
                val restoredSession = SyncSessionRepository.getSession(reusableSessionId)
                if (restoredSession == null) {
                    showMessage(getString(R.string.yun_phone_sync_start_failed))
                    finish()
                    return@runOnUiThread
                }
                initializeSession(restoredSession)
            }
        }
    }

    private fun initializeSession(session: SyncOperationSession) {
        this.session = session
        // 优先使用 SDK 返回的同步状态，没有时使用会话记录的状态。
        isGroupSyncing = SyncOperationSdkBridge.getGroupSyncState(session.sessionId) ?: session.isGroupSyncing
        deviceAdapter.syncMode = PhoneListAdapter3.Mode.SYNC_RUNNING
        deviceAdapter.masterDeviceId = session.masterDeviceId
        // Followers that were not synced at start are marked from the session's keys;
        // onFollowerUnavailable adds more ids later.
        deviceAdapter.unsyncedDeviceIds = session.unsyncedDevices.keys
        deviceAdapter.setList(session.devices)
        // Every session device is tracked at first; once the page is resumed, startSyncStatusTimer
        // polls these ids until each one settles.
        syncStatusDeviceIds.addAll(session.devices.map { it.deviceId })
        renderSyncTitle()
        // Opens or reuses the master sync preview for this session.
        startSyncPreview(session)
    }

    private fun restoreSessionState(savedInstanceState: Bundle?) {
        // With a null Bundle every restored field keeps its default, and initData then closes the
        // page if the repository has no session.
        restoredDevices = savedInstanceState?.getParcelableArrayList(STATE_SESSION_DEVICES)
        restoredMasterDeviceId = savedInstanceState?.getInt(STATE_SESSION_MASTER_DEVICE_ID, INVALID_DEVICE_ID)
            ?: INVALID_DEVICE_ID
        restoredIsGroupSyncing = savedInstanceState?.getBoolean(
            STATE_SESSION_IS_GROUP_SYNCING,
            true
        ) ?: true
        // A missing start time falls back to the current time, so the reported duration counts
        // from this restore.
        restoredSyncStartElapsedRealtime = savedInstanceState?.getLong(
            STATE_SESSION_SYNC_START_ELAPSED_REALTIME,
            SystemClock.elapsedRealtime()
        ) ?: SystemClock.elapsedRealtime()
    }

    /** 根据会话当前状态刷新同步标题文案。 */
    private fun renderSyncTitle() {
        // While no session exists yet (for example during a restore), the title is left unchanged.
        session?.let { activeSession ->
            updateView(activeSession, isGroupSyncing)
        }
    }

    private fun updateView(session: SyncOperationSession, syncing: Boolean) {
        mBinding.titleText.text = if (syncing) {
            // The running title is formatted with the number of session.deviceIds; the paused
            // title takes no count.
            getString(R.string.yun_phone_sync_running_title, session.deviceIds.size)
        } else {
            getString(R.string.yun_phone_sync_paused_title)
        }
    }

    private fun showDevicePreview(device: PhoneRsp.RecordsBean) {
        val activeSession = session ?: return
        // Tapping the master cell reuses the shared sync preview; any other device opens its own
        // standalone dialog.
        if (device.deviceId == activeSession.masterDeviceId) {
            startSyncPreview(activeSession)
            return
        }

        showStandaloneDevicePreview(device)
    }

    // 预览已就绪或 SDK 已在同步时只显示设备图标，否则经入口校验后启动同步预览。
    private fun startSyncPreview(currentSession: SyncOperationSession) {
        // The SDK is also asked, which covers the case where the controller is null but a preview
        // for this session id is already open.
        val hasPreviewState = previewEventController?.isPreviewReady() == true ||
            SyncOperationSdkBridge.isPreviewOpen(currentSession.sessionId)
        if (hasPreviewState) {
            deviceAdapter.isDeviceIconVisible = true
            return
        }

        // The phone-state permission check runs first, then the mobile network check, and only
        // then does SyncPreviewStartCallback receive this page and the session.
        YunPhoneEntryGatekeeper.checkPhoneStatePermission(this) {
            YunPhoneEntryGatekeeper.checkMobileNetwork(this, SyncPreviewStartCallback(this, currentSession))
        }
    }

    private fun showStandaloneDevicePreview(device: PhoneRsp.RecordsBean) {
        // The SDK device is looked up by the string form of the id; if it is not found, an error
        // message with the id is shown and no dialog opens.
        val sdkDevice = DeviceManager.getDevice(device.deviceId.toString())
        if (sdkDevice == null) {
            showMessage(getString(R.string.yun_phone_device_connect_error, device.deviceId))
            return
        }

        // The voice preference defaults to true and passes through resolveMute to build the play
        // parameters for this one device.
        val programVoice = MmkvStore.getInstance().getBooleanOrDefault("play_yun_phone_voice", true)
        val dialog = YunPhoneDialog.show(
            fragmentManager = supportFragmentManager,
            device = sdkDevice,
            config = createStandalonePreviewConfig(),
            realPlayParam = SyncOperationSdkBridge.createRealPlayParamForDevice(
                device,
                SyncOperationSdkBridge.resolveMute(programVoice)
            )
        )
        dialog.isCancelable = true
        // lateinit lets the last lambda refer to the controller it is passed to; when invoked,
        // that lambda removes this controller from standalonePreviewControllers.
        lateinit var controller: StandaloneSyncDevicePreviewEventController
        controller = StandaloneSyncDevicePreviewEventController(this, device, { handleDeviceRestart(it) }, { restartDevice(it) },
            { standalonePreviewControllers.remove(controller) })
        // Registered so that onResume forwards to it and onDestroy releases it.
        standalonePreviewControllers.add(controller)
        controller.attach(dialog)
        ReportManager.getInstance().reportSyncDevicePreview("open")
    }

    private fun createStandalonePreviewConfig(): YunPhoneDialog.Config {
        val usePhoneIme = MmkvStore.getInstance()
            .getBooleanOrDefault("key_is_use_phone_ime", true)
        // The preferences are read each time: the phone IME defaults to true and the device id
        // overlay to false. Rotation is disabled and the page's own virtual key layout is used.
        return YunPhoneDialog.Config.Builder()
            .useLocalKeyboard(usePhoneIme)
            .dismissOnTouchOutside(true)
            .rotationMode(RotationMode.DISABLED)
            .virtualKeys(
                layoutRes = R.layout.view_sync_operation_virtual_keys,
                taskBtnId = R.id.sync_operation_key_task,
                homeBtnId = R.id.sync_operation_key_home,
                backBtnId = R.id.sync_operation_key_back
            )
            .showDeviceIdOverlay(MmkvStore.getInstance().getBooleanOrDefault("is_show_device_id", false))
            .build()
    }

    /**
     * 将“停止同步”收敛到统一入口，保证页面返回和按钮共用同一二次确认。
     */
    private fun confirmEndSync() {
        // The checks run in order: an end already requested or a finished session, then a dying
        // page, then a dialog already showing. Repeated back presses therefore show only one
        // dialog.
        if (previewEventController?.isEndRequested() == true || isSessionFinished) return
        if (isFinishing || isDestroyed) return
        if (endConfirmDialog?.isShowing == true) return
        showEndConfirmDialog()
    }

    /**
     * 确认后调用预览控制器结束同步。
     */
    private fun requestEndSync() {
        // Only the preview controller can end the sync; with no controller this does nothing.
        previewEventController?.endPreview()
    }

    private fun showEndConfirmDialog() {
        val dialogBinding = DialogSyncEndOperationBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        // The field is set before show; the dismiss listener clears it only while it still points
        // to this dialog, so an older dialog cannot clear a newer one.
        endConfirmDialog = dialog
        dialog.setOnDismissListener {
            if (endConfirmDialog === dialog) {
                endConfirmDialog = null
            }
        }
        dialog.setContentView(dialogBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog is 320 dp wide, wraps its content and is centred; the same size is
            // applied again with setLayout after show.
            attributes = attributes.apply {
                width = dp(DIALOG_WIDTH_DP)
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }

        dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }

        dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }

        dialogBinding.tvConfirm.setOnClickListener {
            session?.let { activeSession ->
                val durationSeconds = ((SystemClock.elapsedRealtime() - activeSession.startElapsedRealtime) / 1000L)
                    .coerceAtLeast(0L)
                    .toInt()
                // The device count reported is the adapter's current list size.
                ReportManager.getInstance().reportSyncFinishClick(deviceAdapter.data.size, durationSeconds)
            }
            // The dialog is closed before the end request, so it does not stay on screen while the
            // sync ends.
            dialog.dismiss()
            requestEndSync()
        }

        dialog.show()
        dialog.window?.setLayout(dp(DIALOG_WIDTH_DP), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun showGridViewDialog() {
        val dialogBinding = DialogSyncGridViewBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        // The choice stays local to the dialog until confirm; closing the dialog or tapping
        // outside it discards the choice.
        var selectedSpanCount = gridLayoutState.currentSpanCount

        fun refreshGridOptions() {
            bindGridOption(
                currentSpanCount = selectedSpanCount,
                targetSpanCount = GRID_SPAN_COUNT_THREE,
                imageView = dialogBinding.gridThreeIcon,
                textView = dialogBinding.gridThreeText,
                normalIcon = R.drawable.ic_home_list_style_three_normal,
                selectedIcon = R.drawable.ic_home_list_style_three_select
            )
            bindGridOption(
                currentSpanCount = selectedSpanCount,
                targetSpanCount = 4,
                imageView = dialogBinding.gridFourIcon,
                textView = dialogBinding.gridFourText,
                normalIcon = R.drawable.ic_home_list_style_four_normal,
                selectedIcon = R.drawable.ic_home_list_style_four_select
            )
            bindGridOption(
                currentSpanCount = selectedSpanCount,
                targetSpanCount = GRID_SPAN_COUNT_FIVE,
                imageView = dialogBinding.gridFiveIcon,
                textView = dialogBinding.gridFiveText,
                normalIcon = R.drawable.ic_home_list_style_five_normal,
                selectedIcon = R.drawable.ic_home_list_style_five_select
            )
        }

        dialogBinding.gridThreeLayout.setOnClickListener {
            selectedSpanCount = GRID_SPAN_COUNT_THREE
            refreshGridOptions()
        }
        dialogBinding.gridFourLayout.setOnClickListener {
            selectedSpanCount = 4
            refreshGridOptions()
        }
        dialogBinding.gridFiveLayout.setOnClickListener {
            selectedSpanCount = GRID_SPAN_COUNT_FIVE
            refreshGridOptions()
        }

        dialogBinding.closeIcon.setOnClickListener { dialog.dismiss() }

        dialogBinding.confirmView.setOnClickListener {
            // The grid is rebuilt only when select returns true.
            if (gridLayoutState.select(selectedSpanCount)) {
                applyGridLayout()
            }
            dialog.dismiss()
        }

        refreshGridOptions()

        dialog.setContentView(dialogBinding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                dimAmount = BOTTOM_DIALOG_DIM_AMOUNT
            }
        }

        dialog.show()
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /** 选中的列数显示选中图标，其余显示普通图标。 */
    private fun bindGridOption(
        currentSpanCount: Int,
        targetSpanCount: Int,
        imageView: ImageView,
        textView: TextView,
        normalIcon: Int,
        selectedIcon: Int
    ) {
        // Only the icon reflects the selection, e.g. current 4 and target 4 show the selected
        // icon, while targets 3 and 5 show their normal icons.
        imageView.setImageResource(if (currentSpanCount == targetSpanCount) selectedIcon else normalIcon)
    }

    private fun applyGridLayout() {
        val spanCount = gridLayoutState.currentSpanCount
        val recyclerView = mBinding.devicesRecyclerView
        // The first visible position is saved before the layout manager is replaced and scrolled
        // back to afterwards; with no GridLayoutManager yet it is 0.
        val previousPosition = (recyclerView.layoutManager as? GridLayoutManager)
            ?.findFirstVisibleItemPosition()
            ?: 0
        val gridLayoutMetrics = createGridLayoutMetrics(spanCount)

        // Whether the master preview shows inside a cell depends only on the span count, decided
        // by the adapter's shouldShowDeviceIcon.
        deviceAdapter.isMasterPreviewVisible = PhoneListAdapter3.shouldShowDeviceIcon(spanCount)
        deviceAdapter.gridLayoutMetrics = gridLayoutMetrics

        // The old decoration must be removed first; adding the new one without this would apply
        // both sets of offsets.
        gridItemDecoration?.let(recyclerView::removeItemDecoration)
        recyclerView.layoutManager = GridLayoutManager(this, spanCount)

        gridItemDecoration = SyncOperationGridItemDecoration(gridLayoutMetrics).also(recyclerView::addItemDecoration)
        recyclerView.scrollToPosition(previousPosition)
        // Before the first layout the width is 0; the layout change listener corrects it once the
        // view has a size.
        updateDeviceGridAvailableWidth()
    }

    private fun updateDeviceGridAvailableWidth() {
        val recyclerView = mBinding.devicesRecyclerView
        // The available width is the view's width minus its horizontal padding.
        deviceAdapter.setGridAvailableWidth(
            recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
        )
    }

    private fun createGridLayoutMetrics(spanCount: Int): SyncOperationGridLayoutMetrics {
        // All four spacing values share one pixel size, so gaps between cells match the outer
        // margins.
        val itemMargin = dp(ITEM_GAP_DP)
        return SyncOperationGridLayoutMetrics(
            spanCount = spanCount,
            itemSpacing = itemMargin,
            lineSpacing = itemMargin,
            horizontalMargin = itemMargin,
            verticalMargin = itemMargin
        )
    }

    /**
     * The flag is kept so renderSyncTitle and onSaveInstanceState use the latest state.
     */
    override fun onGroupSyncChanged(isGroupSyncing: Boolean) {
        this.isGroupSyncing = isGroupSyncing
        session?.let { activeSession ->
            updateView(activeSession, isGroupSyncing)
        }
    }

    override fun onMasterPreviewVisibilityChanged(showDeviceIcon: Boolean) {
        deviceAdapter.isDeviceIconVisible = showDeviceIcon
    }

    override fun onMasterDeviceRestartNotified(deviceId: Int) {
        // A master restart marks every session device as restarting; if the session has no
        // devices, only the reported id is marked.
        val syncDeviceIds = session?.devices?.map { it.deviceId }.orEmpty()
        handleDevicesRestart(syncDeviceIds.ifEmpty { listOf(deviceId) })
    }

    override fun onFollowerUnavailable(deviceId: Int, reason: String) {
        // A new set is built and assigned, so the adapter's setter receives the change.
        deviceAdapter.unsyncedDeviceIds = deviceAdapter.unsyncedDeviceIds + deviceId
        LogUtils.info(getPageTag(), "同步从设备不可用，deviceId: $deviceId，reason: $reason")
    }

    override fun onBackRequested() {
        confirmEndSync()
    }

    override fun onSessionFinished() {
        // Runs at most once per page: the session is removed from the repository first, and
        // navigation happens only if the page is not destroyed.
        val activeSession = session ?: return
        if (isSessionFinished) return
        isSessionFinished = true
        SyncSessionRepository.removeSession(activeSession.sessionId)
        // 页面已销毁时只移除会话，不再跳转。
        if (isDestroyed) return
        PhoneOperationHelper.navigateToPhoneList()
        finish()
    }

    override fun onPreviewStartFailed(message: String) {
        if (isFinishing || isDestroyed) return
        showMessage(message)
        // After a failed start, device icons are hidden so cells no longer show the preview state.
        deviceAdapter.isDeviceIconVisible = false
    }

    override fun onMasterDeviceRestartRequested() {
        // Without a controller there is nothing to report back to. The master is looked up in the
        // session's device list, and if it is missing the controller is told it is unavailable.
        val controller = previewEventController ?: return
        val masterDevice = session?.let { activeSession ->
            activeSession.devices.firstOrNull { it.deviceId == activeSession.masterDeviceId }
        }
        if (masterDevice == null) {
            showMessage("主控设备不可用")
            controller.onMasterUnavailable()
            return
        }
        restartDevice(masterDevice, MasterRestartSucceededAction(controller),
            MasterRestartFailedAction(controller))
    }

    /**
     * 更新重启设备的列表状态，并把设备加入状态轮询集合。
     */
    private fun handleDevicesRestart(deviceIds: List<Int>) {
        // For each id, a matching cell gets status 4 and is redrawn, and an unknown id is only
        // logged. Either way the id is added to the polling set.
        deviceIds.forEach { deviceId ->
            val index = deviceAdapter.data.indexOfFirst { it.deviceId == deviceId }
            if (index < 0) {
                LogUtils.warn(getPageTag(), "未找到重启设备，deviceId: $deviceId")
            } else {
                // The value 4 written here stays until a poll result copies the server's status
                // over it.
                deviceAdapter.data[index].deviceStatus = 4
                deviceAdapter.notifyItemChanged(index)
            }
            syncStatusDeviceIds.add(deviceId)
        }
        // The timer is restarted, so the first poll comes 15 s after the latest restart.
        startSyncStatusTimer()
    }

    internal fun handleDeviceRestart(deviceId: Int) {
        handleDevicesRestart(listOf(deviceId))
    }

    /** 将详情查询返回的云机列表合并到当前页面。 */
    internal fun mergeDeviceStatus(data: PhoneRsp?) {
        // The in-flight flag is cleared first, so even a null response frees the next poll.
        isSyncStatusRequesting = false
        // Null data counts as an empty list. Only tracked ids are merged: the status fields are
        // copied into the existing bean, its other fields are kept, and the cell is redrawn. E.g.
        // tracked {7, 9}, with 7 settled and 9 still restarting, leaves {9} and the timer keeps
        // running.
        data?.records
            .orEmpty()
            .filter { syncStatusDeviceIds.contains(it.deviceId) }
            .forEach { latest ->
                val index = deviceAdapter.data.indexOfFirst { it.deviceId == latest.deviceId }
                if (index >= 0) {
                    deviceAdapter.data[index].apply {
                        deviceStatus = latest.deviceStatus
                        deviceStatusDesc = latest.deviceStatusDesc
                        processType = latest.processType
                        maintainStatus = latest.maintainStatus
                        maintainInfo = latest.maintainInfo
                        bdRebootTime = latest.bdRebootTime
                    }
                    deviceAdapter.notifyItemChanged(index)
                    if (!latest.hasSyncStatus()) {
                        syncStatusDeviceIds.remove(latest.deviceId)
                    }
                }
            }
        // Once nothing is tracked, polling stops until the next restart.
        if (syncStatusDeviceIds.isEmpty()) {
            stopSyncStatusTimer()
        }
    }

    /**
     * A device counts as transitional while any one of these eight checks is true.
     */
    private fun PhoneRsp.RecordsBean.hasSyncStatus(): Boolean = isResetting() ||
        isRestarting() ||
        isRetainDataChanging() ||
        isDataRecovering() ||
        isSysMaintaining() ||
        isFaulting() ||
        isBackuping() ||
        isCloning()

    private fun requestSyncDevicesStatus() {
        // A tick is skipped while a request is in flight. An empty set stops the timer instead of
        // sending a request.
        if (isSyncStatusRequesting) return
        if (syncStatusDeviceIds.isEmpty()) {
            stopSyncStatusTimer()
            return
        }
        isSyncStatusRequesting = true
        // The view model receives only the number of tracked devices.
        viewModel.requestSyncStatus(syncStatusDeviceIds.size)
    }

    private fun startSyncStatusTimer() {
        // Nothing starts while paused or with nothing to poll; any existing timer is stopped
        // first, so at most one polling timer exists.
        if (!isPageResumed || syncStatusDeviceIds.isEmpty()) return
        stopSyncStatusTimer()
        syncStatusTimerDisposable = RxTimerUtils.startPeriodicTask(
            SYNC_STATUS_FIRST_POLL_DELAY_SECONDS,
            SYNC_STATUS_POLL_INTERVAL_SECONDS
        ) { requestSyncDevicesStatus() }
    }

    private fun stopSyncStatusTimer() {
        RxTimerUtils.dispose(syncStatusTimerDisposable)
        syncStatusTimerDisposable = null
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
        // Resume is forwarded to the master controller and to each standalone controller; toList
        // copies the set so a controller removing itself does not disturb the loop.
        previewEventController?.onResumed()
        standalonePreviewControllers.toList().forEach { it.onResume() }
        // Both timers restart on every resume, and the preview refresh fires immediately.
        startPreviewTimer()
        startSyncStatusTimer()
    }

    override fun onPause() {
        // 后台期间停止宫格预览刷新和状态详情轮询。
        isPageResumed = false
        stopPreviewTimer()
        stopSyncStatusTimer()
        super.onPause()
    }

    private fun startPreviewTimer() {
        stopPreviewTimer()
        previewTimerDisposable = RxTimerUtils.startPeriodicTask(
            0L,
            PREVIEW_REFRESH_INTERVAL_SECONDS
        ) { refreshDevicePreview() }
    }

    private fun refreshDevicePreview() {
        if (deviceAdapter.data.isEmpty()) return
        // Each tick releases adapter resources and then redraws every cell.
        deviceAdapter.releaseDisposablesAbove(60)
        deviceAdapter.notifyDataSetChanged()
    }

    private fun stopPreviewTimer() {
        RxTimerUtils.dispose(previewTimerDisposable)
        previewTimerDisposable = null
    }

    override fun onBackPressed() {
        // Back presses are ignored while an end request is pending; otherwise they share the stop
        // button's confirmation.
        if (previewEventController?.isEndRequested() == true) return
        confirmEndSync()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The span count is always saved; session fields are saved only when a session exists, and
        // the syncing flag prefers the SDK's state over the page's.
        outState.putInt(STATE_GRID_SPAN_COUNT, gridLayoutState.currentSpanCount)
        session?.let { activeSession ->
            outState.putParcelableArrayList(
                STATE_SESSION_DEVICES,
                ArrayList(activeSession.devices)
            )
            outState.putInt(STATE_SESSION_MASTER_DEVICE_ID, activeSession.masterDeviceId)
            outState.putBoolean(
                STATE_SESSION_IS_GROUP_SYNCING,
                SyncOperationSdkBridge.getGroupSyncState(activeSession.sessionId) ?: isGroupSyncing
            )
            outState.putLong(
                STATE_SESSION_SYNC_START_ELAPSED_REALTIME,
                activeSession.startElapsedRealtime
            )
        }
        super.onSaveInstanceState(outState)
    }

    private fun dp(value: Int): Int {
        // Rounds to the nearest pixel, e.g. 320 dp at density 3 is 960 + 0.5, which becomes 960.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun onDestroy() {
        // Timers stop and polling state is cleared first, so no tick runs against a page being
        // torn down. Adapter resources and every preview controller are released afterwards.
        stopPreviewTimer()
        stopSyncStatusTimer()
        syncStatusDeviceIds.clear()
        isSyncStatusRequesting = false
        deviceAdapter.releaseDisposables()
        previewEventController?.onDestroyed()
        previewEventController = null
        standalonePreviewControllers.forEach { it.release() }
        standalonePreviewControllers.clear()
        // 横竖屏等配置变化会重建页面，不能把临时 UI 生命周期误判为用户退出同步。
        val activeSession = session
        if (!isChangingConfigurations && activeSession != null && !isSessionFinished) {
            // 非配置变化的销毁会结束同步并移除会话。
            SyncOperationSdkBridge.end(activeSession.sessionId)
            SyncSessionRepository.removeSession(activeSession.sessionId)
        }
        super.onDestroy()
    }

    private fun restartDevice(
        device: PhoneRsp.RecordsBean,
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        // Card types that allow ADB reboot restart through HWFactory and report success at once.
        // Other types go through the view model, whose result is switched to the UI thread and
        // checked against the page state.
        if (DeviceInfoUtils.isAdbRebootEnabledForCardType(device.cardType)) {
            HWFactory.getInstance().restartYunPhone(
                device.deviceId.toString(),
                device.publicIp,
                device.accessPort
            )
            // Both branches record the same event id for the device on success.
            EventBuilder.getInstance().recordEvent(28, device.deviceId)
            showMessage("${DeviceInfoUtils.getDeviceNote(device)}${getString(R.string.common_baidu_restart_hint)}")
            onSuccess()
            return
        }

        viewModel.restartPhone(device.deviceId.toString(), object : HomeViewModel.RestartCallback {
            override fun onRestartResult(success: Boolean, deviceIds: String) {
                runOnUiThread {
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    if (success) {
                        EventBuilder.getInstance().recordEvent(28, device.deviceId)
                        // Only a successful result runs onSuccess; a failure shows a message and
                        // runs onFailure, so the master restart actions learn the outcome.
                        showMessage(getString(R.string.common_restarting))
                        onSuccess()
                    } else {
                        showMessage("重启失败")
                        onFailure()
                    }
                }
            }
        })
    }
}
