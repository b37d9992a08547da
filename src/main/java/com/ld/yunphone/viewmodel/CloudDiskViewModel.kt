/*
 * Loads the user's cloud disk info and their file list, deletes files, and publishes each result
 * to its own StateLiveData. Every request runs in viewModelScope through the model, using the user
 * id and token from UserManager. If the model is null, the LiveData is set to null. The file list
 * is paged: currentPage is shared by getMineFile and loadMoreData, and loadMoreData reads the page
 * count from the last published file result.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.MineFileBean
import com.ld.lib_common.bean.MineFileRecord
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.adapter.CloudDiskAdapter
import com.ld.yunphone.bean.CloudDiskShowType
import com.ld.yunphone.bean.YunPanBean
import com.ld.yunphone.model.CloudDiskModel
import kotlinx.coroutines.launch
import app.account.UserManager

class CloudDiskViewModel : BaseViewModel<CloudDiskModel>() {
    var fileType: Int = 0
    var isNeedRefreshUpload = false
    val pageSize = 1000
    var currentPage = 1

    val cloudDiskAdapter: CloudDiskAdapter by lazy { CloudDiskAdapter(null) }
    val yunPanLiveData = StateLiveData<YunPanBean>()
    val fileTypeLivaData = StateLiveData<MineFileBean>()
    val deleteFileLivaData = StateLiveData<Any>()
    var cloudDiShowType = CloudDiskShowType.SHOW_CLOUD_DISK

    fun getYunPan() {
        viewModelScope.launch {
            yunPanLiveData.value =
                mModel?.getYunPan(UserManager.getInstance().userId, UserManager.getInstance().userToken)
        }
    }

    fun getMineFile(isRefresh: Boolean = true) {
        // A refresh restarts paging from page 1, while load-more passes false to keep the page it
        // just incremented.
        if (isRefresh) currentPage = 1
        viewModelScope.launch {
            // Each result replaces the previous page's value rather than adding to it.
            fileTypeLivaData.value =
                mModel?.getMineFile(
                    UserManager.getInstance().userId,
                    UserManager.getInstance().userToken,
                    fileType,
                    currentPage,
                    pageSize
                )
        }
    }

    fun deleteFile(list: List<MineFileRecord>?) {
        viewModelScope.launch {
            // The adapter builds the id string from the passed records.
            deleteFileLivaData.value =
                mModel?.deleteFile(
                    UserManager.getInstance().userId,
                    UserManager.getInstance().userToken,
                    cloudDiskAdapter.getFileIdString(list)
                )
        }
    }

    fun loadMoreData() {
        // Nothing happens until a result with a page count has arrived. For example, with pages =
        // 3 and currentPage = 3, no request is made and load-more is ended instead.
        fileTypeLivaData.value?.data?.pages?.let {
            if (currentPage < it) {
                currentPage++
                getMineFile(false)
            } else {
                cloudDiskAdapter.loadMoreModule.loadMoreEnd(cloudDiskAdapter.data.size < 15)
            }
        }
    }
}
