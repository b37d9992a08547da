/*
 * Backs the purchase and payment screens. It launches model calls in viewModelScope and hands each
 * result to a StateLiveData through setPendingValue: one call creates a cloud-phone purchase order
 * and one loads the grouped price list. Package page data goes to the page state first, is then
 * saved through CardTypeOrderUtils, and is then emitted on mealPageData. The class also keeps
 * selection fields, the available coupons and per-name batch price lists that callers fill and
 * read.
 */
package com.ld.purchase.viewmodel

import app.account.UserManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.ChannelUtils2
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.utils.CardTypeOrderUtils
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.network.observer.StateLiveData
import com.ld.sdk.account.api.result.CouponResultInfo
import com.ld.sdk.account.entry.account.CouponItem
import com.ld.purchase.model.PurchaseModel

import java.util.HashMap

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PurchasePayViewModel : BaseViewModel<PurchaseModel>() {
    var currentPriceBean: YunPhonePriceBean? = null  // 当前选中的价格信息
    var buyNum = -1

    // 批量下单接口数据
    val priceOrderGroupData = StateLiveData<List<CardTypeOrder>>()

    // 套餐页面状态
    private val purchaseMealPageState = PurchaseMealPageState()

    private val mutableMealPageData = MutableLiveData<List<CardTypeOrder>>()
    val mealPageData: LiveData<List<CardTypeOrder>> = mutableMealPageData


    // 云机支付数据
    val getPhoneBuyLiveData = StateLiveData<YunPhonePayBean>()

    fun getPhoneBuy(priceId: Int, num: Int, couponFlag: Int) {
        viewModelScope.launch {
            // If mModel is null, the pending value is null.
            getPhoneBuyLiveData.setPendingValue(mModel?.buyPhone(
                UserManager.getInstance().userId,
                UserManager.getInstance().token,
                priceId, num )?.apply {
                    // couponFlag is not sent with the request. It is copied onto the returned data
                    // after the call, so observers see it. It is skipped when data is null.
                    data?.couponFlag = couponFlag
            })
        }
    }

    var cardType = 1  // 当前选中的月卡类型

    // 获取批量下单接口数据
    fun getPriceOrderGroup() {
        // The body is built on the calling thread before the coroutine starts.
        val body = createCommonRequestBody()
        viewModelScope.launch {
            priceOrderGroupData.setPendingValue(mModel?.getPriceOrderGroup(body))
        }
    }

    // 构建批量下单接口的 JSON 请求体
    private fun createCommonRequestBody(): RequestBody {
        val params = hashMapOf(
            "channelId" to ChannelUtils2.getChannelId(),
            "pchannelId" to ChannelUtils2.getPChannelId(),
            "priceType" to 0,
            "includeCustomPrice" to 1
        )
        val json = GsonUtils.toJson(params)
        // The full JSON request body is logged under the "purchaseRequest" tag.
        LogUtils.info("purchaseRequest", json)
        return json.toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    // 发布套餐页面数据
    fun publishMealPageData(priceOrderGroups: List<CardTypeOrder>) {
        purchaseMealPageState.data = priceOrderGroups
        // The buy page's card-type row (CircleRadioGroup) offers the same families.
        CardTypeOrderUtils.saveCardTypeOrderList(priceOrderGroups)
        // This is emitted last, after the list is stored and saved. Assigning value must happen on
        // the main thread.
        mutableMealPageData.value = purchaseMealPageState.data
    }

    // 可用优惠券列表
    val availableCouponList = mutableListOf<CouponItem>()
    fun setMyCoupon(couponResultInfo: CouponResultInfo?) {
        // The list is cleared first, so each call replaces the coupons instead of appending. A
        // null result or a null availablelist leaves the list empty.
        availableCouponList.clear()
        couponResultInfo?.availablelist?.forEach {
            availableCouponList.add(it)
        }
    }
    // 按套餐名称缓存的批量差价数据
    var batchDiffPricesData = HashMap<String, List<YunPhonePriceBean>>()
    fun getBatchDiffList(priceBean: YunPhonePriceBean?): List<YunPhonePriceBean>? {
        var batchDiffItems: List<YunPhonePriceBean>? = null
        // The result is null when priceBean is null, its name is null or empty, or the name has no
        // cached entry.
        if (priceBean != null && !priceBean.name.isNullOrEmpty() && batchDiffPricesData.containsKey(priceBean.name)) {
            batchDiffItems = batchDiffPricesData[priceBean.name]
        }
        return batchDiffItems
    }
}
