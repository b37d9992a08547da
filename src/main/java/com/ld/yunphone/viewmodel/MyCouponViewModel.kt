package com.ld.yunphone.viewmodel

import android.os.Parcelable
import com.ld.lib_base.ui.BaseModel
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_common.bean.COUPON
import com.ld.network.entity.ApiFailedResponse
import com.ld.network.entity.ApiSuccessResponse
import com.ld.network.observer.StateLiveData3
import com.ld.pay.entry.ChargeInfo
import com.ld.sdk.account.api.result.CouponResultInfo
import com.ld.yunphone.bean.MyCouponItem
import com.ld.yunphone.bean.MyCouponResult

/**
 * The coupon page (MyCouponActivity) and each of its tabs (MyCouponFragment): which page it is
 * ([couponPage], the user's own coupons unless told otherwise), a tab's side ([isAvailable]) and the
 * page's result [couponResult], which every tab observes and takes its own list from.
 */
class MyCouponViewModel : BaseViewModel<BaseModel>() {

    var couponPage: COUPON = COUPON.MY_COUPON
        private set

    /** A tab's name for [couponPage]. */
    val coupon: COUPON
        get() = couponPage

    private var available = true

    val isAvailable: Boolean
        get() = available

    private var payCoupons: List<ChargeInfo.Coupons> = emptyList()

    val couponResult = StateLiveData3<MyCouponResult>()

    fun initCouponPage(page: COUPON) {
        couponPage = page
    }

    fun setCoupon(page: COUPON) {
        couponPage = page
    }

    fun setAvailable(available: Boolean) {
        this.available = available
    }

    /** The order's coupons the pay page hands over (LD_PAY). */
    fun setPayCouponList(list: List<Parcelable>) {
        payCoupons = list.filterIsInstance<ChargeInfo.Coupons>()
    }

    /** The account's answer (AccountMgr.getMyCoupon): usable coupons, and used or expired ones; null when the query failed. */
    fun updateCouponResult(info: CouponResultInfo?) {
        couponResult.value = if (info == null) {
            ApiFailedResponse(null, null, null)
        } else {
            ApiSuccessResponse(
                MyCouponResult(
                    info.availablelist.orEmpty().map { MyCouponItem(couponItem = it) },
                    info.unavailablelist.orEmpty().map { MyCouponItem(couponItem = it) },
                )
            )
        }
    }

    /** The pay page's coupons, all on the one (available) tab. */
    fun loadDefaultCoupons() {
        couponResult.value = ApiSuccessResponse(MyCouponResult(payCoupons.map { MyCouponItem(chargeCoupons = it) }, emptyList()))
    }
}
