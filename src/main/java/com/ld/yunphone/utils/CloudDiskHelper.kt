/*
 * Sets up the cloud disk SDK behind LDApi with the current user's credentials and a callback that
 * sends the SDK's requests back into the app, and opens its CloudDiskActivity. initCloudDisk
 * builds the LDConfig and installs it. launcherCloudDisk first calls checkIsInitSdk, which
 * installs a config only when none is set and then always refreshes uid and token, so a change of
 * login is picked up before each launch. Inside the callback, a file push goes through HWFactory
 * when a device is given and to the device picker when it is not. Each transfer result is sent as
 * an app event and reported back through LDApi.
 */
package com.ld.yunphone.utils

import android.app.Activity
import android.content.Intent
import com.ld.cloud.sdk.base.LDConfig
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.bean.CloudDiskDeviceInfo
import com.ld.cloud.sdk.base.bean.LDPermission
import com.ld.cloud.sdk.base.bean.MineFileRecord
import com.ld.cloud.sdk.base.internal.LdCloudSdkCallBack
import com.ld.cloud.sdk.base.net.LDApi
import com.ld.cloud.sdk.drive.activity.CloudDiskActivity
import com.ld.cloudsdk.callback.RequestCallback
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.bean.LdCallBackBean
import com.ld.lib_base.constants.AdbRequestName
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.PopPermission
import com.ld.lib_common.utils.CacheUtils
import com.ld.yunphone.R
import com.ld.yunphone.service.HWFactory
import app.account.UserManager
import event.EventBuilder
import app.helper.PermissionPopupManager
import app.route.PhoneOperationHelper

