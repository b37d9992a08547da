/*
 * Gives home-screen callers suspend functions, each of which sends one request to the API from
 * getApi() and runs it through the inherited executeHttp wrapper, returning whatever that wrapper
 * yields. The methods keep no state of their own and need no call order. Callers pass the user id
 * and token, except in invalidUser, which reads them from UserManager, and getYunPP, which adds
 * the channel ids itself. Some calls pass false to executeHttp, and the rest use its default.
 */
package com.ld.yunphone.model

import app.account.UserManager
import com.ld.lib_base.utils.ChannelUtils2
import com.ld.lib_common.bean.CardRsp
import com.ld.lib_common.bean.DeviceMsgDetail
import com.ld.lib_common.bean.GlobalData
import com.ld.lib_common.bean.GroupRsps
import com.ld.lib_common.bean.MessageInfo
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.SaleInfo
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import com.ld.yunphone.bean.GuidePageInfo
import okhttp3.RequestBody

class HomeModel : BaseHomeModel() {


    suspend fun getDeviceMsgDetail(requestBody: RequestBody) = executeHttp(false) {
        getApi().getDeviceMsgDetail(requestBody)
    }

    suspend fun requestYunPhoneList(requestBody: RequestBody) = executeHttp(false) {
        getApi().requestYunPhoneList(requestBody)
    }

    /**
     * The third argument is fixed at 1 here, so callers can only choose the user, token and
     * groupName.
     */
    suspend fun groupList(uid: String?, token: String?, groupName: String) = executeHttp(false) {
        getApi().groupList(uid, token, 1, groupName)
    }

    suspend fun groupSave(uid: String, token: String, groupName: String) = executeHttp {
        getApi().groupSave(uid, token, groupName)
    }

    suspend fun getSaleInfo() = executeHttp {
        getApi().getSaleInfo()
    }

    suspend fun getCardList(page: String, type: String, channelId: Int, pchannelId: Int) =
        executeHttp(false) {
            getApi().getCardList(
                page, type,
                channelId, pchannelId
            )
        }


    suspend fun getGuideBannerList() = executeHttp(false) {
        getApi().getGuideBannerList()
    }

    suspend fun getGuidePageInfoList() = executeHttp(false) {
        getApi().getGuidePageInfoList()
    }

    /**
     * Passes a fixed 0 as the fourth argument and turns both channel ids from ChannelUtils2 into
     * strings, so every price request carries the current channel pair without the caller
     * supplying it.
     */
    suspend fun getYunPP(uid: String?, priceType: Int, cardType: Int, category: String) =
        executeHttp(false) {
            getApi().getYunPP(
                uid,
                priceType,
                cardType,
                0,
                category, ChannelUtils2.getChannelId().toString(), ChannelUtils2.getPChannelId().toString()
            )
        }


    suspend fun getMySysMsg(uid: String?, token: String?, msgType: Int) =
        executeHttp(false) {
            getApi().getMySysMsg(
                uid, token,  msgType
            )
        }

    suspend fun getPhoneBuy(uid: String?, token: String?, priceId: Int, num: Int) = executeHttp(false) {
        getApi().getPhoneBuy(uid, token, priceId, num)
    }

    /**
     * Reads the user id and token from the UserManager singleton when the call runs, so it acts on
     * whatever user UserManager holds at that moment.
     */
    suspend fun invalidUser() = executeHttp {
        getApi().invalidUser(UserManager.getInstance().getUserId(), UserManager.getInstance().getToken())
    }



    suspend fun setPhoneRemark(
        uid: String, token: String, deviceId: Int,
        alias: String?, note: String
    ) = executeHttp {
        getApi().setPhoneRemark(uid, token, deviceId, alias, note)
    }

    /**
     * deviceIds is one string that holds all target devices; it is passed on unchanged, with no
     * splitting or checks here.
     */
    suspend fun restart(
        uid: String, token: String, deviceIds: String
    ) = executeHttp {
        getApi().restart(uid, token, deviceIds)
    }

    suspend fun reset(
        uid: String, token: String, deviceIds: String
    ) = executeHttp {
        getApi().reset(uid, token, deviceIds)
    }

    /**
     * The map is passed on as it is, so the caller must build every field the endpoint needs.
     */
    suspend fun cancelAuthorize(map: Map<String, String>) = executeHttp {
        getApi().cancelAuthorize(map)
    }

    /**
     * Both page and uid may be null and are passed on without checks.
     */
    suspend fun getGlobalData(page: String?, uid: String?) = executeHttp(false) {
        getApi().getGlobalData(page,uid)
    }


}
