/*
 * Shows coupons from the host activity's shared result, either the available or the unavailable
 * list depending on a flag in the arguments. newInstance puts that flag and the coupon page into
 * the arguments. initView copies both into the view model before it builds the adapter, so that
 * order matters. Only the LD_PAY page with available coupons shows the confirm bar and lets the
 * user select one coupon, which is then passed to PurchaseThemeResolver.
 */
package com.ld.yunphone.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import route.PurchaseThemeResolver
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_common.bean.COUPON
import com.ld.yunphone.R
import com.ld.yunphone.activity.MyCouponActivity
import com.ld.yunphone.adapter.CouponAdapter
import com.ld.yunphone.databinding.YunPhoneFragMyCouponBinding
import com.ld.yunphone.viewmodel.MyCouponViewModel

class MyCouponFragment :
    ViewBindingFragment<MyCouponViewModel, YunPhoneFragMyCouponBinding>(YunPhoneFragMyCouponBinding::inflate) {

    /**
     * Null until initView creates it, so later code uses safe calls.
     */
    private var couponAdapter: CouponAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {

        arguments?.let {
            val createdFrom = it.getSerializable("key_from_to_my_coupon_page")
            // A missing or non-COUPON value leaves the view model's coupon unchanged.
            if (createdFrom != null && createdFrom is COUPON) {
                viewModel.setCoupon(createdFrom)
            }
        }

        arguments?.let {
            // getBoolean gives false when the key is absent, which selects the unavailable list.
            val isAvailable = it.getBoolean("key_my_coupon_is_available")
            viewModel.setAvailable(isAvailable)
        }

        couponAdapter = CouponAdapter(isAvailableCoupon = viewModel.isAvailable, couponPage = viewModel.coupon)
        val binding = binding

        if (viewModel.coupon == COUPON.LD_PAY && viewModel.isAvailable) {
            binding.viewLine.visibility = View.VISIBLE
            binding.flConfirm.visibility = View.VISIBLE
            binding.btnConfirm.setOnClickListener {
                PurchaseThemeResolver.resolve(couponAdapter?.getSelectCoupon())
            }
        } else {
            binding.viewLine.visibility = View.GONE
            binding.flConfirm.visibility = View.GONE
        }
        binding.rvCouponList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = couponAdapter
        }
        // Starts with a no-op listener, which the LD_PAY available case replaces below.
        couponAdapter?.setOnItemClickListener { _, _, _ -> }
        couponAdapter?.setEmptyView(R.layout.yun_phone_item_empty_coupon)
        if (viewModel.coupon == COUPON.LD_PAY && viewModel.isAvailable) {
            couponAdapter?.setOnItemClickListener { adapter, view, position ->
                if (adapter is CouponAdapter) {
                    val selectData = adapter.data
                    // Toggles the tapped coupon and clears all others, so at most one is selected;
                    // tapping the already selected coupon leaves none selected.
                    selectData.forEachIndexed { index, item ->
                        if (index == position) {
                            item.chargeCoupons?.let {
                                it.isSelect = item.chargeCoupons?.isSelect != true
                            }
                        } else {
                            item.chargeCoupons?.let {
                                it.isSelect = false
                            }
                        }
                    }
                    adapter.setList(selectData)
                }
            }
        }
    }

    override fun initViewObservable() {
        val parentActivity = activity
        // With any other host, no observer is registered and no data arrives.
        if (parentActivity is MyCouponActivity) {
            (parentActivity.viewModel).couponResult.observeState(this){
                onSuccess {
                    // The flag picks availableList or unavailableList from the same result.
                    couponAdapter?.setList(if (viewModel.isAvailable) it.availableList else it.unavailableList)
                }
                onFailed { code, msg ->
                    showError(msg ?: "")
                }
                onComplete {
                    couponAdapter?.setEmptyView(R.layout.yun_phone_item_empty_coupon)
                }
                onEmpty {}
            }
        }
    }

    override fun initData() {
    }

    companion object {

        fun newInstance(isAvailable: Boolean, coupon: COUPON): MyCouponFragment {
            val args = Bundle()
            // The arguments are filled inside apply and then assigned, so initView can read both
            // keys.
            return MyCouponFragment().apply {
                args.putBoolean("key_my_coupon_is_available", isAvailable)
                args.putSerializable("key_from_to_my_coupon_page", coupon)
                arguments = args
            }
        }
    }
}
