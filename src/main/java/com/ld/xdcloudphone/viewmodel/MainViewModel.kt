/*
 * Fetches startup data for the main screen through MainModel and passes each result either to an
 * observable StateLiveData or into BaseApplication static fields and the MmkvStore cache. Each
 * fetch runs in its own coroutine in viewModelScope, so results can arrive in any order, and
 * callers observe the matching LiveData field. checkUpdate and update share the static
 * BaseApplication.isCheckUpdate flag, so once the update dialog has been shown, later checks fetch
 * nothing. uploadLog runs on an RxJava io thread. It trims the log directory to today's files,
 * zips them and uploads the archive under the current account's user name, and onCleared disposes
 * that subscription.
 */
package com.ld.xdcloudphone.viewmodel

import event.EventBuilder
import io.reactivex.schedulers.Schedulers
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.image2.UnicornUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ZipUtils
import com.blankj.utilcode.util.TimeUtils
import com.ld.architecture.utils.AppContext
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.bean.DeviceTypeConfigBean
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.ChannelUtils2
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.bean.CardRsp
import com.ld.lib_common.bean.ClientLayoutVisibilityResp
import com.ld.lib_common.bean.CustomGlobal
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.DeviceOrderByUtils
import com.ld.lib_common.bean.DeviceRequestBean
import com.ld.lib_common.bean.GlobalData
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.UpdateRsp
import com.ld.lib_common.net.SmileException
import com.ld.lib_common.ui.fragment.UpdateDialogFragment
import com.ld.lib_common.utils.DateUtils
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.network.observer.StateLiveData
import com.ld.sdk.account.AccountApiImpl
import com.ld.sdk.account.entry.info.Session
import com.ld.xdcloudphone.model.MainModel
import com.ld.yunphone.service.UploadHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import storage.MmkvStore

class MainViewModel : BaseViewModel<MainModel>() {


    var isFirst: Boolean = false
    /**
     * Holds the subscription from the most recent uploadLog call so that onCleared can dispose it.
     */
    private var disposable: Disposable? = null

    val checkUpdateLiveData = StateLiveData<UpdateRsp?>()
    val getCardListLiveData = StateLiveData<List<CardRsp>>()
    val getCustomGlobalLiveData = StateLiveData<CustomGlobal?>()

    var isSplashActivityLauncherHome = true

    val globalData = StateLiveData<GlobalData?>()
    val phoneRspData = StateLiveData<PhoneRsp?>()

    val clientLayoutVisibilityData = StateLiveData<ClientLayoutVisibilityResp?>()
    val systemTimestampMillisData = StateLiveData<String?>()

    /**
     * 获取远程配置
     */
    fun getRemoteConfig() {
        viewModelScope.launch {
            // When mModel is null, result is null and every field below keeps its value, except
            // skip_safety_verify.
            val result = mModel?.getRemoteConfig()
            // A missing result or key keeps the value already held.
            BaseApplication.XD_QQ_GROUP = result?.qq_group_key?.toString() ?: BaseApplication.XD_QQ_GROUP
            // Unlike the other fields, this flag does not keep its old value: a null result or key
            // evaluates null == true as false, so the flag becomes false.
            BaseApplication.skip_safety_verify = result?.skip_safety_verify == true
            // Blank strings count as missing, so "" or "  " leaves the previous value in place.
            BaseApplication.big_customer_min_price = result?.big_customer_min_price?.takeIf { it.isNotBlank() } ?: BaseApplication.big_customer_min_price
            BaseApplication.qiyu_app_key = result?.qiyu_app_key?.takeIf { it.isNotBlank() } ?:BaseApplication.qiyu_app_key
            // Ids of zero or below count as missing; a template id of 0 keeps the old value, while
            // 5 replaces it.
            BaseApplication.qiyu_template_id = result?.qiyu_template_id?.takeIf { it>0 } ?: BaseApplication.qiyu_template_id
            BaseApplication.qiyu_group_id = result?.qiyu_group_id?.takeIf { it>0 } ?:BaseApplication.qiyu_group_id
            BaseApplication.qiyu_robot_id = result?.qiyu_robot_id?.takeIf { it>0 } ?:BaseApplication.qiyu_robot_id
            BaseApplication.qiyu_robot_first = result?.qiyu_robot_first ?: BaseApplication.qiyu_robot_first
            UnicornUtil.saveConfig()
            // An event is recorded only for a positive interval other than 2. For example, 5
            // records event 72 with value 5, while 0 or 2 records nothing.
            result?.preview_interval_time?.apply {
                if (this>0) {
                    if (result?.preview_interval_time != 2L) {
                        EventBuilder.getInstance().record(72, result?.preview_interval_time)
                    }
                }
            }
        }
    }

