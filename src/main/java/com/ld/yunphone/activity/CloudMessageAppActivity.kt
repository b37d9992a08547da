/*
 * Lets the user pick apps across a set of cloud devices, taking device ids, preselected package
 * names and an existing-config flag from the intent and returning the ids and chosen package names
 * as the result. drainRequests moves devices from the pending queue into activeRequests. Every
 * package result, connect failure, exception or timeout ends in completeRequest, which rebuilds
 * the merged list and starts the next device. SDK callbacks are posted to a main-looper handler,
 * so the collections are only changed there. A per-request number lets stale callbacks be ignored.
 */
package com.ld.yunphone.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.callback.GetPackagesCallback
import com.ld.cloudsdk.entity.PackageType
import com.ld.cloudsdk.entity.TransportType
import com.ld.lib_base.constants.AppConstants
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.listener.OnConnectDeviceFailure
import com.ld.lib_sdk.listener.OnConnectDeviceSuccess
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.yunphone.R
import com.ld.yunphone.adapter.CloudMessageAppAdapter
import com.ld.yunphone.bean.CloudMessageAppBean
import com.ld.yunphone.databinding.ActCloudMessageAppBinding
import com.ld.yunphone.viewmodel.HomeViewModel
import java.util.ArrayDeque

class CloudMessageAppActivity :
    ViewBindingActivity<HomeViewModel, ActCloudMessageAppBinding>(ActCloudMessageAppBinding::inflate) {

    companion object {
        private const val EXTRA_DEVICE_IDS = "selectedDeviceIds"
        private const val EXTRA_PACKAGE_NAMES = "selectedPackageNames"
        private const val EXTRA_HAS_EXISTING_CONFIG = "hasExistingConfig"
        private const val TAG_OVERWRITE = "cloud_message_overwrite"
    }

    private val appAdapter = CloudMessageAppAdapter()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Distinct device ids in intent order; this order decides which device's copy of a package is
     * shown after merging.
     */
    private val deviceIds = ArrayList<Int>()
    /**
     * Outlives list rebuilds and is saved across recreation; it may hold packages that no device
     * lists.
     */
    private val selectedPackages = linkedSetOf<String>()
    /**
     * Holds only successful results; a device that answered with no packages maps to an empty
     * list.
     */
    private val appsByDevice = linkedMapOf<Int, List<CloudMessageAppBean>>()
    /**
     * Devices whose query failed, timed out or returned nothing parseable; its size is compared
     * with deviceIds to choose the failure text.
     */
    private val failedDeviceIds = linkedSetOf<Int>()
    private val pendingDeviceIds = ArrayDeque<Int>()
    /**
     * Device id to the request id of its in-flight query; a callback counts only while its request
     * id still matches here.
     */
    private val activeRequests = linkedMapOf<Int, Int>()
    /**
     * One timeout runnable per in-flight device, kept so completeRequest can cancel it.
     */
    private val timeouts = linkedMapOf<Int, Runnable>()
    private var requestSequence = 0
    private var hasExistingConfig = false
    private var disposed = false
    /**
     * Set while code assigns checkAll.isChecked, so the check-all listener does not treat that as
     * a user action.
     */
    private var updatingCheckAllState = false

    override fun initParams() {
        super.initParams()
        // distinct drops repeated ids, so [5, 7, 5] queries devices 5 and 7 once each; a missing
        // extra gives an empty list.
        deviceIds.addAll(intent.getIntegerArrayListExtra(EXTRA_DEVICE_IDS).orEmpty().distinct())
        pendingDeviceIds.addAll(deviceIds)
        selectedPackages.addAll(intent.getStringArrayListExtra(EXTRA_PACKAGE_NAMES).orEmpty())
        hasExistingConfig = intent.getBooleanExtra(EXTRA_HAS_EXISTING_CONFIG, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A saved selection replaces the one loaded from the intent, keeping the user's toggles
        // after recreation.
        savedInstanceState?.getStringArrayList(EXTRA_PACKAGE_NAMES)?.let {
            selectedPackages.clear()
            selectedPackages.addAll(it)
        }
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.appList.layoutManager = LinearLayoutManager(this)
        mBinding.appList.adapter = appAdapter
        val emptyView = getEmptyView(
            com.ld.lib_common.R.mipmap.common_ic_empty_record,
            getString(R.string.cloud_message_apps_empty),
            com.ld.lib_common.R.color.common_page_bg_root
        )
        mBinding.appEmptyContainer.addView(
            emptyView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // The toggle is mirrored into selectedPackages because completeRequest rebuilds the list
        // from fresh copies and reapplies selection from that set.
        appAdapter.setOnItemClickListener { _, _, position ->
            val app = appAdapter.data[position]
            app.selected = !app.selected
            if (app.selected) {
                selectedPackages.add(app.packageName)
            } else {
                selectedPackages.remove(app.packageName)
            }
            appAdapter.notifyItemChanged(position)
            updateState()
        }
        mBinding.checkAll.setOnCheckedChangeListener { _, isChecked ->
            if (updatingCheckAllState) {
                return@setOnCheckedChangeListener
            }
            // Only listed packages are added or removed; preselected packages that no device shows
            // stay in the set.
            appAdapter.data.forEach { app ->
                app.selected = isChecked
                if (isChecked) {
                    selectedPackages.add(app.packageName)
                } else {
                    selectedPackages.remove(app.packageName)
                }
            }
            appAdapter.notifyDataSetChanged()
            updateState()
        }
        mBinding.confirm.setOnClickListener { confirmSelection() }
        updateState()
    }

    override fun initData() {
        // With no devices nothing loads: updateState shows the empty view and enables confirm, and
        // the result carries empty lists.
        if (deviceIds.isEmpty()) {
            updateState()
            return
        }
        drainRequests()
    }

    override fun initViewObservable() = Unit

    override fun getImmersionTitleBar(): View = mBinding.toolbar

    // Runs at most three device queries at once, each guarded by a 20 s timeout.
    private fun drainRequests() {
        if (disposed || isFinishing || isDestroyed) {
            return
        }
        // Example: with five devices, three start here and each completion starts one more, until
        // the queue is empty.
        while (activeRequests.size < 3 && pendingDeviceIds.isNotEmpty()) {
            val deviceId = pendingDeviceIds.removeFirst()
            // A fresh id per request makes a stale timeout or callback fail the activeRequests
            // match.
            val requestId = ++requestSequence
            activeRequests[deviceId] = requestId
            // A timeout is reported as a failure for this request.
            val timeout = Runnable {
                completeRequest(deviceId, requestId, null)
            }
            timeouts[deviceId] = timeout
            handler.postDelayed(timeout, 20_000L)
            queryDevice(deviceId, requestId)
        }
        // Refreshes the view so the loading state shows while queries run.
        updateState()
    }

    private fun queryDevice(deviceId: Int, requestId: Int) {
        try {
            // A device already known to DeviceManager is queried directly; otherwise a connection
            // is opened first.
            val device = DeviceManager.getDevice(deviceId.toString())
            if (device != null) {
                queryPackages(deviceId, requestId, device)
                return
            }
            DeviceConnector()
                .setDeviceId(deviceId.toString())
                .setSuccessListener(object : OnConnectDeviceSuccess {
                    override fun onSuccess(device: Device) {
                        // Connect callbacks are moved onto the main looper, and a connection that
                        // arrives after a timeout is dropped by isActive.
                        handler.post {
                            if (isActive(deviceId, requestId)) {
                                queryPackages(deviceId, requestId, device)
                            }
                        }
                    }
                })
                .setFailureListener(object : OnConnectDeviceFailure {
                    override fun onFailure(code: Long?, msg: String?) {
                        handler.post { completeRequest(deviceId, requestId, null) }
                    }
                })
                .setTransportType(
                    if (AppConstants.IS_DEBUG_FLAG) {
                        TransportType.Tcp
                    } else {
                        TransportType.Default
                    }
                )
                .connect()
        } catch (e: Exception) {
            // Even a synchronous exception is posted, so completeRequest runs after the
            // drainRequests loop rather than changing the collections while it iterates.
            handler.post { completeRequest(deviceId, requestId, null) }
        }
    }

    private fun queryPackages(deviceId: Int, requestId: Int, device: Device) {
        try {
            device.getPackages(PackageType.kResolveInfo, object : GetPackagesCallback {
                override fun onPackages(code: Long, msg: String?, callbackDeviceId: String?) {
                    handler.post {
                        if (!isActive(deviceId, requestId)) {
                            return@post
                        }
                        completeRequest(
                            deviceId = deviceId,
                            requestId = requestId,
                            apps = if (code == 0L) parsePackages(msg) else null
                        )
                    }
                }
            })
        } catch (e: Exception) {
            handler.post { completeRequest(deviceId, requestId, null) }
        }
    }

    private fun isActive(deviceId: Int, requestId: Int): Boolean {
        return !disposed && !isFinishing && !isDestroyed && activeRequests[deviceId] == requestId
    }

    // Entries are comma-separated; in each, the second-to-last '|' field is the package name
    // and the last one the app name.
    private fun parsePackages(rawPackages: String?): List<CloudMessageAppBean>? {
        // A blank reply means the device has no apps, which is a success, not a failure.
        if (rawPackages.isNullOrBlank()) {
            return emptyList()
        }
        val apps = linkedMapOf<String, CloudMessageAppBean>()
        rawPackages.split(',').forEach { item ->
            val fields = item.split('|')
            // Entries with fewer than three '|' fields are skipped.
            if (fields.size < 3) {
                return@forEach
            }
            // Example: "x|com.a.b|Chat" gives package "com.a.b" and name "Chat"; "x|com.a.b|"
            // falls back to "com.a.b" as the name.
            val packageName = fields[fields.size - 2].trim()
            if (packageName.isBlank()) {
                return@forEach
            }
            val appName = fields.last().trim().ifEmpty { packageName }
            // putIfAbsent keeps the first entry when a package is listed twice.
            apps.putIfAbsent(packageName, CloudMessageAppBean(packageName, appName))
        }
        // Non-blank input with no usable entry returns null, so that device is counted as failed.
        return apps.values.toList().takeIf { it.isNotEmpty() }
    }

    private fun completeRequest(deviceId: Int, requestId: Int, apps: List<CloudMessageAppBean>?) {
        // The first completion removes the activeRequests entry, so a later timeout or callback
        // for the same request ends here.
        if (!isActive(deviceId, requestId)) {
            return
        }
        activeRequests.remove(deviceId)
        timeouts.remove(deviceId)?.let(handler::removeCallbacks)
        if (apps == null) {
            failedDeviceIds.add(deviceId)
        } else {
            appsByDevice[deviceId] = apps
        }
        // Merging follows deviceIds order, and the first device listing a package wins. Example:
        // device 5 lists com.a and device 7 lists com.a and com.b, so the list is com.a from 5,
        // then com.b.
        val merged = linkedMapOf<String, CloudMessageAppBean>()
        deviceIds.forEach { currentDeviceId ->
            appsByDevice[currentDeviceId].orEmpty().forEach { app ->
                merged.putIfAbsent(
                    app.packageName,
                    app.copy(selected = selectedPackages.contains(app.packageName))
                )
            }
        }
        // The list is rebuilt after each completion, so it grows as devices answer.
        appAdapter.setList(merged.values.toList())
        // Starts queued devices and also refreshes the view through updateState.
        drainRequests()
    }

    private fun updateState() {
        // Loading lasts while any query is in flight or still queued.
        val loading = activeRequests.isNotEmpty() || pendingDeviceIds.isNotEmpty()
        val empty = appAdapter.data.isEmpty()
        // The failure text shows only when every device failed; if some fail and the rest return
        // nothing, the normal empty view shows.
        val allFailed = deviceIds.isNotEmpty() && failedDeviceIds.size == deviceIds.size
        mBinding.loadingView.isVisible = loading
        mBinding.appList.isVisible = !loading && !empty
        mBinding.appEmptyContainer.isVisible = !loading && empty && !allFailed
        mBinding.appStatus.isVisible = !loading && empty && allFailed
        mBinding.appStatus.setText(
            if (allFailed) {
                R.string.cloud_message_apps_failed
            } else {
                R.string.cloud_message_apps_empty
            }
        )
        val selectedCount = appAdapter.data.count { it.selected }
        updateCheckAllState(selectedCount, loading)
        mBinding.confirm.isEnabled = !loading
        mBinding.confirm.alpha = if (mBinding.confirm.isEnabled) 1f else 0.5f
    }

    private fun updateCheckAllState(selectedCount: Int, loading: Boolean) {
        // An empty list never counts as all selected.
        val allSelected = appAdapter.data.isNotEmpty() && selectedCount == appAdapter.data.size
        mBinding.checkAll.text = getString(
            R.string.cloud_message_select_all_count,
            selectedCount
        )
        mBinding.checkAll.isEnabled = !loading && appAdapter.data.isNotEmpty()
        // Without this flag, assigning isChecked would fire the check-all listener and select or
        // clear every listed app.
        updatingCheckAllState = true
        try {
            mBinding.checkAll.isChecked = allSelected
        } finally {
            updatingCheckAllState = false
        }
    }

    private fun confirmSelection() {
        if (activeRequests.isNotEmpty() || pendingDeviceIds.isNotEmpty()) {
            return
        }
        // Only packages in the current list are returned, so preselected packages missing from
        // every device are dropped.
        val selectedPackageNames = appAdapter.data
            .filter { it.selected }
            .mapTo(ArrayList()) { it.packageName }
        if (!validateSelection(selectedPackageNames)) {
            return
        }
        if (!hasExistingConfig) {
            finishSelection()
            return
        }
        // A second tap while the overwrite dialog is showing does not open another one.
        if (supportFragmentManager.findFragmentByTag(TAG_OVERWRITE) != null) {
            return
        }
        SelectDialog(true, true)
            .setTitle(getString(com.ld.lib_common.R.string.common_tip))
            .setMessage(getString(R.string.cloud_message_overwrite))
            .setCancelText(getString(com.ld.lib_common.R.string.common_cancel))
            .setConfirmText(getString(com.ld.lib_common.R.string.common_confirm))
            .setConfirmListener { finishSelection() }
            .show(supportFragmentManager, TAG_OVERWRITE)
    }

    private fun finishSelection() {
        // These checks are repeated because the dialog's confirm listener calls this method
        // directly.
        if (activeRequests.isNotEmpty() || pendingDeviceIds.isNotEmpty()) {
            return
        }
        val selectedPackageNames = appAdapter.data
            .filter { it.selected }
            .mapTo(ArrayList()) { it.packageName }
        if (!validateSelection(selectedPackageNames)) {
            return
        }
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                // The result uses the same extra keys as the incoming intent.
                putIntegerArrayListExtra(EXTRA_DEVICE_IDS, ArrayList(deviceIds))
                putStringArrayListExtra(EXTRA_PACKAGE_NAMES, selectedPackageNames)
            }
        )
        finish()
    }

    private fun validateSelection(selectedPackageNames: List<String>): Boolean {
        // With at least one device, an empty selection is refused with a toast; with no devices,
        // an empty result is allowed.
        if (deviceIds.isNotEmpty() && selectedPackageNames.isEmpty()) {
            showToast(getString(R.string.cloud_message_choose_app))
            return false
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList(EXTRA_PACKAGE_NAMES, ArrayList(selectedPackages))
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // disposed makes isActive false, so SDK callbacks that arrive after destruction are
        // ignored. Clearing the handler cancels pending timeouts and posted completions.
        disposed = true
        handler.removeCallbacksAndMessages(null)
        activeRequests.clear()
        pendingDeviceIds.clear()
        timeouts.clear()
        super.onDestroy()
    }
}
