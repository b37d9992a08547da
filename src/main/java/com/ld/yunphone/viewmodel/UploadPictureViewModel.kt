/*
 * Loads the device's pictures and the cloud drive quota into LiveData, and decides whether the
 * pictures selected in uploadPictureAdapter may be uploaded. uploadPictures reads its selection
 * from the adapter, so the adapter must already hold the pictures and the user's choices. It runs
 * the callback and hands the files to UploadQueue only when the free quota covers both the
 * selection and the bytes already being uploaded.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.R
import com.ld.yunphone.adapter.UploadImgAdapter
import com.ld.yunphone.bean.YunPanBean
import com.ld.yunphone.model.UploadPictureModel
import com.ld.yunphone.service.HWFactory
import com.ld.yunphone.worker.UploadFilesWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import upload.UploadQueue
import app.account.UserManager
import utils.StringUtils
import utils.ToastUtils

class UploadPictureViewModel : BaseViewModel<UploadPictureModel>() {

    //本地图片数据
    val localPictureData = MutableLiveData<List<UploadFileInfo>?>()

    val uploadPictureAdapter by lazy { UploadImgAdapter() }

    //存放云盘空间数据
    val yunPanLiveData = StateLiveData<YunPanBean>()


    fun getYunPan() {
        viewModelScope.launch {
            // This is set to null when getModel() returns null.
            yunPanLiveData.value =
                getModel()?.getYunPan(UserManager.getInstance().userId, UserManager.getInstance().userToken)
        }
    }

    /**
     * 获取本地图片
     */
    fun queryPictures() {
        // The query runs on IO, and the result is set on Main because LiveData.value may only be
        // set on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val pictureList = getModel()?.queryPictures(BaseApplication.instance.application)
            launch(Dispatchers.Main) {
                localPictureData.value = pictureList
            }
        }
    }


    /**
     * 根据选择的数据，判断云空间，计算总大小，是否进行下一步上传任务入队
     */
    fun uploadPictures(yunPanBean: YunPanBean, uploadCallBack: () -> Unit) {
        val selectedList = uploadPictureAdapter.getSelectedList()

        if (selectedList.isNullOrEmpty()) {
            ToastUtils.showToast(
                StringUtils.getString(
                    R.string.common_toast_choose_picture1
                )
            )
            return
        }

        //判断查询的剩余存储空间与已经的任务文件
        val available = yunPanBean.size - yunPanBean.used
        val totalSize = getTotalSize(selectedList)
        val currentUploadSize = HWFactory.getInstance().getCurrentUploadSize(
            UploadFilesWorker
                .getUploadKey(BaseApplication.getApplication())
        )
        if (available <
            (totalSize + currentUploadSize)
        ) {
            ToastUtils.showToast(StringUtils.getString(R.string.common_upload_not_enough_storage_space))
            return
        }
        // The callback runs before the files are enqueued.
        uploadCallBack.invoke()
        UploadQueue.enqueue(selectedList)

    }


    /**
     * Adds up item.size. An empty list gives 0.
     */
    fun getTotalSize(list: MutableList<UploadFileInfo>): Long {
        var totalSize = 0L
        for (item in list) {
            totalSize += item.size
        }
        return totalSize
    }
}
