/*
 * Wraps three requests, run inside executeHttp: the exchange record list, the invite info, and an
 * exchange call that takes device ids and a number of hours. Each method reads the uid and token
 * from the UserManager singleton when its block runs, so callers pass only the exchange details.
 */
package com.ld.yunphone.model

import app.account.UserManager
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import com.ld.yunphone.bean.ExchangeRecordBean
import com.ld.yunphone.bean.InviteInfoBean

class ExchangeTimeModel : BaseHomeModel() {

    suspend fun obtainRecordList(): ApiResponse<List<ExchangeRecordBean>> {
        return executeHttp {
            val api = api()
            val uid: String = UserManager.getInstance().userId.toString()
            val token: String = UserManager.getInstance().token.toString()
            api.exchangeRecordList(uid, token)
        }
    }

    suspend fun inviteInfo(): ApiResponse<InviteInfoBean> {
        return executeHttp {
            val api = api()
            val uid: String = UserManager.getInstance().userId.toString()
            val token: String = UserManager.getInstance().token.toString()
            api.inviteInfo(uid, token)
        }
    }

    /**
     * deviceIds comes in as one String, not a list. It and hours are forwarded unchanged with the
     * current user's credentials.
     */
    suspend fun exchange(deviceIds: String, hours: Int): ApiResponse<Any?> {
        return executeHttp {
            val api = api()
            val uid: String = UserManager.getInstance().userId.toString()
            val token: String = UserManager.getInstance().token.toString()
            api.exchange(uid, token, deviceIds, hours)
        }
    }

}
