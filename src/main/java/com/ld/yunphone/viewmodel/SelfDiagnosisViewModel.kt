/*
 * Runs a self-diagnosis screen for one cloud phone by building a fixed list of check rows and
 * filling each row in as results arrive. generateSelfDiagnosisData creates the rows in a loading
 * state. The update methods then find their rows by matching the localized left title, and write a
 * value, a colour and the content state into them. While doing so they add to a shared
 * DeviceAllArgsBean, which is republished through LiveData, and they hand the same mutable list
 * back through a callback. restartPhone and changeDevices check the current record before passing
 * it to a caller-supplied action.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.ld.lib_base.bean.NetWorkDetailBean
import com.ld.lib_base.bean.ResourceDetailBean
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.DeviceAllArgsBean
import com.ld.lib_common.bean.DeviceArgBean
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.ui.view.CommonDiagnosisArgsView
import com.ld.lib_common.ui.view.CommonDiagnosisCheckStatusView
import com.ld.lib_common.utils.RentTimeUtils
import com.ld.yunphone.R
import com.ld.yunphone.model.SelfDiagnosisModel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * All update methods take the same lock before touching the shared list and summary bean, so
 * results that arrive in any order apply one at a time.
 */
class SelfDiagnosisViewModel : BaseViewModel<SelfDiagnosisModel>() {

    /**
     * The device being diagnosed. It must be set before generateSelfDiagnosisData, because hideRAM
     * reads it there to decide whether the memory row exists.
     */
    var record: PhoneRsp.RecordsBean? = null

    /**
     * The rows shown on screen. Every update method mutates these objects in place and passes this
     * same list, not a copy, to its callback.
     */
    val list = mutableListOf<DeviceArgBean>()
    /**
     * Monitor shared by all the update methods that change list and deviceAllArgsBean.
     */
    val lock = Any()
    /**
     * Each time a row is filled, the single deviceAllArgsBean instance is published here again, so
     * observers always receive the same mutated object.
     */
    val devicesAllArgsBeanLiveData = MutableLiveData<DeviceAllArgsBean>()
    /**
     * Running summary of results. count goes up once per reported item, and rtt, loss, memRatio,
     * ioRatio and deviceStatusCode hold the raw numbers behind the coloured rows.
     */
    private val deviceAllArgsBean = DeviceAllArgsBean()
    /**
     * Evaluated once, when the view model is created, and used as a Boolean by updateDeviceStatus.
     * Later changes in connectivity are not reflected.
     */
    val netWorkConnect = NetworkUtils.O00000Oo()

    fun getDeviceInfo() {

    }

    // 自诊断参数数据
    fun generateSelfDiagnosisData(): List<DeviceArgBean> {
        list.add(
            DeviceArgBean(
                ResUtils.getString(R.string.yun_phone_current_network), "",
                CommonDiagnosisArgsView.RightDiagnosisTextColor.GRAY,
                CommonDiagnosisArgsView.RightDiagnosisStatus.LOADING,
                itemType = 1
            )
        )
        list.add(
            DeviceArgBean(
                ResUtils.getString(R.string.yun_phone_delay), "",
                CommonDiagnosisArgsView.RightDiagnosisTextColor.GREEN,
                CommonDiagnosisArgsView.RightDiagnosisStatus.LOADING,
                itemType = 1
            )
        )
        list.add(
            DeviceArgBean(
                ResUtils.getString(R.string.yun_phone_packet_loss), "",
                CommonDiagnosisArgsView.RightDiagnosisTextColor.GREEN,
                CommonDiagnosisArgsView.RightDiagnosisStatus.LOADING,
                itemType = 1
            )
        )
        list.add(
            DeviceArgBean(
                ResUtils.getString(R.string.yun_phone_device_current_status), "",
                CommonDiagnosisArgsView.RightDiagnosisTextColor.GREEN,
                CommonDiagnosisArgsView.RightDiagnosisStatus.LOADING,
                itemType = 1
            )
        )
        // 腾讯设备隐藏内存
        if (!hideRAM()) {
            list.add(
                DeviceArgBean(
                    ResUtils.getString(R.string.yun_phone_hone_ram), "",
                    CommonDiagnosisArgsView.RightDiagnosisTextColor.GREEN,
                    CommonDiagnosisArgsView.RightDiagnosisStatus.LOADING,
                    itemType = 1
                )
            )
        } else {
            deviceAllArgsBean.count++
        }
        list.add(
            DeviceArgBean(
                ResUtils.getString(R.string.yun_phone_system_rom), "",
                CommonDiagnosisArgsView.RightDiagnosisTextColor.GREEN,
                CommonDiagnosisArgsView.RightDiagnosisStatus.LOADING,
                itemType = 1
            )
        )
        list.add(
            DeviceArgBean(
                ResUtils.getString(R.string.yun_phone_disk_io),
                "",
                CommonDiagnosisArgsView.RightDiagnosisTextColor.GREEN,
                CommonDiagnosisArgsView.RightDiagnosisStatus.LOADING,
                itemType = 1
            )
        )
        // Carries no left title, so none of the title-matching update methods ever select this
        // row.
        list.add(
            DeviceArgBean(
                diagnosisStatus = CommonDiagnosisCheckStatusView.DiagnosisStatus.LOADING,
                itemType = 2
            )
        )
        return list
    }

