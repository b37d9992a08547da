/*
 * Forwards the caller's url and map to api.authorizeRecord through executeHttp, always adding a
 * literal true.
 */
package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel

class AuthorizePhoneListModel : BaseHomeModel() {

    suspend fun authorizeRecord(url: String, map: Map<String, String>) =
        executeHttp { api.authorizeRecord(url, map, true) }

}
