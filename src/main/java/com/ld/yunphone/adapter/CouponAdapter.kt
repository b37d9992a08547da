/*
 * Renders coupon rows into a CommonCouponView, from either the account coupon or the recharge
 * coupon carried in each MyCouponItem. The constructor picks the available or expired row layout
 * from isAvailableCoupon. couponPage decides both the colour scheme and which of the item's two
 * coupon objects each displayed field is read from: MY_COUPON reads couponItem, and every other
 * page reads chargeCoupons. convert hands each row to renderCoupon, which styles the view, then
 * formats price and conditions by coupon type, then sets the validity line. getSelectCoupon reads
 * the same isSelect flags that the LD_PAY styling highlights.
 */
package com.ld.yunphone.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.COUPON
import com.ld.lib_common.ui.view.CommonCouponView
import com.ld.lib_common.utils.DateUtils
import com.ld.pay.entry.ChargeInfo
import com.ld.pay.util.AmountFormatter
import com.ld.yunphone.R
import com.ld.yunphone.bean.MyCouponItem

/**
 * 优惠券
 */

class CouponAdapter(
    list: MutableList<MyCouponItem>? = null,
    val isAvailableCoupon: Boolean = true,
    val couponPage: COUPON,
) :
    BaseQuickAdapter<MyCouponItem, BaseViewHolder>(
        if (isAvailableCoupon) R.layout.yun_phone_coupon_adapter_available_item
        else R.layout.yun_phone_coupon_adapter_expired_item, list
    ) {

    /**
     * Called by the base adapter each time a row is bound; all drawing is done in renderCoupon.
     */
    override fun convert(holder: BaseViewHolder, item: MyCouponItem) {
        renderCoupon(holder, item)
    }

    protected fun renderCoupon(holder: BaseViewHolder, item: MyCouponItem) {
        // Both the available and expired layouts must contain this id, because the lookup does not
        // depend on isAvailableCoupon.
        val couponView: CommonCouponView = holder.getView(R.id.coupon_view)
        if (isAvailableCoupon) {
            // Only MY_COUPON and LD_PAY get colours here. Any other page keeps whatever the layout
            // or an earlier bind of a reused holder left on the view.
            when (couponPage) {
                //账户优惠券
                COUPON.MY_COUPON -> {
                    with(couponView) {
                        setLeftBackGroundColor(ContextCompat.getColor(context, R.color.common_60E5EE))
                        setShowCheckImage(false)
                        setLeftTextOrientation(CommonCouponView.defaultTextOrientation())
                        setPriceTextColor(ContextCompat.getColor(context, R.color.common_white))
                        setSymbolTextColor(ContextCompat.getColor(context, R.color.common_white))
                        setRightBackGroundColor(ContextCompat.getColor(context, R.color.common_white))
                        setRightTopTextColor(ContextCompat.getColor(context, R.color.common_14C3EA))
                        setRightCenterTextColor(ContextCompat.getColor(context, R.color.common_999999))
                        setRightBottomTextColor(ContextCompat.getColor(context, R.color.common_999999))
                        setStrokeColor(ContextCompat.getColor(context, R.color.common_14000000))
                        setShowRightArrow(false)
                    }
                }

                //充值优惠券
                COUPON.LD_PAY -> {
                    with(couponView) {
                        setLeftBackGroundColor(ContextCompat.getColor(context, R.color.common_60E5EE))
                        // Recharge rows show the check image and mirror the coupon's isSelect
                        // flag, and a null chargeCoupons counts as unselected.
                        setShowCheckImage(true)
                        setLeftTextOrientation(CommonCouponView.defaultTextOrientation())
                        setPriceTextColor(ContextCompat.getColor(context, R.color.common_white))
                        setSymbolTextColor(ContextCompat.getColor(context, R.color.common_white))
                        setRightBackGroundColor(
                            ContextCompat.getColor(
                                context,
                                if (item.chargeCoupons?.isSelect == true) R.color.common_1441FBFE else R.color.common_white
                            )
                        )
                        setRightTopTextColor(ContextCompat.getColor(context, R.color.common_14C3EA))
                        setRightCenterTextColor(ContextCompat.getColor(context, R.color.common_999999))
                        setRightBottomTextColor(ContextCompat.getColor(context, R.color.common_999999))
                        // A selected row gets the theme stroke and a tinted right background, so
                        // the highlight changes only when isSelect changes and the row is bound
                        // again.
                        setStrokeColor(
                            ContextCompat.getColor(
                                context,
                                if (item.chargeCoupons?.isSelect == true) R.color.common_theme else R.color.common_14000000
                            )
                        )
                        setShowRightArrow(false)
                        setChecked(item.chargeCoupons?.isSelect ?: false)
                    }
                }

                else -> {}
            }
        } else {
            // Unavailable rows use grey for the left side, the price and every right-hand text,
            // whatever couponPage is.
            with(couponView) {
                setLeftBackGroundColor(ContextCompat.getColor(context, R.color.common_4D999999))
                setShowCheckImage(false)
                setLeftTextOrientation(CommonCouponView.defaultTextOrientation())
                setPriceTextColor(ContextCompat.getColor(context, R.color.common_999999))
                setSymbolTextColor(ContextCompat.getColor(context, R.color.common_999999))
                setRightBackGroundColor(ContextCompat.getColor(context, R.color.common_white))
                setRightTopTextColor(ContextCompat.getColor(context, R.color.common_999999))
                setRightCenterTextColor(ContextCompat.getColor(context, R.color.common_999999))
                setRightBottomTextColor(ContextCompat.getColor(context, R.color.common_999999))
                setStrokeColor(ContextCompat.getColor(context, R.color.common_14000000))
                setShowRightArrow(false)
            }
        }
        /**
         * 判断需要执行的逻辑
         */
        val couponRight: String? = if (couponPage == COUPON.MY_COUPON) {
            // Each following field comes from couponItem on MY_COUPON and from chargeCoupons on
            // every other page, LD_PAY included; a null source object makes the field null.
            item.couponItem?.couponRight
        } else {
            item.chargeCoupons?.couponRight
        }
        val couponType: Int? = if (couponPage == COUPON.MY_COUPON) {
            item.couponItem?.couponType
        } else {
            item.chargeCoupons?.type
        }
        val maxLimit: Int? = if (couponPage == COUPON.MY_COUPON) {
            item.couponItem?.maxLimit
        } else {
            item.chargeCoupons?.maxLimit
        }
        // For couponItem, isDate == 0 becomes true. For chargeCoupons, hasDeadline is negated. A
        // true value shows "永久有效".
        val isDate: Boolean? = if (couponPage == COUPON.MY_COUPON) {
            item.couponItem?.isDate == 0
        } else {
            item.chargeCoupons?.hasDeadline?.not()
        }
        val couponDesc: String? = if (couponPage == COUPON.MY_COUPON) {
            item.couponItem?.couponDesc
        } else {
            item.chargeCoupons?.desc
        }
        // minDate is treated as seconds: at the end it is stringified, parsed as Long and
        // multiplied by 1000.
        val minDate: Any? = if (couponPage == COUPON.MY_COUPON) {
            item.couponItem?.minDate
        } else {
            item.chargeCoupons?.deadline
        }
        val remainingAmount: String? = if (couponPage == COUPON.MY_COUPON) {
            item.couponItem?.remainingAmount
        } else {
            // The recharge value is turned into a string so both sources share one type; a null
            // becomes the text "null", which toIntOrNull later rejects.
            item.chargeCoupons?.remainingAmount.toString()
        }
        // A null type or a type other than 1, 2 or 4 leaves the symbol, price and top and center
        // texts unchanged.
        when (couponType) {
            //1,百分比
            1 -> {
                // The rate must contain "." or the texts are left unset. For example, "0.8" gives
                // discountRate * 10 = 8.0, shown as "8.0折".
                if (!couponRight.isNullOrEmpty() && couponRight.contains(".")) {
                    couponView.setSymbolText("")
                    // A rate that contains "." but does not parse falls back to 0, so "0.x" shows
                    // "0.0折".
                    val discountRate: Float = couponRight.toFloatOrNull() ?: 0f
                    couponView.setPriceText("${discountRate * 10}折")
                    couponView.setRightTopText(couponDesc.toString())
                    // A maxLimit of 0 shows "无门槛". Any other value, including null, is converted
                    // with centsFloatToYuan (null as 0f) and followed by 元.
                    couponView.setRightCenterText(
                        if (maxLimit != 0) "最高抵扣${
                            AmountFormatter.centsFloatToYuan(
                                maxLimit?.toFloat() ?: 0f
                            )
                        }元" else "无门槛"
                    )
                }
            }

            //2,满减
            2 -> {
                if (!couponRight.isNullOrEmpty() && couponRight.contains(",")) {
                    // For "100,20" the split gives ["100","20"]: the price shows "20" after "¥",
                    // the center text reads "满100元可用", and any further parts are ignored.
                    val splitArray = couponRight.split(",")
                    couponView.setSymbolText("¥")
                    couponView.setPriceText(splitArray[1])
                    couponView.setRightTopText(couponDesc.toString())
                    couponView.setRightCenterText("满${splitArray[0]}元可用")
                }
            }

            //4,直减
            4 -> {
                // Both values are divided by 100 below, so they are cents: the item's
                // remainingAmount is the available balance, and couponRight is the discount; the
                // inner val shadows the outer string from here on.
                val available: Int? = remainingAmount?.toIntOrNull()
                val remainingAmount: Int? = couponRight?.toIntOrNull()
                // If couponRight is not a whole number nothing is set; for "500", amount is 5.0
                // and is passed to formatYuan.
                remainingAmount?.let {
                    val amount: Float = it / 100f
                    couponView.setSymbolText("¥")
                    couponView.setPriceText(AmountFormatter.formatYuan(amount))
                    couponView.setRightTopText(couponDesc.toString())
                    // The balance suffix appears only when remainingAmount parses as an integer,
                    // for example "1200" becomes 12.0 inside "(可用额度…元)"; otherwise the text is
                    // just "任意金额可用".
                    couponView.setRightCenterText(
                        "任意金额可用${
                            available?.let { availableCents ->
                                "(可用额度${
                                    AmountFormatter.formatYuan(
                                        availableCents / 100f
                                    )
                                }元)"
                            } ?: ""
                        }"
                    )
                }
            }

            else -> {}
        }
        // Non-permanent coupons scale the seconds value by 1000, e.g. 1700000000 becomes
        // 1700000000000 milliseconds, then format it as yyyy-MM-dd.
        couponView.setRightBottomText(
            if (isDate == true) "永久有效" else
                "有效期至:${DateUtils.formatDate(minDate.toString().toLong() * 1000, "yyyy-MM-dd")}"
        )
    }

    /**
     * 用于充值，获取选中的优惠券
     */
    fun getSelectCoupon(): ChargeInfo.Coupons? {
        // Returns the first item in list order whose chargeCoupons is selected, so later selected
        // items are ignored; returns null when none is selected.
        data.forEach {
            if (it.chargeCoupons?.isSelect == true) return it.chargeCoupons
        }
        return null
    }

}