    // 更新出口IP
    fun updateIPAddress(callback: (list: MutableList<DeviceArgBean>) -> Unit) {
        // Runs in viewModelScope, which by default uses the main dispatcher. That makes the
        // LiveData value assignment below legal after the remote call returns.
        viewModelScope.launch {
            val ipAddressBean = mModel?.getIpAddress()
            synchronized(lock) {
                // A missing model, response, data or ip all collapse to an empty string. That
                // empty string then shows the request-failed text in red, while a real IP shows in
                // gray.
                val ip = ipAddressBean?.data?.ip ?: ""
                LogUtils.error("updateIPAddress", ip)
                list.forEachIndexed { index, deviceArgBean ->
                    if (deviceArgBean.leftTitle == ResUtils.getString(R.string.yun_phone_current_network)) {
                        deviceArgBean.rightTitle = ip.ifEmpty {
                            ResUtils.getString(R.string.common_request_failed)
                        }
                        deviceArgBean.argsStatus =
                            CommonDiagnosisArgsView.RightDiagnosisStatus.CONTENT

                        deviceArgBean.rightTextColor = if (ip.isEmpty()) {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                        } else {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.GRAY
                        }
                    }
                }
                // Counted once per call even though only the network row changes, so this call
                // contributes one result to the summary.
                deviceAllArgsBean.count++
                devicesAllArgsBeanLiveData.value = deviceAllArgsBean
                callback.invoke(list)
            }
        }
    }

    // 更新设备状态
    fun updateDeviceStatus(
        msg: String, code: Int,
        callback: (list: MutableList<DeviceArgBean>) -> Unit
    ) {
        // Sets LiveData.value directly, so this must be called on the main thread.
        synchronized(lock) {
            LogUtils.error("updateTestDeviceStatus", msg)
            list.forEachIndexed { index, deviceArgBean ->
                if (deviceArgBean.leftTitle == ResUtils.getString(R.string.yun_phone_device_current_status)) {
                    // Three outcomes. Connected with code 0 or above shows a green "正常". Not
                    // connected shows request-failed in red, whatever the code is. Connected with
                    // code -1 shows a red "故障".
                    deviceArgBean.rightTitle =
                        if (netWorkConnect && code >= 0) "正常"
                        else if (!netWorkConnect) ResUtils.getString(R.string.common_request_failed)
                        else "故障"
                    deviceArgBean.argsStatus = CommonDiagnosisArgsView.RightDiagnosisStatus.CONTENT
                    deviceArgBean.rightTextColor = if (!netWorkConnect) {
                        CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                    } else {
                        if (code >= 0) {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.GREEN
                        } else {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                        }
                    }
                    deviceAllArgsBean.deviceStatusCode = code
                    deviceAllArgsBean.count++
                    devicesAllArgsBeanLiveData.value = deviceAllArgsBean
                }
            }
            callback.invoke(list)
        }
    }

    // 更新网络状态数据
    fun updateNetWorkDetail(
        msg: String,
        netWorkDetail: NetWorkDetailBean?,
        callback: (list: MutableList<DeviceArgBean>) -> Unit
    ) {
        // Fills both the delay row and the packet-loss row from one NetWorkDetailBean. Each
        // matched row adds one to count, so a single call normally adds two.
        synchronized(lock) {
            LogUtils.error("updateTestNetWorkDetail", msg)
            list.forEachIndexed { index, deviceArgBean ->
                if (deviceArgBean.leftTitle == ResUtils.getString(R.string.yun_phone_delay)) {
                    val delay = netWorkDetail?.rtt
                    // Delay bands: null is red, up to 100 ms is green, 400 ms and above is red,
                    // and anything in between is yellow. For example, 100 gives green, 250 gives
                    // yellow and 400 gives red.
                    val color = when {
                        delay == null -> {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                        }

                        delay <= 100 -> {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.GREEN
                        }

                        delay >= 400 -> {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                        }

                        else -> {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.YELLOW
                        }
                    }
                    // The failure text is shown only when rtt is null. A delay of 0 still prints
                    // "0ms".
                    deviceArgBean.rightTitle = delay?.let { "${it}ms" } ?: ResUtils.getString(
                        R.string.common_request_failed
                    )
                    deviceArgBean.argsStatus = CommonDiagnosisArgsView.RightDiagnosisStatus.CONTENT
                    deviceArgBean.rightTextColor = color
                    deviceAllArgsBean.rtt = delay
                    deviceAllArgsBean.count++
                    devicesAllArgsBeanLiveData.value = deviceAllArgsBean
                } else if (deviceArgBean.leftTitle == ResUtils.getString(R.string.yun_phone_packet_loss)) {
                    val loss = netWorkDetail?.loss?.toInt()
                    // Loss bands on the integer value: null is red, below 10 is green, 21 and
                    // above is red, and 10 to 20 is yellow.
                    val color = when {
                        loss == null -> {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                        }

                        loss < 10 -> {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.GREEN
                        }

                        loss >= 21 -> {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                        }

                        else -> {
                            CommonDiagnosisArgsView.RightDiagnosisTextColor.YELLOW
                        }
                    }
                    deviceArgBean.rightTitle =
                        loss?.let { "${it}%" } ?: ResUtils.getString(R.string.common_request_failed)
                    deviceArgBean.argsStatus = CommonDiagnosisArgsView.RightDiagnosisStatus.CONTENT
                    deviceArgBean.rightTextColor = color
                    deviceAllArgsBean.loss = loss
                    deviceAllArgsBean.count++
                    devicesAllArgsBeanLiveData.value = deviceAllArgsBean
                }
            }
            callback.invoke(list)
        }
    }

