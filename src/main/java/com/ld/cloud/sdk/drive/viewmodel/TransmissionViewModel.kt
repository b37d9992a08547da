package com.ld.cloud.sdk.drive.viewmodel

import androidx.lifecycle.ViewModel
import com.ld.lib_common.bean.UploadFileInfo

/**
 * The files handed to the transfer screen and whether anything went up while it was open.
 */
class TransmissionViewModel : ViewModel() {
    private val transmissionList = arrayListOf<UploadFileInfo>()
    private var uploadFlag = false

    fun setTransmissionList(list: List<UploadFileInfo>) {
        transmissionList.clear()
        transmissionList.addAll(list)
    }

    fun getTransmissionList(): List<UploadFileInfo> = transmissionList

    fun setUploadFlag(flag: Boolean) {
        uploadFlag = flag
    }

    fun getUploadFlag(): Boolean = uploadFlag
}
