package com.ld.purchase.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.purchase.adapter.CouponAdapter
import com.ld.purchase.databinding.PurchasePopSelectCouponBinding
import com.ld.sdk.account.entry.account.CouponItem
import com.shop.purchase.R

/**
 * Coupon choice of the order popup: the coupons given, the current one marked; tapping a row
 * selects it (tapped again: none), "confirm" hands the position (null = no coupon) back.
 * amount is the order total in yuan before any coupon.
 */
class SelectCouponPopup(
    context: Context,
    private val couponList: List<CouponItem>,
    private val curPosition: Int?,
    private val amount: Float,
    private val selectCouponPopupCallBack: SelectCouponPopupCallBack,
) : ViewBindingBasePopup<PurchasePopSelectCouponBinding>(
    context,
    PurchasePopSelectCouponBinding::bind
) {

    private val couponAdapter = CouponAdapter(curPosition)

    init {
        setContentView(R.layout.purchase_pop_select_coupon)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding.rcyCoupon.layoutManager = LinearLayoutManager(context)
        binding.rcyCoupon.adapter = couponAdapter
        couponAdapter.setList(couponList)
        couponAdapter.setOnItemClickListener { _, _, position ->
            couponAdapter.updateCurPosition(position)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            selectCouponPopupCallBack.couponConfirm(couponAdapter.getSelectPosition())
        }
    }

    fun getAmount(): Float = amount

    interface SelectCouponPopupCallBack {
        /** position in the list given, or null for no coupon */
        fun couponConfirm(position: Int?)
    }
}