    // 判断是否是腾讯设备
    private fun hideRAM(): Boolean {
        // Returns true only when a record is present and its isTencentDevice flag is true.
        return record != null && record?.isTencentDevice == true
    }

    // 更新资源状态数据
    fun updateResourceDetail(
        msg: String,
        resourceDetail: ResourceDetailBean?,
        callback: (list: MutableList<DeviceArgBean>) -> Unit
    ) {
        synchronized(lock) {
            LogUtils.error("updateTestResourceDetail", msg)
            // Rows are chosen by comparing each row's title with the localized strings. If a
            // string resource is missing from the list, that branch simply never runs.
            list.forEachIndexed { _, deviceArgBean ->
                when (deviceArgBean.leftTitle) {
                    ResUtils.getString(R.string.yun_phone_hone_ram) -> {
                        var ratio = 0
                        var color = CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                        // Treats a null used or total, a total of zero or less, or a negative used
                        // value as failure. Checking the total this way also keeps the division
                        // below from dividing by zero.
                        if (resourceDetail?.mem_used == null || resourceDetail.mem_total == null || resourceDetail.mem_total!! <= 0 || resourceDetail.mem_used!! < 0) {
                            deviceArgBean.rightTitle =
                                ResUtils.getString(R.string.common_request_failed)
                            deviceArgBean.rightTextColor = color
                            deviceAllArgsBean.memRatio = null
                            deviceAllArgsBean.count++
                        } else {
                            // The percentage is computed in floating point and then truncated. For
                            // example, used 3000 of 4000 gives 300000 / 4000 = 75.0, which becomes
                            // 75 and is red; used 2047 of 4096 gives 49.97, which becomes 49 and
                            // is yellow.
                            ratio = (resourceDetail.mem_used!!.toFloat().times(100) / resourceDetail.mem_total!!).toInt()
                            color = getResourceColor(ratio)
                            deviceArgBean.rightTitle = "${ratio}%"
                            deviceArgBean.rightTextColor = color
                            deviceAllArgsBean.memRatio = ratio
                            deviceAllArgsBean.count++
                        }
                        deviceArgBean.argsStatus =
                            CommonDiagnosisArgsView.RightDiagnosisStatus.CONTENT
                        devicesAllArgsBeanLiveData.value = deviceAllArgsBean
                    }

                    ResUtils.getString(R.string.yun_phone_system_rom) -> {
                        var ratio = 0
                        var color = CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                        if (resourceDetail?.disk_used == null || resourceDetail.disk_total == null || resourceDetail.disk_total!! <= 0 || resourceDetail.disk_total!! < 0) {
                            deviceArgBean.rightTitle =
                                ResUtils.getString(R.string.common_request_failed)
                            deviceArgBean.rightTextColor = color
                            deviceAllArgsBean.count++
                        } else {
                            // Computed the same way as the memory ratio. This branch stores no
                            // ratio field on the summary and only advances count.
                            ratio = (resourceDetail.disk_used!!.toFloat().times(100) / resourceDetail.disk_total!!).toInt()
                            color = getResourceColor(ratio)
                            deviceArgBean.rightTitle = "${ratio}%"
                            deviceArgBean.rightTextColor = color
                            deviceAllArgsBean.count++
                        }
                        deviceArgBean.argsStatus =
                            CommonDiagnosisArgsView.RightDiagnosisStatus.CONTENT
                        devicesAllArgsBeanLiveData.value = deviceAllArgsBean
                    }

                    ResUtils.getString(R.string.yun_phone_disk_io) -> {
                        // The iowait value is truncated to an Int and coloured with the same bands
                        // as memory and disk. A null value shows the failure text and clears
                        // ioRatio.
                        val iowait = resourceDetail?.iowait
                        var ratio = 0
                        val content: String
                        var color = CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                        if (iowait == null) {
                            content = ResUtils.getString(R.string.common_request_failed)
                            deviceAllArgsBean.ioRatio = null
                            deviceAllArgsBean.count++
                        } else {
                            ratio = iowait.toInt()
                            color = getResourceColor(ratio)
                            content = "${ratio}%"
                            deviceAllArgsBean.ioRatio = ratio
                            deviceAllArgsBean.count++
                        }
                        deviceArgBean.rightTitle = content
                        deviceArgBean.argsStatus = CommonDiagnosisArgsView.RightDiagnosisStatus.CONTENT
                        deviceArgBean.rightTextColor = color
                        devicesAllArgsBeanLiveData.value = deviceAllArgsBean
                    }
                }
            }
            callback.invoke(list)
        }
    }

