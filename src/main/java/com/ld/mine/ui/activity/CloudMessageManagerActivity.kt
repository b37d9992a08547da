/*
 * Starts by requesting the push switches, the per-app configs and the sync frequency, each through
 * the view model into its own StateLiveData2, whose observers then draw the screen. Edits by the
 * user go back as update calls; when an update fails, the matching list is fetched again so the
 * screen returns to what the server holds. Picking devices and apps is a round trip through
 * SelectDeviceActivity: the current selection goes out, and the returned lists are posted as new
 * configs, after which the configs are reloaded. deviceIds, packageNames and frequencyMinutes
 * mirror the last server answers.
 */
package com.ld.mine.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.mine.R
import com.ld.mine.bean.PushAppMessageConfigBean
import com.ld.mine.bean.PushAppMessageFrequencyBean
import com.ld.mine.bean.PushSettingBean
import com.ld.mine.bean.PushSettingUpdateResult
import com.ld.mine.databinding.MineActivityCloudMessageManagerBinding
import com.ld.mine.model.MessageManagerModel
import com.ld.mine.viewmodel.MessageManagerViewModel
import com.ld.network.observer.StateLiveData2
import com.ld.yunphone.activity.SelectDeviceActivity

/**
 * 云消息管理 (route /module_mine/cloud_message_manager, from 消息管理's cloud-message row): whether the
 * notifications of the cloud phones' apps are synced (push setting 5) and shown with their content (6),
 * which apps of which devices are synced (picked on SelectDeviceActivity in cloud-message mode, which
 * hands on to CloudMessageAppActivity) and how often, in minutes.
 */
