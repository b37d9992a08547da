/*
 * Picks a new card type for a set of cloud devices and submits the change. Devices arrive in the
 * intent, or come back from SelectChangeDeviceActivity, and pass through showDevices. showDevices
 * rebuilds the adapter's two rows and reloads the offered card types using the first device's card
 * type. The retain-data choice lives in the view model and also triggers a reload. confirm checks
 * the devices, a chosen type, the adapter's replace rule and any auto-renew conflict before
 * requestChange. The server's answer on requestChangeDeviceLiveData then opens the result page,
 * asks for a refresh and closes this page.
 */
package com.ld.yunphone.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.PhoneOperationHelper
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.ChangeDeviceBean
import com.ld.lib_common.bean.ChangeDeviceResultBean
import com.ld.lib_common.bean.DeviceItemBean
import com.ld.lib_common.bean.DeviceItemType
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.WrapMsgChangeDeviceRsp
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_common.utils.DeviceTypeUtils
import com.ld.yunphone.R
import com.ld.yunphone.adapter.ChangeDeviceAdapter
import com.ld.yunphone.databinding.ActChangeDeviceBinding
import com.ld.yunphone.viewmodel.ChangeDeviceViewModel

/**
 * 更换设备: the devices to change (PhoneOperationHelper.openChangeDevice hands them in), whether their
 * data is kept, and the card type they become (ChangeDeviceAdapter: the devices' row, then the grid of
 * types the server offers for them). Confirm asks the server to change them and opens the result page.
 */
class ChangeDeviceActivity : ViewBindingActivity<ChangeDeviceViewModel, ActChangeDeviceBinding>(ChangeDeviceInflater) {

