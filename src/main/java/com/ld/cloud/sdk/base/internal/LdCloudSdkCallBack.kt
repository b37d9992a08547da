package com.ld.cloud.sdk.base.internal

import android.app.Activity
import com.ld.cloud.sdk.base.bean.CloudDiskDeviceInfo
import com.ld.cloud.sdk.base.bean.LDPermission
import com.ld.cloud.sdk.base.bean.MineFileRecord

/**
 * What the host app does for the drive: sign-out, toasts, pushing a file to a cloud phone,
 * opening a phone or a web page, and permission popups. The drive's own screens call the
 * short names (onMessage, showWebPage, onInstallFile, onSelectDevice, onPushToDevice); they hand
 * on to the host's members.
 */
interface LdCloudSdkCallBack {
    fun tokenInvalid()

    fun showToast(message: String)

    fun pushFile(activity: Activity?, cloudDiskDeviceInfo: CloudDiskDeviceInfo?, record: MineFileRecord)

    fun launcherYunPhone(activity: Activity, cloudDiskDeviceInfo: CloudDiskDeviceInfo?)

    fun launcherWebPage(activity: Activity, title: String, url: String)

    fun renameFileName(
        deviceId: String,
        url: String,
        pushRecordList: MutableList<MineFileRecord>?,
        cloudDiskDeviceInfo: CloudDiskDeviceInfo
    )

    fun log(tag: String, msg: String)

    fun launchPermissionRequest(ldPermission: LDPermission)

    fun launchClosePermission(ldPermission: LDPermission)

    fun onMessage(message: String) = showToast(message)

    fun showWebPage(activity: Activity, title: String, url: String) = launcherWebPage(activity, title, url)

    fun onInstallFile(activity: Activity?, cloudDiskDeviceInfo: CloudDiskDeviceInfo?, record: MineFileRecord) =
        pushFile(activity, cloudDiskDeviceInfo, record)

    fun onSelectDevice(activity: Activity, cloudDiskDeviceInfo: CloudDiskDeviceInfo?) =
        launcherYunPhone(activity, cloudDiskDeviceInfo)

    fun onPushToDevice(
        deviceId: String,
        url: String,
        pushRecordList: MutableList<MineFileRecord>?,
        cloudDiskDeviceInfo: CloudDiskDeviceInfo
    ) = renameFileName(deviceId, url, pushRecordList, cloudDiskDeviceInfo)
}