    /**
     * 检查更新
     */
    fun checkUpdate() {
        // update sets this static flag after showing the dialog, so while it stays true no further
        // update request is made.
        if (!BaseApplication.isCheckUpdate) {

            viewModelScope.launch {
                // If mModel is null, null is posted, and update ignores a null response.
                checkUpdateLiveData.setPendingValue(mModel?.checkUpdate())
            }
        }

    }

    fun update(manage: FragmentManager, updateRsp: UpdateRsp?) {
          if (updateRsp != null) {
            // Both conditions must hold. For example, versionCode 81 shows nothing and leaves the
            // flag unset, so the next checkUpdate fetches again.
            if (updateRsp.versionName != "4.0.10" && updateRsp.versionCode >= 82) {
                BaseApplication.isCheckUpdate = true
                val bundle = Bundle()
                // The response travels to the dialog inside a Bundle under the key "update", so
                // UpdateRsp must be Serializable.
                bundle.putSerializable("update", updateRsp)
                UpdateDialogFragment.newInstance(bundle).show(manage, "update")
            }
        }
    }

    /**
     * 获取卡密列表
     */
    fun getCardList(page: String, type: String, channelId: Int, pchannelId: Int
    ) {
        viewModelScope.launch {
            getCardListLiveData.setPendingValue(
                mModel?.getCardList(page, type, channelId, pchannelId)
            )
        }

    }

    fun getGlobalData(page: String?, uid: String?) {
        viewModelScope.launch {
            globalData.setPendingValue(mModel?.getGlobalData(page, uid))
        }
    }

    fun requestYunPhoneList() {
        viewModelScope.launch {
            // The arguments follow DeviceRequestBean's constructor order; the order-by argument
            // sorts devices by buy time, newest first.
            val requestBean = DeviceRequestBean(
                0,
                1,
                null,
                -1,
                null,
                null,
                DeviceOrderByUtils.getDeviceOrderByNewVersion(DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_DESC),
                "",
                2000,
                null,
                1
            )
            val json = GsonUtils.toJson(requestBean)
            // The bean is sent as a JSON body with media type application/json.
            val body: RequestBody =
                json.toRequestBody("application/json".toMediaType())
            LogUtils.d("MainViewModel",json)
            var model = mModel?.requestYunPhoneList(body)
            // End times are refreshed from the response data before it is posted, so observers
            // receive the data after that refresh.
            DeviceInfoUtils.refreshDeviceEndTimes(model?.data, false)
            phoneRspData.setPendingValue(model)
        }
    }

    /**
     * 获取设备类型配置
     */
    fun getDeviceTypeConfig() {
        viewModelScope.launch {
            // Only a non-null response is passed on, and a null data list inside it still saves
            // nothing.
            var resp = mModel?.getDeviceTypeConfig()
            
            // 保存数据到缓存
            if (resp != null) {
                saveDeviceTypeConfig(resp.data)
            }
        }
    }

    /**
     * 保存设备类型配置数据到缓存
     */
    private fun saveDeviceTypeConfig(data: List<DeviceTypeConfigBean>?) {
        // The list and its timestamp are written together, so the timestamp marks when the cached
        // list was last replaced; null data leaves both untouched.
        data?.let {
            MmkvStore.getInstance().putList("device_type_config", it)
            MmkvStore.getInstance()
                .putLong("pref_device_type_config_time", TimeUtils.getNowMills())
        }
    }

    /**
     * 获取自定义全局设置
     */
    fun getCustomGlobalData() {
        viewModelScope.launch {
            getCustomGlobalLiveData.setPendingValue(mModel?.getCustomGlobalData())
        }
    }

    /**
     * 首页入口动态配置
     */
    fun getClientLayoutVisibility() {
        viewModelScope.launch {
            clientLayoutVisibilityData.setPendingValue(mModel?.getClientLayoutVisibility())
        }
    }

    /**
     * 系统时间戳
     */
    fun getSystemTimestampMillis() {
        viewModelScope.launch {
            systemTimestampMillisData.setPendingValue(mModel?.getSystemTimestampMillis())
        }
    }

    fun saveClientLayoutVisibility(config: ClientLayoutVisibilityResp?) {
        // Only the "game_library_tab" entry is read. A null config or a missing entry switches the
        // entry off, with display false and a null threshold.
        val entryConfig = config?.getGameLibraryEntryConfig("game_library_tab")
        ChannelUtils2.setGameLibraryEntry(
            entryConfig?.display ?: false,
            entryConfig?.threshold
        )
    }

