/*
 * Every suspend method here forwards its arguments unchanged to the api method of the same name,
 * run inside executeHttp, and returns what executeHttp yields.
 */
package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel

class AuthorizeManageModel : BaseHomeModel() {

    /**
     * The caller supplies the url along with the map.
     */
    suspend fun authorizeDetails(url: String, map: Map<String, String>) =
        executeHttp { api.authorizeDetails(url, map) }

    suspend fun authorizeAddTime(uid: String?, token: String?, deviceIds: String?, hours: Int) =
        executeHttp { api.authorizeAddTime(uid, token, deviceIds, hours) }

    suspend fun cancelAuthorize(map: Map<String, String>) =
        executeHttp { api.cancelAuthorize(map) }

    /**
     * canReplace and canReset are passed as Ints, with replace before reset, in the api call's
     * order.
     */
    suspend fun changeAuthorizeReplacePolicy(
        uid: String?,
        token: String?,
        deviceIds: String?,
        canReplace: Int,
        canReset: Int,
    ) =
        executeHttp {
            api.changeAuthorizeReplacePolicy(
                uid,
                token,
                deviceIds,
                canReplace,
                canReset
            )
        }

}
