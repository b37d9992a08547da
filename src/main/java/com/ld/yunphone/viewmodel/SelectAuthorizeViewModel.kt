/*
 * Lists devices to choose from for authorization, paged and sorted by time. getYunPhoneList
 * forwards the page and the current sort order to mYunPhonePresenter. loadMoreData reads the page
 * count from deviceListLivaData to decide whether to fetch the next page or end loading on
 * commonDeviceAdapter. sortData flips the order and reloads from the first page.
 */
package com.ld.yunphone.viewmodel

import com.chad.library.adapter.base.module.LoadMoreModule
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.DeviceOrderByUtils
import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.adapter.CommonDeviceAdapter
import com.ld.yunphone.model.SelectAuthorizeDeviceModel
import com.ld.yunphone.mvp.presenter.YunPhoneListPresenter

class SelectAuthorizeViewModel : BaseViewModel<SelectAuthorizeDeviceModel>(), LoadMoreModule {
    val commonDeviceAdapter by lazy {
        CommonDeviceAdapter(true)
    }

    /**
     * Must be assigned before fetching; while it is null, getYunPhoneList sends no request.
     */
    var mYunPhonePresenter: YunPhoneListPresenter? = null
    val deviceListLivaData = StateLiveData<PhoneRsp>()
    var currentPage = 1

    var mOrderBy =
        DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC


    fun loadMoreData(
    ) {
        // Example: with pages = 2 and currentPage = 1, page 2 is fetched; otherwise loading ends,
        // with the end view hidden below 15 rows.
        deviceListLivaData.value?.data?.let { data ->
            if (currentPage < data.pages) {
                currentPage++
                getYunPhoneList(false)
            } else {
                commonDeviceAdapter.loadMoreModule.loadMoreEnd(commonDeviceAdapter.data.size < 15)
            }
        }
    }

    fun getYunPhoneList(isRefresh: Boolean = true) {
        // isRefresh defaults to true here, so a bare call reloads from page 1.
        if (isRefresh) {
            currentPage = 1
        }
        mYunPhonePresenter?.getYunPhoneList(
            "https://api.example/api/rest/cph/device/my-device",
            currentPage,
            -1,
            0,
            DeviceOrderByUtils.getDeviceOrderBy(mOrderBy), false
        )
    }

    /**
     * 按时间排序
     */
    fun sortData(setIconListener: () -> Unit) {
        // Toggles the sort order: ASC becomes DESC, and any other value becomes ASC.
        mOrderBy =
            if (mOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC) {
                DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC
            } else {
                DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC
            }
        currentPage = 1
        // The icon listener runs before the reload is requested, so the icon already reflects the
        // new order.
        setIconListener.invoke()
        getYunPhoneList(true)
    }
}