    fun cancelOrderId(id: String?) {
        viewModelScope.launch {
            // The result is discarded, and no LiveData reports the outcome.
            mModel?.cancelOrderId(id)
        }
    }

    /**
     * 保存已购订单列表
     */
    private fun saveBuyOrder(orderStr: String, cacheKey: String) {
        // An empty string returns early, so the list already stored under cacheKey stays as it is.
        if (TextUtils.isEmpty(orderStr)) return
        // Splitting on commas stores "a,b" as ["a","b"], and "a,,b" keeps an empty middle item.
        val split = orderStr.split(",".toRegex()).toTypedArray()
        val cacheList: List<String?> = split.asList()
        MmkvStore.getInstance().putList(cacheKey, cacheList)
    }

    /**
     * 上传日志
     *
     * @param cachePath 日志缓存路径
     */
    fun uploadLog(cachePath: String, isSdk:Boolean = false) {
        // The emitted empty string only triggers the block once on an io thread; its value is
        // never read.
        disposable = Observable.just("")
            .subscribeOn(Schedulers.io())
            .subscribe(
                { s ->
                    LogUtils.flushAppender(true)
                    //获取目录
                    val file = File(cachePath)
                    if (file.exists() && file.isDirectory) {
                        val files = file.list()
                        // File.list returns null when the directory cannot be read, and in that
                        // case the job ends without deleting or uploading anything.
                        files ?: return@subscribe
                        val list = ArrayList<String>()
                        // Both date forms come from one timestamp, so they always name the same
                        // day.
                        val millis = System.currentTimeMillis()
                        val today = DateUtils.format(millis, "yyyy-MM-dd")
                        val todayCompact = DateUtils.format(millis, "yyyyMMdd")
                        // A file is kept only if its name contains today's date as yyyy-MM-dd or
                        // yyyyMMdd. Every other file is deleted before zipping, and subdirectories
                        // are skipped.
                        for (name in files) {
                            val target = File(file, name)
                            //文件类型
                            if (target.isFile) {
                                //日志目录下的文件名
                                val fileName = target.name
                                if (fileName.isEmpty()) {
                                    //没有文件名的文件不处理
                                    return@subscribe
                                }
                                //保留当前日期的文件
                                if (!fileName.contains(todayCompact) && !fileName.contains(today)) {
                                    //不包含当前时间的文件删除
                                    target.delete()
                                    continue
                                }
                                list.add(target.absolutePath)
                            }
                        }
                        // With no file from today there is nothing to zip, so no archive is
                        // created and nothing is uploaded.
                        if (list.isEmpty()) {
                            return@subscribe
                        }

                        //压缩文件的目录创建并压缩
                        var compressFileName = "xlog.zip"
                        // The archive is written into the log directory itself. Neither archive
                        // name contains a date, so an archive left by an earlier call is deleted
                        // by the loop above and never zipped into the new one.
                        if (isSdk) {
                            compressFileName = "log.zip"
                        }
                        val path = "$cachePath/$compressFileName"
                        ZipUtils.zipFiles(list, path)
                        val account = AccountApiImpl.getInstance()
                        val session: Session? = account.getCurSession(AppContext.getContext())
                        // The upload runs only when there is a current session with a non-null
                        // user name; otherwise the archive stays on disk.
                        if (session != null) {
                            val userName = session.userName
                            userName?.let {
                                // The remote folder is built as userName_deviceModel/today, so
                                // uploads from the same user, device and day share one folder.
                                UploadHelper.getInstance()
                                    .upload(
                                        compressFileName,
                                        cachePath,
                                        "${userName}_${Build.MODEL}/$today"
                                    ) { fileName: String?, e: SmileException? ->
                                        onUploadResult(fileName, e)
                                    }
                            }
                        }
                    }
                }
            ) { onSubscribeError(it) }
    }

    /**
     * 订阅异常回调
     *
     * @param throwable throwable
     */
    private fun onSubscribeError(throwable: Throwable) {

    }

    /**
     * 上传结果回调
     *
     * @param fileName  上传的文件名
     * @param exception 异常
     */
    private fun onUploadResult(fileName: String?, exception: SmileException?) {

    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops a log job still pending when the ViewModel is cleared.
        disposable?.dispose()
    }

    companion object {
        private const val logTag = "MainViewModel"
    }
}
