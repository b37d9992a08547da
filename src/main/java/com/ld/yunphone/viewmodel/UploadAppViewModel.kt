/*
 * Holds the state for picking apps to upload. Installed and not-installed app lists load on an IO
 * coroutine into localAppLiveData, and getNode turns them into list nodes using searchApp and
 * selectAppMap. Cloud-drive info is fetched into yunPanLiveData. uploadApp checks free drive space
 * against the selected sizes plus uploads already running, writes each selected app's icon to a
 * file, and posts the list to uploadAppList.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.R
import com.ld.yunphone.bean.LocalAppBean
import com.ld.yunphone.bean.UploadAppType
import com.ld.yunphone.bean.YunPanBean
import com.ld.yunphone.bean.section.UploadAppSecondNode
import com.ld.yunphone.model.UploadAppModel
import com.ld.yunphone.service.HWFactory
import com.ld.yunphone.worker.UploadFilesWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import icon.IconSaver
import utils.ToastUtils
import utils.ResUtils
import app.account.UserManager
import java.io.File

class UploadAppViewModel : BaseViewModel<UploadAppModel>() {

    /**
     * Each query replaces the whole bean, so only one of installedList or notInstalledList is
     * non-null at a time.
     */
    val localAppLiveData = MutableLiveData<LocalAppBean>()

    val uploadAppList = MutableLiveData<ArrayList<UploadFileInfo>>()

    val yunPanLiveData = StateLiveData<YunPanBean>()

    /**
     * Chooses which list getNode reads: LOCAL_APP uses installedList, and any other type uses
     * notInstalledList.
     */
    var uploadAppType = UploadAppType.LOCAL_APP

    //需要上传的App
    val selectAppMap = mutableMapOf<String, UploadFileInfo?>()

    /**
     * Case-insensitive name filter, applied only to the installed list.
     */
    var searchApp = ""

    /**
     * 获取首层App名称信息
     */
    fun getNode(): MutableList<BaseNode> {
        val localAppBean = localAppLiveData.value
        return when (uploadAppType) {
            UploadAppType.LOCAL_APP -> {
                val data = mutableListOf<BaseNode>()
                localAppBean?.installedList?.forEach {
                    if (searchApp.isNotEmpty()
                        && !it.name.lowercase().contains(searchApp.lowercase())
                    ) {
                        return@forEach
                    }
                    // The selection flag is written back onto the app bean, so an app with a null
                    // path always shows as unselected.
                    it.isSelected =
                        if (it.path == null) {
                            false
                        } else {
                            selectAppMap.containsKey(it.path)
                        }
                    // The index is data.size rather than the source position, so filtered results
                    // stay numbered 0, 1, 2 with no gaps.
                    data.add(UploadAppSecondNode(it, data.size))
                }
                data
            }
            else -> {
                val data = mutableListOf<BaseNode>()
                // The not-installed list ignores both the search text and the selection map.
                localAppBean?.notInstalledList?.let {
                    for (i in it.indices) {
                        data.add(UploadAppSecondNode(it[i], i))
                    }
                }
                data
            }
        }
    }

    /**
     * 获取已选App列表总大小
     */
    fun getTotalSize(): Long {
        var appSize = 0L
        var obbSize = 0L
        // Null values are skipped, and both branches add into the returned sum, so the result is
        // the size of every non-null entry. For example, 100 plus 30 gives 130.
        selectAppMap.forEach {
            val fileInfo = it.value ?: return@forEach
            if (fileInfo.isSelected) {
                appSize += fileInfo.size
            } else {
                obbSize += fileInfo.size
            }
        }
        return appSize + obbSize
    }

    /**
     * 获取网盘信息
     */
    fun getYunPan() {
        viewModelScope.launch {
            // If model is null, the value is set to null.
            yunPanLiveData.value =
                model?.getYunPan(
                    UserManager.getInstance().getUserId(),
                    UserManager.getInstance().getUserToken()
                )
        }
    }

    /**
     * 查询已安装App列表
     */
    fun queryInstalled() {
        viewModelScope.launch(Dispatchers.IO) {
            val installedList = model?.queryInstalled(BaseApplication.instance.application)
            // LiveData.value must be set on the main thread, so the result is handed back to
            // Dispatchers.Main.
            launch(Dispatchers.Main) {
                localAppLiveData.value =
                   LocalAppBean(installedList, null)
            }
        }
    }

    /**
     * 查询未安装App列表
     */
    fun queryNoInstalled() {
        viewModelScope.launch(Dispatchers.IO) {
            val notInstalledList = model?.queryUnInstall(BaseApplication.instance.application)
            launch(Dispatchers.Main) {
                localAppLiveData.value =
                    LocalAppBean(null, notInstalledList)
            }
        }
    }

    /**
     * 校验网盘剩余空间，保存已选App图标后发布上传列表
     */
    fun uploadApp(yunPanBean: YunPanBean, cancelLoading: () -> Unit) {
        if (selectAppMap.isEmpty()) {
            cancelLoading.invoke()
            ToastUtils.show(ResUtils.stringFrom(R.string.common_toast_choose_apply))
            return
        }
        // Free space is size minus used. For example, size 1000 and used 600 give 400, and
        // selecting 300 with 150 still uploading (450) is rejected.
        val totalSize = yunPanBean.size - yunPanBean.used
        val consumeSize = getTotalSize()
        // Bytes still pending in upload work registered under this worker tag.
        val uploadSize =
            HWFactory.getInstance().getCurrentUploadSize(UploadFilesWorker.getWorkTag(BaseApplication.getApplication()))
        if (totalSize < consumeSize + uploadSize) {
            cancelLoading.invoke()
            ToastUtils.show(ResUtils.stringFrom(R.string.common_upload_not_enough_storage_space))
            return
        }
        val selectAppList = ArrayList<UploadFileInfo>()
        viewModelScope.launch(Dispatchers.IO) {
            selectAppMap.forEach {
                val fileInfo = it.value ?: return@forEach
                // The path depends only on packageName, so saving the same package again
                // overwrites the earlier icon file.
                val iconPath =
                    BaseApplication.instance.application.filesDir.absolutePath + File.separator +
                            "appIcon" + File.separator + "appIcon_" +
                            "${fileInfo.packageName}.png"
                // The path is set on the shared UploadFileInfo that selectAppMap also holds,
                // before the icon is saved.
                fileInfo.iconPath = iconPath
                IconSaver.saverIcon(fileInfo, fileInfo.icon, iconPath)
                selectAppList.add(fileInfo)
            }
            launch(Dispatchers.Main) {
                uploadAppList.value =
                    selectAppList
            }
        }
    }
}
