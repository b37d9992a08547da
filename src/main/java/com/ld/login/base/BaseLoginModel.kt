package com.ld.login.base

import com.ld.lib_base.ui.BaseModel
import com.ld.login.api.LoginApi
import com.ld.network.entity.ApiResponse
import network.NetApi

/** Model base of the login module: its Retrofit service and executeHttp under the name request. */
open class BaseLoginModel : BaseModel() {
    private val service by lazy { NetApi.instance().getService(LoginApi::class.java) }

    fun api(): LoginApi = service

    suspend fun <T> request(isShowToast: Boolean = true, block: suspend () -> ApiResponse<T>): ApiResponse<T> =
        executeHttp(isShowToast, block)
}
