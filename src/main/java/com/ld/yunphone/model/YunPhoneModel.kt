/*
 * Each suspend function runs one call on dataCloneApi() inside executeHttp and returns that call's
 * ApiResponse. The six-field installApp overload builds a JSON body and hands it to the
 * RequestBody overload.
 */
package com.ld.yunphone.model

import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class YunPhoneModel : BaseHomeModel() {

    suspend fun restart(uid: String?, token: String?, deviceIds: String): ApiResponse<Any?> {
        return executeHttp { dataCloneApi().restart(uid, token, deviceIds) }
    }


    suspend fun saveMode(
        map: Map<String,String>
    ): ApiResponse<Any?> {
        return executeHttp { dataCloneApi().saveMode(map) }
    }

    suspend fun  startIPService(
        uid: String?, token: String?, command: String, content: String, deviceIds: String
    ): ApiResponse<List<String>> {
        return executeHttp { dataCloneApi().startIPService(uid, token, command, content, deviceIds) }
    }

    suspend fun installApp(body: RequestBody): ApiResponse<Any?> {
        return executeHttp { dataCloneApi().installApp(body) }
    }

    /** The install request as one JSON body of the six fields YunPhoneViewModel.installApp hands in. */
    suspend fun installApp(
        uid: String?, token: String?, deviceId: Int, gameId: Int, channel: String?, subChannel: String?
    ): ApiResponse<Any?> {
        // Gson's default settings drop entries whose value is null, so a null uid, token, channel
        // or subChannel is left out of the JSON rather than sent as null.
        val fields = mapOf(
            "uid" to uid, "token" to token, "deviceId" to deviceId, "gameId" to gameId,
            "channel" to channel, "subChannel" to subChannel
        )
        // The Int ids stay JSON numbers, so deviceId 5 and gameId 7 become
        // "deviceId":5,"gameId":7.
        return installApp(Gson().toJson(fields).toRequestBody("application/json".toMediaType()))
    }
}
