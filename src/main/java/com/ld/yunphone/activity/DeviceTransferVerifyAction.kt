/*
 * Handles data returned by transfer verification and closes the activity on each accepted path.
 * Data that is not a JSON object, including null, is checked for validity. If it is valid, the
 * selected devices are recorded as old ones and a successful transfer is reported before the
 * result is handled. A JSON object is instead parsed into verify info, which is then sent on.
 * Invalid data only shows a toast and leaves the activity open.
 */
package com.ld.yunphone.activity

import app.route.PhoneOperationHelper
import com.google.gson.JsonElement
import com.ld.lib_common.utils.DeviceManageUtils
import com.ld.yunphone.R
import com.ld.yunphone.viewmodel.DeviceTransferViewModel

internal class DeviceTransferVerifyAction(
    private val activity: DeviceTransferActivity
) : (JsonElement?) -> Unit {

    override fun invoke(data: JsonElement?) {
        val payload = data?.let { element ->
            element.isJsonObject
        } ?: false

        if (!payload) {
            if (!DeviceTransferActivity.Companion.isTransferDataValid(activity, data)) {
                activity.showToast(activity.getString(R.string.yun_phone_transfer_verify_data_invalid))
                return
            }
            // Device ids are stored as strings, so a numeric id of 42 is recorded as "42".
            val transferDevices = (activity.mModel as DeviceTransferViewModel).selectTransferDevices
                .map { bean ->
                    bean.deviceId.toString()
                }
            DeviceManageUtils.addOldDeviceIds(transferDevices)
            activity.mModel.reportTransferDevice(
                id = data?.toString(),
                buyer = DeviceTransferActivity.Companion.getTransferBuyer(activity),
                deviceIds = DeviceTransferActivity.Companion.getTransferDeviceId(activity),
                isSuccess = true,
                failReason = null
            )
            activity.mModel.dealTransferDeviceResult(0, "")
            activity.finish()
            return
        }

        val verifyInfo = activity.mModel.parseTransferVerifyInfo(data)
        if (verifyInfo == null) {
            activity.showToast(activity.getString(R.string.yun_phone_transfer_verify_data_invalid))
            return
        }

        // The parsed info keeps its other fields, but its device id and brand are replaced by the
        // activity's own values.
        PhoneOperationHelper.sendTransferVerifyInfo(
            verifyInfo.copy(
                deviceId = DeviceTransferActivity.Companion.getTransferDeviceId(activity),
                brand = DeviceTransferActivity.Companion.getTransferDeviceBrand(activity)
            )
        )
        activity.finish()
    }
}
