/*
 * Requests one page of activation records. It builds a JSON body from pageSize and pageNum and
 * posts the model's reply to activeRecordBeanStateLiveData.
 */
package com.ld.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.ld.lib_base.ui.BaseViewModel
import com.ld.mine.bean.ActiveRecordBean
import com.ld.mine.model.ActiveRecordModel
import com.ld.network.observer.StateLiveData
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ActiveRecordViewModel : BaseViewModel<ActiveRecordModel>() {

    val pageSize = 20
    /**
     * This field is only read in this class, so a caller must change it before calling
     * getActiveRecords to fetch a later page.
     */
    var pageNum = 1

    val activeRecordBeanStateLiveData = StateLiveData<ActiveRecordBean>()


    fun getActiveRecords() {
        val map = hashMapOf<String, Any>()
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        // The body is built before the coroutine starts, so it captures pageNum at call time. For
        // example, pageNum 2 sends pageSize 20 and pageNum 2.
        val body = GsonUtils.toJson(map).toRequestBody(
            "application/json;charset=utf-8".toMediaType()
        )
        viewModelScope.launch {
            activeRecordBeanStateLiveData.setPendingValue(
                mModel?.getActiveRecords(body)
            )
        }

    }
}