class CloudDiskHelper {
    companion object {
        /**
         * 初始化数据
         */
        @JvmStatic
        fun initCloudDisk() {
            // userId and token are read only once here; checkIsInitSdk sets them again on LDApi
            // before each launch.
            val config: LDConfig = LDConfig.Builder()
                .withUserId(UserManager.getInstance().getUserId())
                .withToken(UserManager.getInstance().getToken())
                .withSucceedCode(0) //成功的状态码
                .withTokenInvalidCode(-3) //token失效状态码
                .withLdDriveType(LDDriveType.LD_XD_CLOUD)
                .withNotificationIcon(R.mipmap.common_logo) //设置通知栏显示icon
                .setCustomBaseUrl(CacheUtils.getBaseUrl())
                .withLdCloudSdkCallback(object : LdCloudSdkCallBack {
                    // The logout uses the application context because this callback gets no
                    // Activity.
                    override fun tokenInvalid() {
                        //token或userId失效，用户退出
                        UserManager.getInstance()
                            .logoutWithContext(BaseApplication.getInstance().applicationContext)
                    }

                    override fun showToast(message: String) {
                        ToastUtils2.showShort(message)
                    }

                    override fun pushFile(
                        activity: Activity?,
                        cloudDiskDeviceInfo: CloudDiskDeviceInfo?,
                        record: MineFileRecord
                    ) {
                        //传文件-根据type判断应用还是文件
                        val callBack =
                            RequestCallback { state: Long, message: String -> onFilePushed(record, cloudDiskDeviceInfo, state, message) }
                        // With a target device the record is pushed straight to it. Without one
                        // the user is sent to choose a device, and nothing happens if activity is
                        // also null.
                        if (cloudDiskDeviceInfo != null) {
                            // Types 1 and 4 go through the APK push and every other type through
                            // the plain file push; both report back through callBack.
                            if(record.fileType == 1 || record.fileType == 4){ //应用文件安装
                                HWFactory.pushAPK2Yun(
                                    cloudDiskDeviceInfo.deviceId.toString(),
                                    cloudDiskDeviceInfo.endTime.toString(),
                                    cloudDiskDeviceInfo.ip,
                                    cloudDiskDeviceInfo.accessPort,
                                    record.path.toString(),
                                    callBack
                                )
                            }else{
                                HWFactory.pushFile2Yun(
                                    cloudDiskDeviceInfo.deviceId.toString(),
                                    cloudDiskDeviceInfo.endTime.toString(),
                                    cloudDiskDeviceInfo.ip,
                                    cloudDiskDeviceInfo.accessPort,
                                    record.path.toString(),
                                    callBack,
                                )
                            }
                        }else{
                            //未选择设备，跳转选择设备界面
                            if(activity != null){
                                ActivityNavigator.openPushDevice(
                                    activity,
                                    activity.getString(R.string.common_choose_device),
                                    record,
                                )
                            }
                        }
                    }

                    /**
                     * 文件传输情况回调
                     * @param state 传输状态
                     * @param message 错误信息
                     */
                    private fun onFilePushed(
                        pushedFile: MineFileRecord,
                        cloudDiskDeviceInfo: CloudDiskDeviceInfo?,
                        state: Long,
                        message: String
                    ) {
                        val filePath = pushedFile.path
                        // cloudDiskDeviceInfo?.deviceId.toString() gives the text "null" when
                        // there is no device info, and the Long state is truncated to Int.
                        val bean = LdCallBackBean(
                            AdbRequestName.ADB_TRANSFER_FILE.name,
                            "YOUR_APP_ID",
                            cloudDiskDeviceInfo?.deviceId.toString(),
                            filePath,
                            state.toInt(),
                            null
                        )
                        bean.msg = message.toString()
                        // The bean is sent as event 62 whatever the outcome.
                        EventBuilder.getInstance().sendEvent(62, bean)
                        // LDApi is told of the result only when the record has a path.
                        if (!filePath.isNullOrEmpty()){
                            LDApi.getInstance().notifyPush(bean.code, bean.url, bean.msg)
                        }
                    }

                    override fun launcherYunPhone(
                        activity: Activity,
                        cloudDiskDeviceInfo: CloudDiskDeviceInfo?
                    ) {
                        // Nothing opens without device info. A deviceId that is null or not
                        // numeric becomes 0, and a null osSdkVersion becomes 0.
                        if (cloudDiskDeviceInfo != null) {
                            PhoneOperationHelper.openYunPhone(
                                cloudDiskDeviceInfo.phoneId, cloudDiskDeviceInfo.deviceId?.toIntOrNull() ?: 0,
                                cloudDiskDeviceInfo.ip,
                                cloudDiskDeviceInfo.accessPort,
                                2, 0,
                                cloudDiskDeviceInfo.cardType,
                                cloudDiskDeviceInfo.note,
                                cloudDiskDeviceInfo.alias,
                                cloudDiskDeviceInfo.enterGroupId,
                                cloudDiskDeviceInfo.useStatus,
                                cloudDiskDeviceInfo.endTime,
                                cloudDiskDeviceInfo.osSdkVersion?:0
                            )
                        }
                    }

                    override fun launcherWebPage(
                        activity: Activity,
                        title: String,
                        url: String
                    ) {
                        // title and url come in as title, url and are passed on in url, title
                        // order.
                        PhoneOperationHelper.openWebPage(url, title, false)
                    }

                    override fun renameFileName(
                        deviceId: String,
                        url: String,
                        pushRecordList: MutableList<MineFileRecord>?,
                        cloudDiskDeviceInfo: CloudDiskDeviceInfo
                    ) {
                        // The device id, url and pushed records are passed on to MineFileUtils.
                        MineFileUtils.renameFileOnDevice(
                            "YOUR_APP_ID",
                            deviceId,
                            url,
                            pushRecordList
                        )
                    }

                    override fun log(tag: String, msg: String) {
                        // Every SDK log message is written at error level, whatever its severity.
                        LogUtils.error(tag, msg)
                    }

                    override fun launchPermissionRequest(ldPermission: LDPermission) {
                        // Only the storage permission gets an explanation popup; other permissions
                        // are ignored.
                        when (ldPermission) {
                            LDPermission.STORAGE_PERMISSION -> {
                                PermissionPopupManager.getInstance().showExplainPopup(
                                    PopPermission.READ_EXTERNAL_STORAGE
                                )
                            }
                            else -> {}
                        }
                    }

                    override fun launchClosePermission(ldPermission: LDPermission) {
                        // The explanation popup is dismissed whichever permission is passed.
                        PermissionPopupManager.getInstance().dismissExplainPopup()
                    }
                })
                .build()
            // Installs the config globally; checkIsInitSdk reads LDApi.config to avoid building it
            // again.
            LDApi.setConfig(config)
        }

        /**
         * 启动云盘 Activity
         * @param activity
         * @param cloudDiskDeviceInfo  手机列表信息
         */
        @JvmStatic
        fun launcherCloudDisk(activity: Activity?, cloudDiskDeviceInfo: CloudDiskDeviceInfo?) {
            // A null activity makes this do nothing.
            if (activity != null) {
                // Runs before the Activity starts so the SDK has a config and up-to-date
                // credentials.
                checkIsInitSdk()
                val intent = Intent(activity, CloudDiskActivity::class.java)
                // Without device info, neither extra is set.
                if(cloudDiskDeviceInfo != null){
                    intent.putExtra(
                        "skip_cloud_disk_device_info",
                        cloudDiskDeviceInfo
                    )
                    intent.putExtra(
                        "skip_cloud_disk_android_sdk_version",
                        CacheUtils.getAndroidSdkVersion(cloudDiskDeviceInfo.cardType)
                    )
                }
                activity.startActivity(intent)
            }
        }

        private fun checkIsInitSdk(){
            // The SDK is set up lazily, the first time it is needed.
            if(LDApi.config == null){
                initCloudDisk()
            }
            // uid and token are set on every call, even when a config already exists, so they
            // follow the user who is logged in now.
            LDApi.getInstance().setUid(UserManager.getInstance().userId)
            LDApi.getInstance().setToken(UserManager.getInstance().token)
        }
    }
}
