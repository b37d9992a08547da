package com.ld.yunphone.viewmodel

import app.presenter.YunPhoneListPresenter
import com.ld.lib_base.ui.BaseModel
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.DeviceOrderByUtils
import com.ld.lib_common.bean.FilterDeviceType

/**
 * State of the device picker of the renew / change-device / backup flows (SelectChangeDeviceActivity):
 * the list presenter the page hands in, the chosen order and whether a reload is running.
 */
class RenewViewModel : BaseViewModel<BaseModel>() {

    private var presenter: YunPhoneListPresenter? = null
    private var orderBy: DeviceOrderBy = DeviceOrderBy.ORDER_BY_DEFAULT
    private var refreshing = false

    fun attachPresenter(presenter: YunPhoneListPresenter) {
        this.presenter = presenter
    }

    fun getOrderBy(): DeviceOrderBy = orderBy

    fun setOrderBy(orderBy: DeviceOrderBy) {
        this.orderBy = orderBy
    }

    fun isRefreshing(): Boolean = refreshing

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /** The first page of the user's devices of cardType in group groupId (-1 = all), as filter keeps them, in the chosen order. */
    fun loadDevices(cardType: Int, groupId: Int, filter: FilterDeviceType?) {
        refreshing = true
        presenter?.loadFilteredPageAtUrl(
            null, 1, groupId, cardType, DeviceOrderByUtils.getDeviceOrderByNewVersion(orderBy), filter, true
        )
    }

    override fun onCleared() {
        presenter?.disposeRequests()
        super.onCleared()
    }
}
