/*
 * Requests a page of the phone list by passing all seven arguments, unchanged and in order, to
 * yunPhoneApi().getYunPhoneList inside executeHttp from BaseHomeModel.
 */
package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel

class RenewModel: BaseHomeModel() {

    /**
     * Unlike the other list models, cardType here is nullable, so a null is forwarded as is.
     */
    suspend fun getYunPhoneList(uid: String?,
                                token: String?,
                                size: Int,
                                current: Int,
                                cardType: Int?,
                                groupId: Int,
                                orderby: String?
    ) = executeHttp { yunPhoneApi()
        .getYunPhoneList(uid,token,size,current,cardType,groupId,orderby)
    }


}
