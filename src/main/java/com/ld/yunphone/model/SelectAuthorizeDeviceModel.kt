/*
 * Requests a page of the phone list by passing its seven arguments straight to
 * yunPhoneApi().getYunPhoneList, wrapped in the inherited executeHttp.
 */
package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel

class SelectAuthorizeDeviceModel: BaseHomeModel() {
    /**
     * This must be called from a coroutine, and its return type is inferred from executeHttp, so
     * it changes whenever that helper's result type does.
     */
    suspend fun getYunPhoneList(uid: String?,
                                token: String?,
                                size: Int,
                                current: Int,
                                cardType:Int,
                                groupId: Int,
                                orderby: String?
    ) = executeHttp { yunPhoneApi()
        .getYunPhoneList(uid,token,size,current,cardType,groupId,orderby)

    }

}
