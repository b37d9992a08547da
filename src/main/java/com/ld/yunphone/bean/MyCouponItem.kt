package com.ld.yunphone.bean

import com.ld.pay.entry.ChargeInfo
import com.ld.sdk.account.entry.account.CouponItem

/**
 * A row of the coupon page: an account coupon ([couponItem], the user's own page) or a coupon of the
 * order being paid ([chargeCoupons], the pay page's, which can be picked).
 */
data class MyCouponItem(
    val couponItem: CouponItem? = null,
    val chargeCoupons: ChargeInfo.Coupons? = null,
)

/** The coupon page's one result; its available tab shows [availableList], the other [unavailableList]. */
data class MyCouponResult(
    val availableList: List<MyCouponItem>,
    val unavailableList: List<MyCouponItem>,
)
