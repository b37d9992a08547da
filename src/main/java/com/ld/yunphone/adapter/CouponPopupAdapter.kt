/*
 * Renders account CouponItem rows into a CommonCouponView from a single popup layout. convert
 * hands each row to renderCoupon, which formats price and conditions by coupon type and then sets
 * the validity line. It sets only texts: no colours, check image or selection state.
 */
package com.ld.yunphone.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.ui.view.CommonCouponView
import com.ld.lib_common.utils.DateUtils
import com.ld.pay.util.AmountFormatter
import com.ld.sdk.account.entry.account.CouponItem
import com.ld.yunphone.R

/**
 * 优惠券
 */

class CouponPopupAdapter(list: MutableList<CouponItem>? = null) :
    BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.yun_phone_coupon_popup_item, list) {

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        renderCoupon(holder, item)
    }

    protected fun renderCoupon(holder: BaseViewHolder, item: CouponItem) {

        val couponRight: String? = item.couponRight
        val couponType: Int? = item.couponType
        val maxLimit: Int? = item.maxLimit
        // An isDate of 0 becomes true, which shows "永久有效" at the end.
        val isDate: Boolean = item.isDate == 0
        val couponDesc = item.couponDesc
        val minDate: Int? = item.minDate
        val remainingAmount: String? = item.remainingAmount
        val couponView: CommonCouponView = holder.getView(R.id.coupon_view)

        when (couponType) {
            //1,百分比
            1 -> {
                if (!couponRight.isNullOrEmpty() && couponRight.contains(".")) {
                    couponView.setSymbolText("")
                    val f: Float = couponRight.toFloatOrNull() ?: 0f
                    couponView.setPriceText("${f * 10}折")
                    couponView.setRightTopText(couponDesc)
                    // maxLimit is compared to 0 first, so a null limit takes the else branch and
                    // formats 0f; the raw maxLimit goes to formatPrice without dividing by 100.
                    couponView.setRightCenterText(
                        if (maxLimit == 0) "无门槛" else "最高抵扣${
                            AmountFormatter.formatPrice(
                                maxLimit?.toFloat() ?: 0f
                            )
                        }元"
                    )
                }
            }

            //2,满减
            2 -> {
                if (!couponRight.isNullOrEmpty() && couponRight.contains(",")) {
                    val splitArray = couponRight.split(",")
                    couponView.setSymbolText("¥")
                    // For "100,20" the price shows "20" and the center text "满100元可用".
                    couponView.setPriceText(splitArray[1])
                    couponView.setRightTopText(couponDesc)
                    couponView.setRightCenterText("满${splitArray[0]}元可用")
                }
            }

            //4,直减
            4 -> {
                val available: Int? = remainingAmount?.toIntOrNull()
                // couponRight in cents becomes the price through formatRealPrice, e.g. "500" gives
                // 5.0, and an unparseable value leaves these texts unset.
                val remainingAmount: Int? = couponRight?.toIntOrNull()
                remainingAmount?.let {
                    val amount: Float = it / 100f
                    couponView.setSymbolText("¥")
                    couponView.setPriceText(AmountFormatter.formatRealPrice(amount))
                    couponView.setRightTopText(couponDesc)
                    couponView.setRightCenterText(
                        "任意金额可用${
                            available?.let { aa ->
                                "(可用额度${
                                    AmountFormatter.formatRealPrice(
                                        aa / 100f
                                    )
                                }元)"
                            } ?: ""
                        }"
                    )
                }
            }

            else -> {}
        }
        // The seconds value is multiplied by 1000 to milliseconds before formatting as yyyy-MM-dd.
        couponView.setRightBottomText(
            if (isDate) "永久有效" else
                "有效期至:${DateUtils.formatDate(minDate.toString().toLong() * 1000, "yyyy-MM-dd")}"
        )
    }
}
