/*
 * Binds coupon rows from CouponItem, turning each coupon type's couponRight text into a headline
 * amount and a usage condition, and adds an expiry line. Selection is kept as a single adapter
 * position, not on the items. convert compares that position with each item's index to pick the
 * checked or unchecked icon, and updateCurPosition toggles it and rebinds all rows.
 */
package com.ld.purchase.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_common.utils.DateUtils
import com.ld.pay.util.AmountFormatter
import com.shop.purchase.R
import com.ld.sdk.account.entry.account.CouponItem

/**
 * desc   :优惠卷适配器
 */
class CouponAdapter(curPosition : Int?) :
    BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.purchase_item_coupon, null) {

    /**
     * Null means no coupon is selected; the starting value is the position passed to the
     * constructor.
     */
    private var selectedPosition: Int? = curPosition

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        var mTvCouponCondition = ""
        var mTvCouponPrice = ""
        // Type 1 holds a discount rate such as "0.85", shown times ten as 8.5, and unparsable text
        // counts as 0. maxLimit is a cap in cents where 0 means no cap, so 5000 is passed on as 50
        // yuan.
        if (item.couponType == 1) { //打折直减现金
            val couponRight = item.couponRight
            if (!couponRight.isNullOrEmpty() && couponRight.contains(".")) {
                val  discount=couponRight.toFloatOrNull()?:0f
                mTvCouponPrice = ResUtils.getString(R.string.purchase_coupon_discount_price, discount * 10)

                mTvCouponCondition = if (item.maxLimit==0) {
                    ResUtils.getString(
                        R.string.purchase_coupon_no_condition
                    )
                } else  {
                    ResUtils.getString(
                        R.string.purchase_coupon_maxLimit_condition,
                        AmountFormatter.formatYuan(item.maxLimit / 100f)
                    )
                }
            }
        } else if (item.couponType == 2) {//满多少减现金
            val couponRight = item.couponRight
            // Type 2 holds "threshold,amount", so "100,20" shows the unit sign plus 20 with 100 as
            // the threshold; text without a comma leaves both labels empty.
            if (!couponRight.isNullOrEmpty() && couponRight.contains(",")) {
                val strings = couponRight.split(",")
                val threshold = strings[0]
                val amount = strings[1]
                mTvCouponPrice = ResUtils.getString(R.string.common_unit_rmb) + amount
                mTvCouponCondition = ResUtils.getString(R.string.purchase_coupon_man_condition, threshold)
            }
        } else if (item.couponType == 4) {//现金满减
            // Type 4 holds amounts as cent strings, so "1500" becomes 15.0 yuan; null or
            // non-numeric couponRight or remainingAmount falls back to 0.
            val format: String = ResUtils.getString(R.string.common_unit_rmb)
            val couponRight = item.couponRight
            val unitNumber = couponRight?.toIntOrNull()
            val actualPrice = unitNumber?.toFloat()?.div(100.0f) ?: 0.0f
            val remainingAmount = item.remainingAmount
            val unitNumber2 = remainingAmount.toIntOrNull()
            val remainingAmount2 = unitNumber2?.toFloat()?.div(100.0f) ?: 0.0f
            mTvCouponPrice = format+ AmountFormatter.formatYuan(actualPrice)
            mTvCouponCondition =  ResUtils.getString(R.string.purchase_coupon_cash_condition, AmountFormatter.formatYuan(remainingAmount2))
        }
        // Any other coupon type leaves the price and condition texts empty.
        holder.setText(R.id.tv_coupon_price, mTvCouponPrice)
        holder.setText(R.id.tv_coupon_condition, mTvCouponCondition)
        holder.setText(R.id.tv_coupon_desc, item.couponDesc)
        // isDate 为 0 时永久有效
        val time = if (item.isDate == 0) ResUtils.getString(R.string.purchase_coupon_deadline_forever) else DateUtils.formatTime(item.minDate.toString().toLong() * 1000, "yyyy-MM-dd")
        val mTvCouponDeadline = ResUtils.getString(R.string.purchase_coupon_deadline,time)
        holder.setText(R.id.tv_coupon_deadline, mTvCouponDeadline)

        val currentPosition = selectedPosition
        // getItemPosition looks up this item's index in data to compare it with the selected
        // position.
        val position = getItemPosition(item)

        // 设置 ic_check 的图标
        if (currentPosition == null || currentPosition != position) {
            holder.setImageResource(
                R.id.iv_check, R.drawable.common_ic_round_checkbox_uncheck
            )
        } else {
            holder.setImageResource(
                R.id.iv_check, R.drawable.common_ic_round_checkbox_check
            )
        }
    }

    fun updateCurPosition( position:Int?){
        // Passing the selected position again clears the selection, and any other value replaces
        // it; all rows are rebound so both the old and the new icons update.
        selectedPosition = if (selectedPosition == position) null else position
        notifyDataSetChanged()
    }

    /**
     * Returns null when nothing is selected.
     */
    fun getSelectPosition():Int?  = selectedPosition



}