    /**
     * Bands: 0 to 40 is green and 41 to 70 is yellow. Anything else is red, including values above
     * 70 and any negative value.
     */
    private fun getResourceColor(ratio: Int): CommonDiagnosisArgsView.RightDiagnosisTextColor {
        return if (ratio in 0..40) {
            CommonDiagnosisArgsView.RightDiagnosisTextColor.GREEN
        } else if (ratio in 41..70) {
            CommonDiagnosisArgsView.RightDiagnosisTextColor.YELLOW
        } else {
            CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
        }
    }

    // 重启设备
    fun restartPhone(
        closeActivity: () -> Unit,
        restart: (record: PhoneRsp.RecordsBean) -> Unit
    ) {
        // A missing record shows a toast and closes the screen through closeActivity, because
        // nothing can be diagnosed without it.
        if (record == null) {
            ToastUtils2.showShort("设备信息失效")
            closeActivity.invoke()
            return
        }
        if (record!!.isResetting) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_toast_factory_reset1))
            return
        }
        if (record!!.isRestarting) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_toast_device_restart))
            return
        }
        if (record!!.isRetainDataChanging) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_toast_retain_data))
            return
        }
        if (record!!.isDataRecovering) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_toast_reoptimizing))
            return
        }
        if (record!!.isSysMaintaining) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_tip_system_maintenance))
            return
        }
        if (record!!.isBackuping) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_toast_device_backuping))
            return
        }
        if (record!!.isCloning) {
            ToastUtils2.showShort(ResUtils.getString(R.string.common_toast_device_cloning))
            return
        }
        // Reached only when none of the busy flags are set. The restart itself is done by the
        // caller's lambda.
        restart.invoke(record!!)
    }

    /**
     * Marks every row that is still loading as a red request failure, and leaves rows that already
     * have content as they are.
     */
    fun updateTimeoutException(callback: (list: MutableList<DeviceArgBean>) -> Unit) {
        synchronized(lock) {
            LogUtils.error("updateTimeoutException", "")
            for (deviceArgBean in list) {
                if (deviceArgBean.argsStatus == CommonDiagnosisArgsView.RightDiagnosisStatus.LOADING) { // 仅处理未加载完成的
                    deviceArgBean.argsStatus = CommonDiagnosisArgsView.RightDiagnosisStatus.CONTENT
                    deviceArgBean.rightTextColor = CommonDiagnosisArgsView.RightDiagnosisTextColor.RED
                    deviceArgBean.rightTitle = ResUtils.getString(R.string.common_request_failed)
                }
                // Runs for every row in the list, including the ones that were already filled, and
                // republishes the summary each time.
                deviceAllArgsBean.count++
                devicesAllArgsBeanLiveData.value = deviceAllArgsBean
            }
            callback.invoke(list)
        }
    }

    /**
     * Passes the record to the caller's change action unless the device is missing or is in a
     * replacement.
     */
    fun changeDevices(closeActivity: () -> Unit, change: (record: PhoneRsp.RecordsBean) -> Unit) {
        if (record == null) {
            ToastUtils2.showShort("设备信息失效")
            closeActivity.invoke()
            return
        }
        // 原设备在换机中
        if (RentTimeUtils.isReplacing(
                record!!.lendEndTime,
                ResUtils.getString(R.string.common_replace).lowercase(Locale.getDefault())
            )
        ) {
            return
        }
        // 原设备续租设备在换机中
        if (RentTimeUtils.isReplacingBorrow(
                record!!.borrowEndTime,
                ResUtils.getString(R.string.common_replace).lowercase(Locale.getDefault())
            )
        ) {
            return
        }
        // Runs only when a record exists and neither the lease nor the borrow end time is reported
        // as replacing.
        change.invoke(record!!)
    }

}
