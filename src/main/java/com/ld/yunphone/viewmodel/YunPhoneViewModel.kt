/*
 * Holds the state of one cloud phone session, such as connection fields, UI flags, audio and
 * camera handles and video settings, and makes three network calls through mModel: restart,
 * install app and save device model. Each call runs in viewModelScope, sends the current user id
 * and token from UserManager, and posts the model's response into its own StateLiveData2. Install
 * requests are stamped with a counter so that only the newest request that is still valid
 * publishes a result.
 */
package com.ld.yunphone.viewmodel

import app.account.UserManager
import android.hardware.display.DisplayManager
import androidx.lifecycle.viewModelScope
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.CameraStart
import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.entity.RecordStart
import com.ld.cloudsdk.entity.VideoCodecType
import com.ld.lib_base.bean.SaveDeviceModelBean
import com.ld.lib_base.bean.VideoQualityBean
import com.ld.lib_base.constants.AppConstants
import com.ld.lib_base.ui.BaseViewModel
import com.ld.network.observer.StateLiveData2
import com.ld.yunphone.model.YunPhoneModel
import kotlinx.coroutines.launch

class YunPhoneViewModel : BaseViewModel<YunPhoneModel>() {
    var contentWidth: Int = 0
    var contentHeight: Int = 0
    var ip: String? = null
    var accessPort: String? = null
    var alias: String? = null
    var deviceId: Int = 0
    var note: String? = null

    var osSdkVersion: Int? = null
    var noOperationCount: Int = 0

    // 从设置页面删除录音权限返回降
    var isGoToSettingRecordAudio: Boolean = false

    // 锁定云手机方向
    var isLockYunPhoneOrientation: Boolean = false

    // 显示底部View
    var isShowBottomView: Boolean = false

    // 悬浮按钮
    var isUseFloatActionBtn: Boolean = false

    var isShowDeviceId: Boolean = false

    var lastY: Float = 0f
    var lastX: Float = 0f

    val IPServiceLivaData = StateLiveData2<List<String>>()

    /**
     * The deviceIds string goes to the model as given. If mModel is null, the response is null and
     * null is still posted to restartLivaData.
     */
    fun restart(deviceIds: String) {
        viewModelScope.launch {
            val response = mModel?.restart(
                UserManager.getInstance().userId,
                UserManager.getInstance().token,
                deviceIds
            )
            restartLivaData.setResponse(response)
        }
    }


    var statusBarSize: Int = 0

    var mDisplayListener: DisplayManager.DisplayListener? = null

    var enterGroupId: Int = 0


    var cardType: Int = 0

    var mPhoneId: String? = null
    var appName: String? = null


    // 设备状态
    var deviceStatus: Int = 0

    // 结束时间
    var endTime: String? = null

    var audioHandler: Long = 0

    var cameraHandler: Long = 0

    var lastPushMsgExTimes: Long = 0
    var curPing: Int = 0


    var recordStart: RecordStart? = null

    var cameraStart: CameraStart? = null

    var deviceScreenSize: Int = 0

    var mLastClickTime: Long = 0

    // 当前安装版本号
    private var installRequestVersion: Long = 0

    // 打开应用的版本号
    var installResultLaunchVersion: Long? = null
        /**
         * Only installApp and invalidateInstallAppRequest write this value. It stays null until a
         * current request made with launch == 1 completes.
         */
        private set

    fun installApp(
        gameId: Int,
        installChannel: String?,
        installSubChannel: String?,
        launch: Int,
        launchVersion: Long
    ) {
        // The counter is raised before launching, so each call gets a distinct version. For
        // example, two quick calls get versions 1 and 2. When the first response arrives the
        // counter is already 2, so that result is dropped. The deviceId snapshot keeps later
        // changes to the field out of this request.
        val installVersion = ++installRequestVersion
        val deviceIdSnapshot = deviceId
        viewModelScope.launch {
            val response = mModel?.installApp(
                UserManager.getInstance().userId,
                UserManager.getInstance().token,
                deviceIdSnapshot,
                gameId,
                installChannel,
                installSubChannel
            )
            // 已有更新的安装请求或请求已失效时丢弃结果
            if (installVersion != installRequestVersion) return@launch
            // The launch version is recorded only for a request that is still current and has
            // launch == 1. Otherwise the earlier value is kept.
            if (launch == 1) {
                installResultLaunchVersion = launchVersion
            }
            installAppLiveData.setResponse(response)
        }
    }

    /**
     * 使未完成的安装请求失效。
     */
    fun invalidateInstallAppRequest() {
        // Raising the counter makes the version captured by any in-flight installApp differ, so
        // its response is discarded.
        installRequestVersion++
        installResultLaunchVersion = null
    }

    val installAppLiveData = StateLiveData2<Any?>()

    // 播放云端声音
    var playYunVoice = true

    // ping状态
    var oldPingStatus: String = "drag_fps_green"

    // 传入参数
    var realPlayParam = RealPlayParam()

    // 编码格式
    var currentVideoCodecType = VideoCodecType.kH265.value

    // 清晰度
    var videoQuality: MutableList<VideoQualityBean> = AppConstants.defaultVideoQuality
    var videoQualityBean: VideoQualityBean = AppConstants.defaultVideoQualityBean

    var useStatus = 0

    // 是否使用兼容模式
    var isCompatibilityMode = true

    // 重连次数
    var reconnectCount = -1

    var curLos = 1

    var device: Device? = null

    // 使用手机键盘
    var isUsePhoneIme = true

    var isGoToSetting = true

    // 是否隐藏状态栏
    var isHideSystemBar = true

    val restartLivaData = StateLiveData2<Any?>()

    val saveModelLiveData = StateLiveData2<Any?>()

    /**
     * The deviceId parameter shadows the field of the same name, and only the parameter is sent.
     * appName is updated before the request is made, whatever the response turns out to be.
     */
    fun saveMode(deviceId: Int, saveDeviceModelBean: SaveDeviceModelBean) {
        viewModelScope.launch {
            appName = saveDeviceModelBean.app_name
            val params: MutableMap<String, String> = mutableMapOf()
            params["uid"] = UserManager.getInstance().userId.toString()
            params["token"] = UserManager.getInstance().token.toString()
            params["deviceId"] = deviceId.toString()
            // uid, token and deviceId are always sent. brand, cpu and model are added only when
            // they are non-null and not blank, so empty values never reach the request.
            if (!saveDeviceModelBean.brand.isNullOrBlank()) {
                params["brand"] = saveDeviceModelBean.brand!!
            }
            if (!saveDeviceModelBean.cpu.isNullOrBlank()) {
                params["cpu"] = saveDeviceModelBean.cpu!!
            }
            if (!saveDeviceModelBean.model.isNullOrBlank()) {
                params["model"] = saveDeviceModelBean.model!!
            }
            saveModelLiveData.setResponse(mModel?.saveMode(params))
        }
    }

}
