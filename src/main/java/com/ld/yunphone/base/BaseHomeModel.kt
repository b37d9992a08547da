package com.ld.yunphone.base

import com.ld.lib_base.ui.BaseModel
import com.ld.yunphone.api.ApiHomeService
import com.ld.yunphone.api.DataCloneApi
import network.DataCloneApiService

/**
 * Base of the home module's models: executeHttp comes from BaseModel, and the accessors below give
 * the module's Retrofit services. The code reaches the same ApiHomeService under several names
 * (getApi(), api, api(), yunPhoneApi, yunPhoneApi(), apiService); dataCloneApi holds the calls
 * whose replies it reads differently. Each access asks DataCloneApiService, which caches per base
 * URL.
 */
open class BaseHomeModel : BaseModel() {

    fun getApi(): ApiHomeService = DataCloneApiService.instance.getService(ApiHomeService::class.java)

    fun api(): ApiHomeService = getApi()

    val api: ApiHomeService
        @JvmName("apiService") get() = getApi()

    val yunPhoneApi: ApiHomeService
        get() = getApi()

    fun yunPhoneApi(): ApiHomeService = getApi()

    val apiService: ApiHomeService
        get() = getApi()

    val dataCloneApi: DataCloneApi
        get() = DataCloneApiService.instance.getService(DataCloneApi::class.java)

    fun dataCloneApi(): DataCloneApi = dataCloneApi
}
