/*
 * Holds purchase-screen state for cloud phone meal prices, device renewal and coupons, loading
 * data through PurchaseModel inside viewModelScope coroutines and posting results to StateLiveData
 * fields with setPendingValue. Renewal takes the ids that getIds builds from records, which the
 * caller sets beforehand.
 */
package com.ld.purchase.viewmodel

import androidx.lifecycle.viewModelScope
import app.account.UserManager
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.network.observer.StateLiveData
import com.ld.sdk.account.api.result.CouponResultInfo
import com.ld.sdk.account.entry.account.CouponItem
import com.ld.purchase.model.PurchaseModel
import kotlinx.coroutines.launch

class MealViewModel : BaseViewModel<PurchaseModel>() {

    var currentPriceBean: YunPhonePriceBean? = null

    val autoRenewMealData = StateLiveData<List<YunPhonePriceBean>>()

    val yunAppBatchPriceData = StateLiveData<List<YunPhonePriceBean>>()

    val yunAppPriceData = StateLiveData<List<YunPhonePriceBean>>()

    val renewOrderResultLive = StateLiveData<YunPhonePayBean>()

    var batchDiffPricesData = HashMap<String, List<YunPhonePriceBean>>()

    var batchRenewPrice = HashMap<String, YunPhonePriceBean>()

    var records: ArrayList<PhoneRsp.RecordsBean>? = null

    val availableCouponList: MutableList<CouponItem> = mutableListOf()


    fun getAutoRenewMeals(cardType: Int) {
        viewModelScope.launch {
            // If mModel or the result is null, null is posted; otherwise the first price, if any,
            // is marked checked so a default selection exists.
            autoRenewMealData.setPendingValue(mModel?.getPhonePriceList(UserManager.getInstance().userId, 1, cardType, 1, 1, 1)?.apply {
                data?.getOrNull(0)?.check = true
            })
        }
    }


    fun getYunPP(cardType: Int, minNum: Int) {
        viewModelScope.launch {
            // A minNum of 1 fills the batch list with its first item checked; any other value
            // fills yunAppPriceData, with a different fifth argument and no default check.
            if (minNum == 1) {
                yunAppBatchPriceData.setPendingValue(mModel?.getPhonePriceList(UserManager.getInstance().userId, 1, cardType, 1, 1, 0)?.apply {
                    data?.getOrNull(0)?.check = true
                })
            } else {
                yunAppPriceData.setPendingValue(mModel?.getPhonePriceList(UserManager.getInstance().userId, 1, cardType, 1, 2, 0))
            }
        }
    }

    fun renewDevices(priceId: Int, deviceIds: String, couponFlag: Int) {
        viewModelScope.launch {
            renewOrderResultLive.setPendingValue(mModel?.renewPhoneOrder(UserManager.getInstance().userId, UserManager.getInstance().userToken, priceId.toString(), deviceIds)?.apply {
                // couponFlag is not sent in the request; it is only stored on the returned data so
                // observers can read it.
                data?.couponFlag = couponFlag
            })
        }
    }

    // Comma-separated device ids of the selected records
    fun getIds(): String {
        val idList = StringBuilder()
        records ?: return ""
        for (record in records!!) {
            idList.append(record.deviceId).append(",")
        }
        // This handles an empty records list; otherwise the trailing comma is dropped, so ids 5
        // and 9 give "5,9".
        if (idList.isEmpty()) return ""

        return idList.substring(0, idList.length - 1)
    }


    /**
     * Returns null for a null bean, an empty name or a name not in the map.
     */
    fun getBatchDiffList(priceBean: YunPhonePriceBean?): List<YunPhonePriceBean>? {
        return if (priceBean == null) {
            null
        } else {
            val name = priceBean.name

            if (name.isNullOrEmpty()) {
                null
            } else {
                if (batchDiffPricesData.containsKey(name)) {
                    batchDiffPricesData[name]
                } else {
                    null
                }
            }
        }
    }

    fun setMyCoupon(info: CouponResultInfo?) {
        // The list is cleared first, so a null info or availablelist leaves it empty rather than
        // stale.
        availableCouponList.clear()
        info?.availablelist?.let {
            for (item in it) {
                availableCouponList.add(item)
            }
        }
    }



}
