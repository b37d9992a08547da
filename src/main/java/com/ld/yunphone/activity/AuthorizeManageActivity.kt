/*
 * Loads the lent-out devices through the view model's authorizeDetails; the full list stays in
 * authorizePhoneLiveData. The adapter only holds the filtered and sorted subset built by
 * filterDevices. Each item carries its own isSelect flag, and AuthorizeSelectionAction is run
 * after every change to the selection or the shown list. The add-time, cancel and rights actions
 * send the selected device ids to the view model. Their observers reload on success or on an empty
 * answer and hand failures to error handlers.
 */
package com.ld.yunphone.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.AuthorizeDetailsRsp
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.yunphone.R
import com.ld.yunphone.adapter.AuthorizeDevicesAdapter
import com.ld.yunphone.databinding.ActivityAuthorizeManageBinding
import com.ld.yunphone.databinding.DialogAuthorizePermissionBinding
import com.ld.yunphone.databinding.PopAuthorizeReplacePolicyFilterBinding
import com.ld.yunphone.view.AuthorizeAddTimeDialog
import com.ld.yunphone.viewmodel.AuthorizeManageViewModel

/**
 * 授权管理: the devices the user has lent out now. Search by name or id, filter by the borrower's
 * replace/reset rights and sort by remaining time; for the checked devices add lend time (capped by
 * the shortest time left between lend end and rent end), cancel the lend or change the rights.
 */