class CloudMessageManagerActivity :
    ViewBindingActivity<MessageManagerViewModel, MineActivityCloudMessageManagerBinding>(CloudMessageManagerBindingInflater) {

    /**
     * Rebuilt without duplicates by showConfigs on every configs answer, and handed to the picker
     * as its starting selection.
     */
    private val deviceIds = ArrayList<Int>()
    private val packageNames = ArrayList<String>()
    /**
     * The frequency last known to be saved. It is 0 until the frequency answer arrives, so until
     * then any positive value from the adder counts as a change.
     */
    private var frequencyMinutes = 0

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // Both rows open the same picker.
        mBinding.deviceAppAction.setOnClickListener { pickDevicesAndApps() }
        mBinding.deviceAppSetup.setOnClickListener { pickDevicesAndApps() }
        // Setting the value shown also reports it: only a change of the saved value is sent.
        mBinding.frequencyAdder.setOnValueChangeListener { minutes ->
            if (minutes > 0 && minutes != frequencyMinutes) {
                // Stored before sending, so the listener firing again with the same value sends
                // nothing more; after a failure, the re-fetch in the update observer overwrites
                // it.
                frequencyMinutes = minutes
                viewModel.updatePushAppMessageFrequency(minutes)
            }
        }
    }

    /**
     * The three requests run independently, and their answers may arrive in any order.
     */
    override fun initData() {
        viewModel.getPushSettings()
        viewModel.getPushAppMessageConfigs()
        viewModel.getPushAppMessageFrequency()
    }

    override fun initViewObservable() {
        viewModel.pushSettingsLiveData.observeState(this, object : StateLiveData2.StateCallback<List<PushSettingBean>?> {
            override fun onSuccess(data: List<PushSettingBean>?) {
                // Maps type to on/off; a null enabled counts as off, a missing type leaves its
                // switch off, and a later duplicate type overwrites an earlier one. For example
                // [{5,true},{6,null}] gives sync on and content off.
                val enabled = data.orEmpty().associate { it.type to (it.enabled == true) }
                mBinding.syncSwitch.show(enabled[MessageManagerModel.TYPE_CLOUD_MESSAGE_SYNC] == true, MessageManagerModel.TYPE_CLOUD_MESSAGE_SYNC)
                mBinding.contentSwitch.show(enabled[MessageManagerModel.TYPE_SHOW_MESSAGE_CONTENT] == true, MessageManagerModel.TYPE_SHOW_MESSAGE_CONTENT)
            }
            override fun onError(errorCode: Int?, errorMsg: String?) = showMessage(errorMsg)
        })
        viewModel.updatePushSettingLiveData.observeState(this, object : StateLiveData2.StateCallback<PushSettingUpdateResult> {
            override fun onSuccess(data: PushSettingUpdateResult) = Unit
            // The re-fetched list passes through show, which resets the switch without sending it
            // again.
            override fun onError(errorCode: Int?, errorMsg: String?) {
                showMessage(errorMsg)
                // Not applied: show the settings as the server keeps them.
                viewModel.getPushSettings()
            }
        })
        viewModel.appMessageConfigsLiveData.observeState(this, object : StateLiveData2.StateCallback<PushAppMessageConfigBean?> {
            override fun onSuccess(data: PushAppMessageConfigBean?) = showConfigs(data)
            // An empty answer is drawn as no configs: the status row shows and the selection
            // summary hides.
            override fun onEmpty() = showConfigs(null)
            override fun onError(errorCode: Int?, errorMsg: String?) = showMessage(errorMsg)
        })
        viewModel.addAppMessageConfigsLiveData.observeState(this, object : StateLiveData2.StateCallback<Int?> {
            // The configs are reloaded after an add, so the summary counts come from the server
            // rather than from the picked lists.
            override fun onSuccess(data: Int?) = viewModel.getPushAppMessageConfigs()
            override fun onEmpty() = viewModel.getPushAppMessageConfigs()
            override fun onError(errorCode: Int?, errorMsg: String?) = showMessage(errorMsg)
        })
        viewModel.appMessageFrequencyLiveData.observeState(this, object : StateLiveData2.StateCallback<PushAppMessageFrequencyBean?> {
            override fun onSuccess(data: PushAppMessageFrequencyBean?) {
                // A null answer or a null frequency returns early, leaving the stored value and
                // the adder unchanged. The value is assigned before the adder is set: for a server
                // value of 30, the change listener then sees 30 equal to frequencyMinutes and
                // sends nothing.
                frequencyMinutes = data?.frequencyMinutes ?: return
                mBinding.frequencyAdder.value = frequencyMinutes
            }
            override fun onError(errorCode: Int?, errorMsg: String?) = showMessage(errorMsg)
        })
        viewModel.updateAppMessageFrequencyLiveData.observeState(this, object : StateLiveData2.StateCallback<Any?> {
            override fun onSuccess(data: Any?) = Unit
            override fun onError(errorCode: Int?, errorMsg: String?) {
                showMessage(errorMsg)
                viewModel.getPushAppMessageFrequency()
            }
        })
    }

    /** Shows a switch's setting without sending it back; a change by the user is sent. */
    private fun SwitchCompat.show(checked: Boolean, type: Int) {
        // The listener is removed first so that setting isChecked in code does not call
        // updatePushSetting; it is attached again once the state is set.
        setOnCheckedChangeListener(null)
        isChecked = checked
        // Only the sync switch controls whether the dependent settings are visible.
        if (type == MessageManagerModel.TYPE_CLOUD_MESSAGE_SYNC) mBinding.dependentSettings.isVisible = checked
        setOnCheckedChangeListener { _, on ->
            if (type == MessageManagerModel.TYPE_CLOUD_MESSAGE_SYNC) mBinding.dependentSettings.isVisible = on
            viewModel.updatePushSetting(type, on)
        }
    }

    private fun showConfigs(bean: PushAppMessageConfigBean?) {
        // Only configs explicitly disabled are dropped; a null enabled counts as on.
        val configs = bean?.configs.orEmpty().filter { it.enabled != false }
        deviceIds.clear()
        // The counts are distinct totals across all devices: configs (1,a), (1,b), (2,a) give 2
        // devices and 2 packages.
        deviceIds.addAll(configs.mapNotNull { it.deviceId }.distinct())
        packageNames.clear()
        packageNames.addAll(configs.mapNotNull { it.packageName }.distinct())
        // Whether anything is configured depends on device ids alone.
        val none = deviceIds.isEmpty()
        mBinding.deviceAppStatus.isVisible = none
        mBinding.deviceAppSelected.isVisible = !none
        mBinding.deviceAppSelection.text = getString(R.string.cloud_message_selection, deviceIds.size, packageNames.size)
    }

    private fun pickDevicesAndApps() {
        val intent = Intent(this, SelectDeviceActivity::class.java)
            .putExtra(EXTRA_CLOUD_MESSAGE_MODE, true)
            .putIntegerArrayListExtra(EXTRA_DEVICE_IDS, ArrayList(deviceIds))
            .putStringArrayListExtra(EXTRA_PACKAGE_NAMES, ArrayList(packageNames))
            .putExtra(EXTRA_HAS_EXISTING_CONFIG, deviceIds.isNotEmpty())
        startActivityForResult(intent, REQUEST_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result without data, changes nothing.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) return
        // If either list is missing, nothing is sent.
        val ids = data.getIntegerArrayListExtra(EXTRA_DEVICE_IDS) ?: return
        val packages = data.getStringArrayListExtra(EXTRA_PACKAGE_NAMES) ?: return
        viewModel.addPushAppMessageConfigs(ids, packages)
    }

    /**
     * The result is read back with the same two extra keys that sent the selection out.
     */
    companion object {
        private const val REQUEST_PICK = 1
        private const val EXTRA_CLOUD_MESSAGE_MODE = "cloudMessageMode"
        private const val EXTRA_DEVICE_IDS = "selectedDeviceIds"
        private const val EXTRA_PACKAGE_NAMES = "selectedPackageNames"
        private const val EXTRA_HAS_EXISTING_CONFIG = "hasExistingConfig"
    }
}
