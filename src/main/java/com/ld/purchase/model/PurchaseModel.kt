package com.ld.purchase.model

import com.ld.lib_base.ui.BaseModel
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.network.entity.ApiResponse
import com.ld.purchase.api.ApiPurchaseService
import com.ld.purchase.bean.SearchBean
import network.DataCloneApiService
import okhttp3.RequestBody

/**
 * Data of the purchase tab, the renew page and the iOS permission page, from the cloud-phone
 * API (base URL: the ld.baseUrl setting DataCloneApiService reads, which the start and tests point at the stand-in).
 */
class PurchaseModel : BaseModel() {

    private val service: ApiPurchaseService
        get() = DataCloneApiService.instance.getService(ApiPurchaseService::class.java)

    suspend fun getPriceOrderGroup(body: RequestBody): ApiResponse<List<CardTypeOrder>> =
        executeHttp { service.getPriceOrderGroup(body) }

    suspend fun getPhonePriceList(
        uid: String?, priceType: Int, cardType: Int, payType: Int, group: Int, autoRenew: Int
    ): ApiResponse<List<YunPhonePriceBean>> =
        executeHttp { service.getPhonePriceList(uid, priceType, cardType, payType, group, autoRenew) }

    suspend fun buyPhone(uid: String?, token: String?, priceId: Int, num: Int): ApiResponse<YunPhonePayBean> =
        executeHttp { service.buyPhone(uid, token, priceId, num) }

    suspend fun renewPhoneOrder(uid: String?, token: String?, priceId: String?, deviceIds: String): ApiResponse<YunPhonePayBean> =
        executeHttp(false) { service.renewPhoneOrder(uid, token, priceId, deviceIds) }

    suspend fun searchIOSPermission(packageName: String): ApiResponse<List<SearchBean>> =
        executeHttp { service.searchIOSPermission(packageName) }
}