@Route(path = "/module_yun_phone/authorize_manage")
class AuthorizeManageActivity :
    ViewBindingActivity<AuthorizeManageViewModel, ActivityAuthorizeManageBinding>(InflateAuthorizeManageBinding) {

    /**
     * The adapter is lazy, so it is built on first use in initView, once the activity exists.
     */
    val authorizeDevicesAdapter: AuthorizeDevicesAdapter by lazy { AuthorizeDevicesAdapterFactory() }

    /** Filter popup choices: replace / reset right (null = all, else 1 may, 0 may not), sort (0 none, 1 asc, -1 desc). */
    private var replaceFilter: Int? = null
    private var resetFilter: Int? = null
    private var remainSort = 0

    /**
     * Every listener is wired before AuthorizeSelectionAction first runs on the empty selection.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rcyAuthorizeDevices.layoutManager = LinearLayoutManager(this)
        binding.rcyAuthorizeDevices.adapter = authorizeDevicesAdapter
        // The tapped item's flag is flipped in place and only that row is redrawn.
        authorizeDevicesAdapter.setOnItemClickListener { _, _, position ->
            authorizeDevicesAdapter.data[position].let { it.isSelect = !it.isSelect }
            authorizeDevicesAdapter.notifyItemChanged(position)
            AuthorizeSelectionAction(this)()
        }
        binding.cbCheckAll.setOnClickListener {
            // The box's new checked state after the click is applied to all shown devices.
            authorizeDevicesAdapter.selectAll(binding.cbCheckAll.isChecked)
            AuthorizeSelectionAction(this)()
        }
        // The whole list arrives in one request, so only pull-to-refresh is offered.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnRefreshListener { AuthorizeListRefreshAction(this)() }
        // Each edit refilters the list already loaded locally; no request is sent.
        binding.etSearch.doAfterTextChanged { filterDevices(it?.toString().orEmpty()) }
        binding.tvAuthorizeAddTime.setOnClickListener { AuthorizeAddTimeAction(this)() }
        binding.tvAuthorizeFilter.setOnClickListener { AuthorizeFilterAction(this)() }
        binding.tvCancelAuthorize.setOnClickListener {
            // hasSelection shows a toast when nothing is checked.
            if (hasSelection()) mModel.cancelAuthorize(authorizeDevicesAdapter.getSelectDeviceIds())
        }
        binding.tvAuthorizeReplacePolicy.setOnClickListener { if (hasSelection()) openPermissionDialog() }
        binding.tvAuthorizeRecord.setOnClickListener { startActivity(Intent(this, AuthorizeRecordActivity::class.java)) }
        // This first run brings the count and buttons in line with an empty selection.
        AuthorizeSelectionAction(this)()
    }

    override fun initData() {
        loadAuthorizeDevices()
    }

    override fun initViewObservable() {
        // A failed or empty load goes to its own handlers; a successful load goes to
        // AuthorizePhoneRspListObserver.
        mModel.authorizePhoneLiveData.observeState(this) {
            onSuccess(AuthorizePhoneRspListObserver(this@AuthorizeManageActivity))
            onEmpty(AuthorizeListEmptyAction(this@AuthorizeManageActivity))
            onFailed(AuthorizeListErrorHandler(this@AuthorizeManageActivity))
        }
        // Success and an empty answer both run the same reload action after adding time.
        mModel.authorizeAddTimeLiveData.observeState(this) {
            onSuccess { AuthorizeAddReloadAction(this@AuthorizeManageActivity)() }
            onEmpty(AuthorizeAddReloadAction(this@AuthorizeManageActivity))
            onFailed(AuthorizeAddErrorHandler(this@AuthorizeManageActivity))
        }
        // Cancelling a lend and changing rights share the same reload and error handlers.
        mModel.cancelAuthorizeLiveData.observeState(this) {
            onSuccess { AuthorizeSelectionReloadAction(this@AuthorizeManageActivity)() }
            onEmpty(AuthorizeSelectionReloadAction(this@AuthorizeManageActivity))
            onFailed(AuthorizeSelectionErrorHandler(this@AuthorizeManageActivity))
        }
        mModel.changeReplacePolicyLiveData.observeState(this) {
            onSuccess { AuthorizeSelectionReloadAction(this@AuthorizeManageActivity)() }
            onEmpty(AuthorizeSelectionReloadAction(this@AuthorizeManageActivity))
            onFailed(AuthorizeSelectionErrorHandler(this@AuthorizeManageActivity))
        }
    }

    fun loadAuthorizeDevices() {
        mModel.authorizeDetails()
    }

    /** Shows the loaded devices that match the search text and the filter popup's choices. */
    fun filterDevices(text: String) {
        // Before the first load there is no data, and the shown list is left untouched.
        val all = mModel.authorizePhoneLiveData.value?.data ?: return
        // The search text matches, case-sensitively, either the displayed name (note, alias or id)
        // or the digits of the device id. A device with no replace or reset value counts as
        // AuthorizeDevicesAdapter.CAN_REPLACE_SUPPORT for both filters.
        var shown = all.filter { d ->
            (text.isEmpty() || DeviceInfoUtils.getDeviceNoteOrDefault(d.note, d.alias, d.deviceId).contains(text) ||
                d.deviceId.toString().contains(text)) &&
                (replaceFilter == null || (d.canReplace ?: AuthorizeDevicesAdapter.CAN_REPLACE_SUPPORT) == replaceFilter) &&
                (resetFilter == null || (d.canReset ?: AuthorizeDevicesAdapter.CAN_REPLACE_SUPPORT) == resetFilter)
        }
        // The sort key is the end time in milliseconds times remainSort. With ends at 1000 and
        // 2000, a sort of 1 gives keys 1000 and 2000, so the earliest end comes first. A sort of
        // -1 gives keys -1000 and -2000, so the latest end comes first.
        if (remainSort != 0) shown = shown.sortedBy { remainSort * TimeUtils.string2Millis(it.endTime) }
        // filter keeps the same item objects as the loaded list, so a device's isSelect survives a
        // new search or filter.
        authorizeDevicesAdapter.setList(shown)
        refreshEmptyState()
        AuthorizeSelectionAction(this)()
    }

    fun refreshSelectionCount() {
        // The check-all box and its count label follow the adapter's current selection.
        binding.cbCheckAll.isChecked = authorizeDevicesAdapter.isSelectAll()
        binding.cbCheckAll.text = getString(R.string.yun_phone_authorize_selected, authorizeDevicesAdapter.getSelectNumber())
    }

    fun refreshAuthorizeButtons() {
        // All three action buttons are enabled together once at least one device is checked.
        val any = authorizeDevicesAdapter.getSelectNumber() > 0
        binding.tvAuthorizeAddTime.isEnabled = any
        binding.tvCancelAuthorize.isEnabled = any
        binding.tvAuthorizeReplacePolicy.isEnabled = any
    }

    /** The bottom bar shows only while there are devices. */
    fun refreshEmptyState() {
        // When a search or filter hides every device, the bar is hidden as well.
        binding.shadow.visibility = if (authorizeDevicesAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun hasSelection(): Boolean {
        // The toast lets callers simply return when nothing is checked.
        if (authorizeDevicesAdapter.getSelectNumber() == 0) showToast(getString(R.string.common_toast_choose_device3))
        return authorizeDevicesAdapter.getSelectNumber() > 0
    }

    fun openAddTimeDialog() {
        if (!hasSelection()) return
        // The dialog is capped by the adapter's getMaxAddTime; the chosen hours go to every
        // checked device id in one call.
        AuthorizeAddTimeDialog(this, authorizeDevicesAdapter.getMaxAddTime(), object : AuthorizeAddTimeDialog.AuthorizeAddTimeCallBack {
            override fun addTimeConfirm(hours: Int) {
                mModel.authorizeAddTime(authorizeDevicesAdapter.getSelectDeviceIds(), hours)
            }
        }).show()
    }

    fun openFilterDialog() {
        val dialog = Dialog(this)
        val pop = PopAuthorizeReplacePolicyFilterBinding.inflate(layoutInflater)
        dialog.setContentView(pop.root)
        // Choices are kept in locals, so they take effect only on confirm; closing the popup
        // discards them.
        var replace = replaceFilter
        var reset = resetFilter
        var sort = remainSort
        // All nine options are repainted from the locals after each tap.
        fun mark() {
            pop.filterAll.isSelected = replace == null
            pop.filterSupport.isSelected = replace == 1
            pop.filterUnsupported.isSelected = replace == 0
            pop.filterResetAll.isSelected = reset == null
            pop.filterResetSupport.isSelected = reset == 1
            pop.filterResetUnsupported.isSelected = reset == 0
            pop.remainTimeDefault.isSelected = sort == 0
            pop.remainTimeAsc.isSelected = sort == 1
            pop.remainTimeDesc.isSelected = sort == -1
        }
        pop.filterAll.setOnClickListener { replace = null; mark() }
        pop.filterSupport.setOnClickListener { replace = 1; mark() }
        pop.filterUnsupported.setOnClickListener { replace = 0; mark() }
        pop.filterResetAll.setOnClickListener { reset = null; mark() }
        pop.filterResetSupport.setOnClickListener { reset = 1; mark() }
        pop.filterResetUnsupported.setOnClickListener { reset = 0; mark() }
        pop.remainTimeDefault.setOnClickListener { sort = 0; mark() }
        pop.remainTimeAsc.setOnClickListener { sort = 1; mark() }
        pop.remainTimeDesc.setOnClickListener { sort = -1; mark() }
        pop.closeIcon.setOnClickListener { dialog.dismiss() }
        // Reset clears the stored choices at once and runs AuthorizeFilterReloadAction instead of
        // refiltering here.
        pop.reset.setOnClickListener {
            replaceFilter = null; resetFilter = null; remainSort = 0
            dialog.dismiss()
            AuthorizeFilterReloadAction(this)()
        }
        pop.confirm.setOnClickListener {
            // Confirm commits the choices and refilters with the search box's current text.
            replaceFilter = replace; resetFilter = reset; remainSort = sort
            dialog.dismiss()
            filterDevices(binding.etSearch.text.toString())
        }
        // The popup opens showing the choices last committed.
        mark()
        dialog.show()
    }

    /** Replace / reset rights of the checked devices, starting from the first one's. */
    private fun openPermissionDialog() {
        // This method is only reached after hasSelection has passed. Rights with no value show as
        // on: canReplace null and canReset 0 give replace on and reset off.
        val first: AuthorizeDetailsRsp = authorizeDevicesAdapter.getSelectDevices().first()
        val dialog = Dialog(this)
        val permission = DialogAuthorizePermissionBinding.inflate(layoutInflater)
        dialog.setContentView(permission.root)
        permission.switchReplacePermission.isChecked = (first.canReplace ?: 1) == 1
        permission.switchResetPermission.isChecked = (first.canReset ?: 1) == 1
        permission.ivClose.setOnClickListener { dialog.dismiss() }
        permission.tvCancel.setOnClickListener { dialog.dismiss() }
        permission.tvConfirm.setOnClickListener {
            dialog.dismiss()
            // The two switches are sent as 1 or 0 for all checked devices, replacing their own
            // rights even where they differed from the first device's.
            mModel.changeAuthorizeReplacePolicy(
                authorizeDevicesAdapter.getSelectDeviceIds(),
                if (permission.switchReplacePermission.isChecked) 1 else 0,
                if (permission.switchResetPermission.isChecked) 1 else 0
            )
        }
        dialog.show()
    }
}
