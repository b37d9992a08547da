/*
 * Declares one POST endpoint that reports an ad event, with the caller's map as its body.
 */
package com.ld.game.network.services

import com.brinonex.ld.net.bean.NetResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The store's open platform (ad attribution).
 */
interface IOpenService {
    @POST("api/open/ad/event/report")
    fun requestAdEventReport(@Body params: MutableMap<String, Any?>): Flow<NetResponse<Any?>>
}
