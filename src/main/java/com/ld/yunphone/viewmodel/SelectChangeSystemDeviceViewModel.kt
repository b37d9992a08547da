/*
 * Builds a JSON device-list request sorted by mOrderBy and sends it through the model in
 * viewModelScope. It then refreshes device end times on the returned data and publishes the
 * response to phoneRspData.
 */
package com.ld.yunphone.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.DeviceOrderByUtils
import com.ld.lib_common.bean.DeviceRequestBean
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.model.SelectChangeSystemDeviceModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SelectChangeSystemDeviceViewModel : BaseViewModel<SelectChangeSystemDeviceModel>() {
    val phoneRspData = StateLiveData<PhoneRsp>()
    /**
     * This is read only when a request is built, so callers set it before calling
     * requestYunPhoneList; changing it does not affect data already loaded.
     */
    var mOrderBy: DeviceOrderBy = DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC
    companion object {
        private const val TAG = "SelectChangeSystemDevice"
    }

    /**
     * 请求云手机列表
     */
    fun requestYunPhoneList() {
        viewModelScope.launch {
            val requestContent = GsonUtils.toJson(
                DeviceRequestBean(
                    0,
                    1,
                    null,
                    -1,
                    null,
                    null,
                    DeviceOrderByUtils.getDeviceOrderByNewVersion(mOrderBy),
                    "",
                    2000,
                    null,
                    1
                )
            )
            // The same JSON text is logged and sent unchanged as the request body.
            val body = requestContent.toRequestBody("application/json".toMediaType())
            LogUtils.info(TAG, requestContent)
            // The end-time refresh runs before the value is set. If mModel is null, the response
            // is null, refreshDeviceEndTimes receives null and null is still published.
            phoneRspData.setPendingValue(
                mModel?.requestYunPhoneList(body).apply {
                    DeviceInfoUtils.refreshDeviceEndTimes(this?.data, false)
                }
            )
        }
    }
}
