package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.ReportManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.bean.TransferVerifyStatusInfo
import com.ld.yunphone.model.TransferVerifyModel
import kotlinx.coroutines.launch

/**
 * The SMS verification page of a device transfer: asks the backend how the verification
 * stands and reports the transfer's outcome once it is final.
 */
class TransferVerifyViewModel : BaseViewModel<TransferVerifyModel>() {

    private val transferStatusLiveData = StateLiveData<TransferVerifyStatusInfo?>()

    fun transferStatus(): StateLiveData<TransferVerifyStatusInfo?> = transferStatusLiveData

    fun queryTransferStatus(verifyTaskId: String) {
        viewModelScope.launch {
            transferStatusLiveData.value = mModel.getTransferVerifyStatus(verifyTaskId)
        }
    }

    /** Reports the transfer's end: success as 1, failure as 0 with its reason. */
    fun submitTransfer(
        transferId: String,
        buyer: String,
        deviceIds: String,
        isTransferSuccess: Boolean,
        failReason: String?,
    ) {
        ReportManager.getInstance().reportTransferDevice(
            transferId, buyer, deviceIds, if (isTransferSuccess) 1 else 0, failReason ?: ""
        )
    }
}
