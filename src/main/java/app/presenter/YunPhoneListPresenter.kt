package app.presenter

import app.account.UserManager
import app.api.contract.PhoneApi
import com.google.gson.Gson
import com.ld.lib_common.bean.DeviceOrder
import com.ld.lib_common.bean.DeviceRequestBean
import com.ld.lib_common.bean.FilterDeviceType
import com.ld.lib_common.bean.GroupRsps
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.cache.CacheKeys
import com.ld.lib_common.utils.CacheUtils
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.lib_common.cache.CacheMode
import com.ld.yunphone.api.ApiHomeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import network.DataCloneApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Loads the signed-in user's devices (page by page) and groups for the list pages and reports to
 * its PhoneApi.PhoneListView on the main thread. Each page replaces nothing by itself: the view
 * decides whether a page is a refresh (page 1) or a load-more.
 */
class YunPhoneListPresenter(private var view: PhoneApi.PhoneListView?) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var pageSize = DEFAULT_PAGE_SIZE
    private var cacheMode = CacheMode.CACHE_THEN_NETWORK
    private var lastPage: PhoneRsp? = null
    private var lastPageKey: List<Int?>? = null

    private val api: ApiHomeService
        get() = DataCloneApiService.instance.getService(ApiHomeService::class.java)

    fun setPageSize(size: Int) {
        if (size > 0) pageSize = size
    }

    fun setCacheMode(mode: CacheMode) {
        cacheMode = mode
    }

    /**
     * One page of devices of groupId (-1 = all groups). filterType is a FilterDeviceType value
     * (null = all), orders the sort keys (null = server order). silent: no loading dialog.
     */
    fun loadPageNoSearch(
        page: Int,
        groupId: Int,
        filterType: Int?,
        orders: List<DeviceOrder>?,
        silent: Boolean
    ): Job = load(null, null, page, groupId, filterType, orders, silent)

    fun loadDevices(
        page: Int,
        groupId: Int,
        filterType: Int?,
        orders: List<DeviceOrder>?,
        silent: Boolean
    ): Job = loadPageNoSearch(page, groupId, filterType, orders, silent)

    /** As loadPageNoSearch, at another URL of the same API and with a device filter. */
    fun loadFilteredPageAtUrl(
        url: String?,
        page: Int,
        groupId: Int,
        cardType: Int?,
        orders: List<DeviceOrder>?,
        filter: FilterDeviceType?,
        silent: Boolean
    ): Job = load(url, cardType, page, groupId, filter?.value, orders, silent)

    private fun load(
        url: String?,
        cardType: Int?,
        page: Int,
        groupId: Int,
        filterType: Int?,
        orders: List<DeviceOrder>?,
        silent: Boolean
    ): Job = scope.launch {
        val pageKey = listOf(cardType, groupId, filterType)
        if (cacheMode == CacheMode.CACHE_THEN_NETWORK && page == 1 && lastPageKey == pageKey) {
            lastPage?.let { view?.onListLoaded(it) }
        }
        if (!silent) view?.showLoadingDialog("", true, false)
        val request = DeviceRequestBean(
            cardType, page.coerceAtLeast(1), null, groupId,
            filterType?.takeIf { it != FilterDeviceType.FILTER_DEVICE_ALL.value },
            null, orders, "", pageSize, null, 1
        )
        val body = Gson().toJson(request).toRequestBody("application/json".toMediaType())
        val result = runCatching { if (url == null) api.requestYunPhoneList(body) else api.requestYunPhoneList(url, body) }
        if (!silent) view?.cancelLoadingDialog()
        ensureActive()
        val response = result.getOrNull()
        if (response != null && response.isSuccess) {
            val rsp = response.data ?: PhoneRsp()
            if (rsp.records == null) rsp.records = ArrayList()
            // The cards' remaining time (formatDeviceEndTime), as MainViewModel does for its list.
            DeviceInfoUtils.refreshDeviceEndTimes(rsp, false)
            if (page <= 1) {
                lastPage = rsp
                lastPageKey = pageKey
            }
            // The whole first page is kept for the buy page (owned devices by card type).
            if (page <= 1 && cardType == null) CacheUtils.putString(CacheKeys.phoneListKey(), Gson().toJson(rsp))
            view?.onListLoaded(rsp)
        } else {
            val msg = response?.msg ?: result.exceptionOrNull()?.message ?: "network error"
            view?.onError(msg, (response?.code ?: -1).toString(), currentUid())
        }
    }

    fun loadGroups(groupName: String?, showLoading: Boolean): Job = loadGroups(1, groupName, showLoading)

    /** includeBorrow 1: groups count the devices lent to the user too. */
    fun loadGroups(includeBorrow: Int, groupName: String?, showLoading: Boolean): Job = scope.launch {
        val result = runCatching {
            api.groupList(currentUid(), currentToken(), includeBorrow, groupName ?: "")
        }
        ensureActive()
        val response = result.getOrNull()
        if (response != null && response.isSuccess) {
            view?.onGroupsLoaded(response.data?.toMutableList() ?: mutableListOf<GroupRsps.DataBean>(), showLoading)
        } else {
            val msg = response?.msg ?: result.exceptionOrNull()?.message ?: "network error"
            view?.onError(msg, (response?.code ?: -1).toString(), currentUid())
        }
    }

    fun loadGroupsPage(includeBorrow: Int, groupName: String?, showLoading: Boolean): Job =
        loadGroups(includeBorrow, groupName, showLoading)

    /** Stops the requests in flight; the presenter stays usable. */
    fun cancelRequests() {
        scope.coroutineContext.cancelChildren()
    }

    /** Stops everything and forgets the view. */
    fun disposeRequests() {
        cancelRequests()
        view = null
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 100

        private fun currentUid(): String? = UserManager.getInstance().userId

        private fun currentToken(): String? = UserManager.getInstance().token
    }
}
