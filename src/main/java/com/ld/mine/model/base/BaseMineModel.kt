package com.ld.mine.model.base

import com.ld.lib_base.ui.BaseModel
import com.ld.mine.api.ApiMineService
import com.ld.network.entity.ApiResponse
import network.NetApi

/**
 * Base of the mine module's models: the module's Retrofit service (as `api`, `api()` and `mineApi()`,
 * the names the models use) and `request`, executeHttp under the name some models call.
 */
open class BaseMineModel : BaseModel() {

    val api: ApiMineService
        get() = NetApi.instance().getService(ApiMineService::class.java)

    fun api(): ApiMineService = api

    fun mineApi(): ApiMineService = api

    suspend fun <T> request(isShowToast: Boolean = true, block: suspend () -> ApiResponse<T>): ApiResponse<T> =
        executeHttp(isShowToast, block)
}