    /**
     * Holds both rows and the user's type choice. confirm reads selectedCardType,
     * oldDeviceIdsString and the conflict flag from it.
     */
    private val changeAdapter = ChangeDeviceAdapter()
    /**
     * The devices being changed. showDevices replaces the whole list, and the list is also passed
     * to the picker.
     */
    private var devices: ArrayList<PhoneRsp.RecordsBean> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBar.setTitle(getString(R.string.common_replace))
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.rcyDeviceType.layoutManager = LinearLayoutManager(this)
        binding.rcyDeviceType.adapter = changeAdapter
        // The devices' row (the first) picks other devices, as the devices view's change button does.
        changeAdapter.setOnItemChildClickListener { _, _, position -> if (position == 0) pickDevices() }
        binding.selectDevicesInfoView.onChangeDeviceClickListener = { pickDevices() }
        binding.clRetainData.setOnClickListener { setRetainData(true) }
        binding.clNoRetainData.setOnClickListener { setRetainData(false) }
        binding.tvConfirm.setOnClickListener { confirm() }
        // Draws the check icons for the view model's starting isRetainData before any tap.
        showRetainData()
    }

    override fun initData() {
        // A missing devices extra gives an empty list. No types are then requested, and confirm
        // stops at the choose-device toast.
        showDevices(intent.getParcelableArrayListExtra(PhoneOperationHelper.EXTRA_DEVICES) ?: arrayListOf())
    }

    override fun initViewObservable() {
        mModel.changeDeviceCardTypeList.observe(this) { changeAdapter.setCardTypes(it) }
        // Every change answer, whether success or refusal, ends this page through showResult.
        mModel.requestChangeDeviceLiveData.observe(this) { showResult(it) }
    }

    private fun showDevices(list: ArrayList<PhoneRsp.RecordsBean>) {
        devices = list
        binding.selectDevicesInfoView.updateData(list, true, false)
        // Row 0 holds the devices and their current card type, taken from the first device. Row 1
        // is the new-type grid with nothing chosen yet. The position-0 click check in initView
        // depends on this order.
        changeAdapter.setList(
            listOf(
                ChangeDeviceBean(DeviceItemType.OLD_DEVICE_ITEM_TYPE, DeviceItemBean(list, list.firstOrNull()?.cardType)),
                ChangeDeviceBean(DeviceItemType.NEW_DEVICE_ITEM_TYPE, DeviceItemBean(null, null))
            )
        )
        // Card types are reloaded for the new devices; with an empty list nothing is requested.
        loadCardTypes()
    }

    private fun loadCardTypes() {
        // A mixed selection is queried only by its first device's card type.
        devices.firstOrNull()?.let { mModel.getChangeDeviceCardTypeList(it.cardType.toString()) }
    }

    private fun setRetainData(retain: Boolean) {
        // Kept in the view model, so requestChange reads the same choice the check icons show.
        mModel.isRetainData = retain
        showRetainData()
        // The types offered depend on whether the data is kept.
        loadCardTypes()
    }

    private fun showRetainData() {
        val retain = mModel.isRetainData
        binding.ivRetainDataCheck.setImageResource(
            if (retain) R.drawable.common_ic_round_checkbox_check else R.drawable.common_ic_round_checkbox_uncheck
        )
        binding.ivNoRetainDataCheck.setImageResource(
            if (retain) R.drawable.common_ic_round_checkbox_uncheck else R.drawable.common_ic_round_checkbox_check
        )
    }

    /** The device picker, for the devices to change; its answer comes back in onActivityResult. */
    private fun pickDevices() {
        // The picker gets the change mode, the current devices and, when there are any, their card
        // type, under plain string keys shared with it.
        val intent = Intent(this, SelectChangeDeviceActivity::class.java)
            .putExtra("skip_key_int", DeviceTypeUtils.TYPE_CHANGE)
            .putExtra("skip_key_boolean", true)
            .putParcelableArrayListExtra("skip_key_devices_id", devices)
        devices.firstOrNull()?.let { intent.putExtra("skip_key_string", it.cardType.toString()) }
        startActivityForResult(intent, REQUEST_PICK_DEVICES)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes or a cancelled pick change nothing. A result without the devices
        // extra also keeps the current devices.
        if (requestCode == REQUEST_PICK_DEVICES && resultCode == Activity.RESULT_OK) {
            data?.getParcelableArrayListExtra<PhoneRsp.RecordsBean>(PhoneOperationHelper.EXTRA_DEVICES)?.let { showDevices(it) }
        }
    }

    private fun confirm() {
        if (devices.isEmpty()) {
            showToast(getString(R.string.common_toast_choose_device1))
            return
        }
        // The checks run in this order, and each stops with its own toast: devices present, a type
        // chosen, then the adapter's replace rule.
        val newCardType = changeAdapter.selectedCardType
        if (newCardType == null) {
            showToast(getString(R.string.common_please_select_package_type))
            return
        }
        if (!changeAdapter.canReplaceDevice()) {
            showToast(getString(R.string.change_device_toast_type_not_allowed))
            return
        }
        // A null id string ends confirm silently, without a toast.
        val ids = changeAdapter.oldDeviceIdsString ?: return
        if (changeAdapter.hasAutoRenewConflict) {
            // An auto-renewing device that becomes another type loses its auto-renew: the user confirms first.
            val dialog = SelectDialog(true, true)
            dialog.setTitle(getString(R.string.common_tip))
                .setMessage(getString(R.string.change_device_auto_renew_conflict))
                .setConfirmListener { requestChange(ids, newCardType) }
            // The request is sent only from the dialog's confirm. Dismissing the dialog sends
            // nothing.
            dialog.show(supportFragmentManager, TAG)
        } else {
            requestChange(ids, newCardType)
        }
    }

    private fun requestChange(ids: String, newCardType: String) {
        showLoadingDialog()
        // The selected card type must parse as an Int. Retaining data is sent as 1, not retaining
        // as 0.
        mModel.requestChangeDevice(ids, newCardType.toInt(), if (mModel.isRetainData) 1 else 0)
    }

    /** Any answer with a code (success or refusal) goes to the result page, which tells them apart. */
    private fun showResult(rsp: WrapMsgChangeDeviceRsp) {
        hideLoadingDialog()
        // A missing code becomes 0 and a missing message becomes the default done text. The failed
        // phone list is passed on as it is, possibly null.
        val result = ChangeDeviceResultBean(rsp.code ?: 0, rsp.msg ?: getString(R.string.change_device_done), rsp.data?.failedPhoneList)
        startActivity(Intent(this, ChangeDeviceResultActivity::class.java).putExtra("skip_key_data", result))
        // Other screens are asked to refresh, and then this page closes, so back from the result
        // page skips it.
        PhoneOperationHelper.refresh()
        finish()
    }

    companion object {
        private const val TAG = "ChangeDeviceActivity"
        /**
         * Request code for the device picker, matched in onActivityResult.
         */
        private const val REQUEST_PICK_DEVICES = 1
    }
}
