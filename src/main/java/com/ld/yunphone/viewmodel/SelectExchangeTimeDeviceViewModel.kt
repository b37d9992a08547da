/*
 * Pages and sorts the user's device list for a selection screen. Each fetch is delegated to
 * mYunPhonePresenter, and paging totals are read back from deviceListLivaData. currentPage and
 * mOrderBy are shared state: refreshes and sortData reset the page to 1, while loadMoreData
 * advances it only while the last response reports more pages.
 */
package com.ld.yunphone.viewmodel

import com.chad.library.adapter.base.module.LoadMoreModule
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.DeviceOrderByUtils
import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.adapter.CommonDeviceAdapter
import com.ld.yunphone.model.SelectExchangeTimeDeviceModel
import com.ld.yunphone.mvp.presenter.YunPhoneListPresenter

class SelectExchangeTimeDeviceViewModel : BaseViewModel<SelectExchangeTimeDeviceModel>(), LoadMoreModule {
    val commonDeviceAdapter by lazy { CommonDeviceAdapter() }

    //定义一个空的数据流
    val deviceListLivaData = StateLiveData<PhoneRsp>()
    //当前页
    var currentPage = 1
    //获取云手机列表数据的orderBy
    var mOrderBy: DeviceOrderBy? = null
    var mYunPhonePresenter: YunPhoneListPresenter? = null

    fun loadMoreData() {
        val phoneRsp = deviceListLivaData.value
        val data = phoneRsp?.data
        if (data != null) {
            // With pages = 3 and currentPage = 3 nothing is fetched and loading is ended; the flag
            // hides the end view when fewer than 15 items are shown.
            if (currentPage < data.pages) {
                currentPage++
                getYunPhoneList(false)
            } else {
                commonDeviceAdapter.loadMoreModule.loadMoreEnd(commonDeviceAdapter.data.size < 15)
            }
        }
    }

    fun getYunPhoneList(isRefresh: Boolean = true) {
        if (isRefresh){
            currentPage = 1
        }
        // While the presenter is null no request is made, though currentPage has already changed.
        mYunPhonePresenter?.getYunPhoneList(
            "https://cloud.example/api/rest/cph/device/my-device", currentPage, -1, 0,
            DeviceOrderByUtils.getDeviceOrderBy(mOrderBy),false
        )
    }

    fun sortData(setIconListener: () -> Unit) {
        // A null order, as on the first call, becomes ascending; after that each call flips
        // between ascending and descending.
        mOrderBy = if (mOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC) {
            DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC
        } else {
            DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC
        }
        currentPage = 1
        setIconListener.invoke()
        getYunPhoneList()
    }
}
