/*
 * Fetches one page of the cloud phone list through yunPhoneApi inside executeHttp, forwarding the
 * url, paging and filter values unchanged.
 */
package com.ld.yunphone.model

import com.ld.lib_common.bean.PhoneRsp
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel

class PushFilesModel : BaseHomeModel() {
    //分页获取云手机列表
    suspend fun getYunPhoneList(
        url: String, uid: String?, token: String?, size: Int, current: Int, cardType: Int, groupId: Int
    ): ApiResponse<PhoneRsp> {
        // uid and token may be null and are passed on as they are.
        return executeHttp { yunPhoneApi.getYunPhoneList(url, uid, token, size, current, cardType, groupId) }
    }
}
