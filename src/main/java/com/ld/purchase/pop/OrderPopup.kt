/*
 * Shows a bottom-sliding order popup for buying devices (opened with mealNum 0) or renewing them,
 * and reports the final choice through OrderPopupCallBack.confirm. initConfig sets up the mode and
 * the first price tier, and initListener wires the views. Quantity changes, tier clicks and coupon
 * choices all run the same chain: set mCurPriceBean, recompute curCouponDiscount, refresh the
 * coupon text, then redraw the totals. Placing an order passes three checks in a fixed order: the
 * pay-app check for type 1, agreement acceptance, and a confirmation for 100 or more devices. Each
 * check can stop the flow and show a popup whose callback (agreeAndPay or confirmOrder) resumes
 * it.
 */
package com.ld.purchase.pop

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.text.style.ClickableSpan
import android.view.View
import app.route.PhoneOperationHelper
import com.ld.lib_base.utils.AgreementUrls
import android.view.animation.Animation
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import com.hjq.permissions.XXPermissions
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.PurchaseClickUtil
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.lib_common.ui.view.AdderView
import com.ld.lib_common.utils.CacheUtils
import com.ld.lib_common.utils.DateUtils
import com.ld.pay.adapter.LdPayAdapter
import com.ld.pay.listener.PayTypeListener
import com.ld.pay.util.AmountFormatter
import com.ld.pay.util.PayAppUtils
import com.ld.pay.view.BaseHintDialog
import com.ld.pay.view.PayTypeDialog
import com.shop.purchase.R
import com.ld.purchase.adapter.BatchDiffPricesAdapter
import com.ld.purchase.databinding.PurchasePopOrderBinding
import com.ld.sdk.account.entry.account.CouponItem
import app.image.ImageLoader
import me.jessyan.autosize.utils.AutoSizeUtils
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import storage.MmkvStore
import toast.ToastUtils as ToastUtil

/**
 * The popup implements the listener interfaces of the quantity adder, the pay-type list and its
 * three child popups, so their callbacks land on this instance and change its selection state
 * directly.
 */
class OrderPopup(
    context: Context,
    private val yunPhonePriceBean: YunPhonePriceBean,
    private val batchPrices: List<YunPhonePriceBean>? = null,
    private var mealNum: Int,
    private var couponList: List<CouponItem>,
    orderPopupCallBack: OrderPopupCallBack
) : ViewBindingBasePopup<PurchasePopOrderBinding>(context, PurchasePopOrderBinding::bind),
    PayTypeListener, AdderView.ValueChangeLimitCallBack,
    ConfirmVIPAgreementPopup.ConfirmVIPAgreementPopupCallBack,
    LargeOrderConfirmPopup.LargeOrderConfirmCallBack,
    SelectCouponPopup.SelectCouponPopupCallBack {

    /**
     * Set once in initConfig from mealNum == 0. It decides the title, whether the quantity row
     * shows, whether tier clicks are honoured and which agreement intro text is used.
     */
    private var isFromPayFragment = false
    /**
     * The tier whose actualPrice drives every total and coupon calculation. It starts as
     * yunPhonePriceBean and is replaced by setNewData, updateDiffPricesRcy and tier clicks.
     */
    private lateinit var mCurPriceBean: YunPhonePriceBean
    private val orderPopupCallBack: OrderPopupCallBack
    private lateinit var batchDiffPricesAdapter: BatchDiffPricesAdapter
    private var curCoupon: CouponItem? = null//选中的优惠券
    /**
     * Index into couponList of the chosen coupon, or null for none. It is passed to
     * SelectCouponPopup to mark the current choice.
     */
    private var curPosition: Int? = null
    private var typeDialog: PayTypeDialog? = null
    private var selectCouponPopup: SelectCouponPopup? = null
    /**
     * Discount of curCoupon in the same unit as actualPrice / 100, recomputed whenever quantity,
     * tier or coupon changes. A value of 0 means no usable coupon.
     */
    private var curCouponDiscount: Float = 0f
    private var ldPayAdapter: LdPayAdapter? = null
    private var isCheckAgreement = false
    private var payCompleteDialog: Dialog? = null
    private var confirmVIPAgreementPopup: ConfirmVIPAgreementPopup? = null
    private var largeOrderConfirmPopup: LargeOrderConfirmPopup? = null
    /**
     * Passed unchanged to setKeyboardAdaptionMode in setAutoShowIME.
     */
    private val keyboardFlag = 589824

    init {
        this.orderPopupCallBack = orderPopupCallBack
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initConfig()
        initListener()
    }

    override fun onOutSideTouch(
        event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean
    ): Boolean {
        // Returning true consumes every outside touch. On ACTION_DOWN the first tap only hides a
        // visible keyboard, and a later tap with the keyboard hidden dismisses the popup.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            //隐藏键盘
            if (KeyboardUtils.isSoftInputVisible(context)) {
                KeyboardUtils.hideSoftInput(mBinding.adderView)
            } else {
                //隐藏窗口
                dismiss()
            }
        }
        return true
    }

    /**
     * Pay type sent to confirm. setAutoRenew forces it to 3, onTypeClick sets it from the pay
     * list, and the pay button switches it to 6 when a coupon covers the whole amount.
     */
    private var mCheckType = 1

    // The pay type chosen before a full-cover coupon switched mCheckType to 6.
    private var mPayTypeBeforeCoupon = 1

    // 所有字段赋值完成后再设置布局
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so mCheckType
        // and mPayTypeBeforeCoupon already hold 1 when the layout is set.
        setContentView(R.layout.purchase_pop_order)
    }

    private fun initConfig() {
        // A mealNum of 0 marks the purchase mode. The quantity then falls back to the bean's
        // minNum, so later price maths never multiplies by zero.
        isFromPayFragment = mealNum == 0
        if (mealNum == 0) {
            mealNum = yunPhonePriceBean.minNum
        }
        mCurPriceBean = yunPhonePriceBean
        batchDiffPricesAdapter = BatchDiffPricesAdapter()
        // Visibility is set before updateView, which uses the same autoRenew and mode checks to
        // fill the views that remain visible.
        updateViewVisibility()
        updateView()
        requestInstalledAppsPermission()
    }

    private fun initListener() = mBinding.run {
        //关闭弹窗
        ivClose.setOnClickListener {
            dismiss()
        }
        //收起键盘
        root.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The keyboard is left open while the quantity field has focus, so tapping inside
                // the popup does not interrupt typing. The listener returns false so child views
                // still get the touch.
                if (!adderView.isFocused) {
                    // 隐藏键盘的代码
                    if (KeyboardUtils.isSoftInputVisible(context)) {
                        KeyboardUtils.hideSoftInput(v)
                    }
                }
            }
            false
        }
        //设置监听回调
        adderView.setOnValueChangeListener {
            // Order matters: updateDiffPricesRcy may switch mCurPriceBean to another tier, and the
            // coupon discount and totals must be computed against that new price.
            mealNum = it
            updateDiffPricesRcy(it)
            useMaxDiscountCoupon()
            updateCouponStatus()
            updateBottomValue()
        }
        adderView.setValueChangeLimitCallBack(this@OrderPopup)
        batchDiffPricesAdapter.setOnItemClickListener { _, _, position ->
            if (!isFromPayFragment) return@setOnItemClickListener
            val item = batchDiffPricesAdapter.getItem(position)
            // Jumping the quantity to the tier's minNum keeps mealNum inside the clicked tier. For
            // example, clicking a tier with minNum 10 sets 10.
            adderView.value = item.minNum
            mCurPriceBean = item
            batchDiffPricesAdapter.setCheckedPosition(position)
            useMaxDiscountCoupon()
            updateCouponStatus()
            updateBottomValue()
        }
        //优惠券选择
        llCoupon.setOnClickListener {
            val popup = selectCouponPopup
            if (popup != null) {
                if (popup.isShowing) {
                    return@setOnClickListener
                }
            }
            // Order total before any coupon, for example actualPrice 1500 cents × 4 = 60.0.
            // SelectCouponPopup gets it so it can judge each coupon.
            val discounts = mCurPriceBean.actualPrice / 100f * mealNum
            selectCouponPopup = SelectCouponPopup(context, couponList, curPosition, discounts, this@OrderPopup).apply {
                this@apply.setBackgroundColor(ContextCompat.getColor(context, R.color.common_black_60))
                showPopupWindow()
            }
        }
        //阅读及勾选
        ivCheckAgreement.setOnClickListener {
            isCheckAgreement = !isCheckAgreement
            ivCheckAgreement.setImageResource(
                if (isCheckAgreement) R.drawable.common_ic_checkbox_check else R.drawable.common_ic_checkbox_uncheck
            )
        }
        //立即下单
        tvPay.setOnClickListener {
            if (PurchaseClickUtil.getInstance().isFastClick) return@setOnClickListener//防抖
            // Example: actualPrice 1000 cents, mealNum 3, coupon discount 30 gives payAmount 0,
            // which selects pay type 6 below.
            val payAmount = mCurPriceBean.actualPrice / 100f * mealNum - curCouponDiscount
            if (payAmount <= 0f && curCoupon != null) {//小于等于0 且优惠券使用 优惠券标识iD为6
                // Remembers the user's pay type once, so a later click with a smaller coupon can
                // restore it instead of staying on 6.
                if (mCheckType != 6) mPayTypeBeforeCoupon = mCheckType
                mCheckType = 6
            } else if (mCheckType == 6) {
                mCheckType = mPayTypeBeforeCoupon
            }
            // Only type 1 needs the external pay app. If it is missing, a dialog offering app
            // settings is shown and the order stops here.
            if (mCheckType == 1) {
                if (!PayAppUtils.isPayAppInstalled(context)) {
                    showGetInstalledAppsDialog()
                    return@setOnClickListener
                }
            }
            if (!isCheckAgreement) {//没有勾选阅读服务协议
                if (confirmVIPAgreementPopup == null) {
                    confirmVIPAgreementPopup = ConfirmVIPAgreementPopup(context, this@OrderPopup)
                }
                confirmVIPAgreementPopup?.setBackgroundColor(ContextCompat.getColor(context, R.color.common_black_30))
                confirmVIPAgreementPopup?.showPopupWindow()
                return@setOnClickListener
            }
            // A stored flag lets the user turn the large-order reminder off for good. The same key
            // is read again in agreeAndPay.
            val largeOrderNoMoreTip = MmkvStore.getInstance()
                .getBooleanOrDefault("large_order_no_more_tip", false)
            if (mealNum >= 100 && !largeOrderNoMoreTip) {//大于等于100台  且没有勾选不再提醒
                if (largeOrderConfirmPopup == null) {
                    // The confirmation popup is built once and then updated with the current name,
                    // quantity and amount on later clicks, so it never shows stale figures.
                    largeOrderConfirmPopup = LargeOrderConfirmPopup(
                        context, mCurPriceBean.name, mealNum, payAmount, this@OrderPopup
                    )
                } else {
                    largeOrderConfirmPopup?.updateData(mCurPriceBean.name, mealNum, payAmount)
                }
                largeOrderConfirmPopup?.setBackgroundColor(ContextCompat.getColor(context, R.color.common_black_30))
                largeOrderConfirmPopup?.showPopupWindow()
            } else {
                // Dismiss runs before the callback, so the caller starts payment with this popup
                // already closing.
                dismiss()
                orderPopupCallBack.confirm(mCurPriceBean, mealNum, mCheckType, curCoupon)
            }
        }
    }

    private fun updateDiffPricesRcy(num: Int) {
        var posIndex = 0
        val datas = batchDiffPricesAdapter.data
        for (index in datas.indices) {
            // A tier matches when minNum <= num < maxNum, and maxNum 0 means no upper bound. With
            // tiers (1..10) and (10..0), num 10 selects the second. If several match, the last
            // wins, and if none match index 0 is used.
            if (num >= datas[index].minNum && (num < datas[index].maxNum || datas[index].maxNum == 0)) {
                datas[index].isPopCheck = true
                posIndex = index
            } else {
                datas[index].isPopCheck = false
            }
        }
        batchDiffPricesAdapter.setList(datas)
        mBinding.rcyBatchPrice.scrollToPosition(posIndex)
        // The matched tier becomes the pricing source for the coupon and totals recomputed right
        // after this call.
        mCurPriceBean = datas[posIndex]
    }

    override fun onMaxValueReached(maxValue: Int) {
        ToastUtil.show(ResUtils.getString(R.string.purchase_batch_buy_max_limit, maxValue))
    }

    override fun onMinValueReached(minValue: Int) {
        ToastUtil.show(ResUtils.getString(R.string.purchase_batch_buy_min_limit, minValue))
    }

    /**
     * Called by SelectCouponPopup with the picked index, or null to use no coupon.
     * updateCouponStatus then clears the choice if the coupon gives no discount at the current
     * total.
     */
    override fun couponConfirm(position: Int?) {
        curPosition = position
        val coupon = if (position == null) {
            null
        } else {
            couponList[position]
        }
        curCoupon = coupon
        curCouponDiscount = getCouponDiscount(curCoupon)
        updateCouponStatus()
        updateBottomValue()
    }

    /**
     * 支付选择
     */
    override fun onTypeClick(type: Int) {
        // Closes the pay-type dialog if it is open and the hosting activity is still alive, before
        // the new type is stored.
        typeDialog?.run {
            if (isShowing && !this@OrderPopup.context.isFinishing) {
                dismiss()
            }
        }
        mCheckType = type
        // The type is stored even when the pay app is missing, so the pay button runs the same
        // check again before ordering.
        if (mCheckType == 1) {
            if (!PayAppUtils.isPayAppInstalled(context)) {
                showGetInstalledAppsDialog()
                return
            }
        }
    }

    /**
     * 阅读并同意，立即下单
     */
    override fun agreeAndPay() {
        // Accepting in the agreement popup also ticks the checkbox here. The full-cover type
        // switch and pay-app check already ran in the pay click that opened that popup.
        isCheckAgreement = true
        mBinding.ivCheckAgreement.setImageResource(R.drawable.common_ic_checkbox_check)
        val largeOrderNoMoreTip = MmkvStore.getInstance()
            .getBooleanOrDefault("large_order_no_more_tip", false)
        if (mealNum >= 100 && !largeOrderNoMoreTip) {//大于等于100台  且没有勾选不再提醒
            // Same amount formula as the pay button: tier price × quantity minus the coupon
            // discount.
            val payAmount = mCurPriceBean.actualPrice / 100f * mealNum - curCouponDiscount
            if (largeOrderConfirmPopup == null) {
                largeOrderConfirmPopup = LargeOrderConfirmPopup(
                    context, mCurPriceBean.name, mealNum, payAmount, this@OrderPopup
                )
            } else {
                largeOrderConfirmPopup?.updateData(mCurPriceBean.name, mealNum, payAmount)
            }
            largeOrderConfirmPopup?.setBackgroundColor(ContextCompat.getColor(context, R.color.common_black_30))
            largeOrderConfirmPopup?.showPopupWindow()
            return
        }
        dismiss()
        orderPopupCallBack.confirm(mCurPriceBean, mealNum, mCheckType, curCoupon)
    }

    /**
     * 大额下单提示下单
     */
    override fun confirmOrder() {
        // Reached from LargeOrderConfirmPopup, so the agreement and pay-app checks have already
        // passed.
        dismiss()
        orderPopupCallBack.confirm(mCurPriceBean, mealNum, mCheckType, curCoupon)
    }

    /**
     * 默认使用优惠最大的优惠券
     */
    private fun useMaxDiscountCoupon() {
        // When couponFlag is 0 only type 4 coupons are allowed. couponList itself is narrowed, so
        // SelectCouponPopup and later calls see only those.
        if (yunPhonePriceBean.couponFlag == 0) {
            couponList = couponList.filter { it.couponType == 4 }
        }
        // With no coupons, or an auto-renew product, the coupon row is hidden. The method returns
        // before the coupon state below is reset.
        if (couponList.isEmpty() || yunPhonePriceBean.autoRenew == 1) {
            mBinding.llCoupon.visibility = View.GONE
            return
        }
        var defaultCoupon: CouponItem? = null
        curPosition = null
        curCoupon = null
        curCouponDiscount = 0f//默认不可用
        // Keeps the coupon with the largest discount. A coupon whose discount is 0 never becomes
        // the default, because it cannot beat the starting value of 0.
        couponList.forEach { coupon ->
            val couponDiscount = getCouponDiscount(coupon)
            if (couponDiscount > curCouponDiscount) {
                curCouponDiscount = couponDiscount
                defaultCoupon = coupon
                curPosition = couponList.indexOf(coupon)
            } else if (couponDiscount == curCouponDiscount) {
                // On equal discounts a later coupon replaces the current one only if its priority
                // number is higher. So reduction coupons (type 2) beat discount coupons (type 1),
                // which beat vouchers (type 4).
                val priorityMap = mapOf(
                    4 to 1, //抵用券
                    1 to 2, //打折券
                    2 to 3//满减券
                )
                val curClassPriority = defaultCoupon?.let { priorityMap[it.couponType] }
                val nextClassPriority = priorityMap[coupon.couponType]
                if (curClassPriority != null && nextClassPriority != null && nextClassPriority > curClassPriority) {
                    curCouponDiscount = couponDiscount
                    defaultCoupon = coupon
                    curPosition = couponList.indexOf(coupon)
                }
            }
        }
        curCoupon = defaultCoupon
    }

    /**
     * 获取优惠券文案
     */
    private fun updateCouponStatus() {
        // A non-positive discount clears the chosen coupon, so a coupon that stops applying after
        // a quantity or tier change is dropped rather than sent to confirm.
        if (curCouponDiscount <= 0f) {
            curPosition = null
            curCoupon = null
            mBinding.tvCoupon.text = ResUtils.getString(R.string.string_ld_available_coupon)
        } else {
            mBinding.tvCoupon.text =
                "-" + ResUtils.getString(R.string.common_unit_rmb) + AmountFormatter.format(curCouponDiscount)
        }
    }

    /**
     * 优惠券是否可用
     */
    private fun getCouponDiscount(couponItem: CouponItem?): Float {
        //验证优惠券是否可用
        if (couponItem == null) {
            // A null coupon gives no discount, which lets couponConfirm(null) reset the discount
            // to 0.
            return 0f
        }
        var couponDiscount: Float = 0f//默认不可用
        //打折后的金额
        val amount = mCurPriceBean.actualPrice / 100f * mealNum
        when (couponItem.couponType) {
            1 -> {//打折券 打折值，如0.8
                val discountValue = couponItem.couponRight
                if (!discountValue.isNullOrEmpty()) {
                    // Only values containing a dot are parsed, so "0.8" works while "8" or "1"
                    // give no discount. Results of 1.0 or more, or 0 or less, also give 0.
                    if (discountValue.contains(".")) {
                        val discount = discountValue.toFloatOrNull() ?: return 0f
                        if ((discount * 10) >= 10f) {
                            return 0f
                        } else if ((discount * 10) <= 0f) {
                            return 0f
                        } else {
                            // Example: amount 100.0 and "0.8" give 100 × (10 − 8) / 10 = 20.0. A
                            // maxLimit of 1500 (cents, 0 meaning no cap) would lower it to 15.0.
                            couponDiscount = amount * (10 - (discount * 10)) / 10
                            if (couponItem.maxLimit != 0 && couponDiscount > (couponItem.maxLimit / 100f)) {
                                couponDiscount = (couponItem.maxLimit / 100f)
                            }
                        }
                    }
                }
            }

            // couponRight is "threshold,reduction". Both parts are parsed as whole numbers and
            // compared with amount without dividing by 100. For example, "100,20" with amount
            // 120.0 gives 20.0, and with amount 90.0 gives 0.
            2 -> {//满减   30,30
                val reduce = couponItem.couponRight
                if (!reduce.isNullOrEmpty() && reduce.contains(",")) {
                    //获取满
                    val full = reduce.split(",")[0]
                    //获取减
                    val reduceValue = reduce.split(",")[1]
                    val fullNumber = full.toIntOrNull()
                    val couponValue = reduceValue.toIntOrNull()
                    if (fullNumber != null && couponValue != null && amount >= fullNumber) {
                        couponDiscount = couponValue.toFloat()
                    }
                }
            }

            4 -> {//设备抵用券
                //设备抵用券的值
                val remainingAmount = couponItem.remainingAmount
                // remainingAmount is a string in cents, for example "3000" → 30.0. A non-numeric
                // value yields no discount.
                val couponNum = remainingAmount.toIntOrNull()?.div(100f)
                if (couponNum != null) {
                    // The voucher is capped at the order total, so it can cover the order fully
                    // but never push payAmount below zero.
                    couponDiscount = if (couponNum >= amount) {
                        amount
                    } else {
                        couponNum
                    }
                }
            }
        }
        return couponDiscount
    }

    //初始化设置
    private fun updateViewVisibility() = mBinding.run {
        // Purchase mode shows the quantity row unless the product auto-renews. Renewal never shows
        // it. Auto-renew products swap the tier list for the explanation block in both modes.
        if (isFromPayFragment) {
            if (mCurPriceBean.autoRenew == 0) {
                llBuyNumber.visibility = View.VISIBLE
                rlBatchPrice.visibility = View.VISIBLE
                llExplain.visibility = View.GONE
            } else {
                llBuyNumber.visibility = View.GONE
                rlBatchPrice.visibility = View.GONE
                llExplain.visibility = View.VISIBLE
            }
        } else {
            llBuyNumber.visibility = View.GONE
            if (mCurPriceBean.autoRenew == 0) {
                rlBatchPrice.visibility = View.VISIBLE
                llExplain.visibility = View.GONE
            } else {
                rlBatchPrice.visibility = View.GONE
                llExplain.visibility = View.VISIBLE
            }
        }
    }

    //更新页面相关配置
    private fun updateView() = mBinding.run {
        //icon
        if (mCurPriceBean.deviceIcon.isNullOrEmpty()) {
            val iconType = mCurPriceBean.cardType
            CacheUtils.loadDeviceIcon(
                iconType,
                mCurPriceBean.deviceIcon,
                ivTypeLogo
            )
        } else {
            ImageLoader.loadUrlWithPlaceholder(
                context,
                mCurPriceBean.deviceIcon,
                com.ld.lib_common.R.drawable.default_icon,
                ivTypeLogo
            )
        }
        //型号
        tvName.text = mCurPriceBean.name
        //版本
        tvAndroidVersion.text = CacheUtils.getAndroidVersion(mCurPriceBean.cardType.toString())
        //设置最小值
        adderView.minValue = yunPhonePriceBean.minNum
        // A userLimit of 0 leaves the adder's maximum as it was, so there is no per-user cap.
        if (yunPhonePriceBean.userLimit != 0) {
            //设置最大值
            adderView.maxValue = yunPhonePriceBean.userLimit
        }
        //设置默认值
        adderView.value = yunPhonePriceBean.minNum
        //默认显示
        if (isFromPayFragment) {//购买
            tvTitle.text = ResUtils.getString(R.string.purchase_buy_order)
            if (mCurPriceBean.autoRenew == 0) {
                // Tier data and adapters are only set up for non-auto-renew products. For those,
                // both pay types 1 and 3 are offered.
                setNewData()
                rcyBatchPrice.adapter = batchDiffPricesAdapter
                rcyBatchPrice.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val payTypes = arrayListOf(1, 3)
                ldPayAdapter = LdPayAdapter(context, mCheckType, payTypes, this@OrderPopup)
            } else {
                setAutoRenew()
            }
        } else {
            tvTitle.text = ResUtils.getString(R.string.purchase_renew_order)
            if (mCurPriceBean.autoRenew == 0) {
                setNewData()
                rcyBatchPrice.adapter = batchDiffPricesAdapter
                rcyBatchPrice.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                val payTypes = arrayListOf(1, 3)
                ldPayAdapter = LdPayAdapter(context, mCheckType, payTypes, this@OrderPopup)
            } else {
                setAutoRenew()
            }
        }
        // Every branch above assigns ldPayAdapter, either directly or in setAutoRenew, before it
        // is attached here.
        rcyPaymentMethod.adapter = ldPayAdapter
        rcyPaymentMethod.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Coupon selection must run before updateBottomValue, because the totals subtract
        // curCouponDiscount.
        useMaxDiscountCoupon()
        updateCouponStatus()
        updateBottomValue()
        updateReadOnBuyText()
    }

    /**
     * 设置订购数据，默认选中
     */
    private fun setNewData() {
        val priceData = mutableListOf<YunPhonePriceBean>()
        batchPrices?.let { priceData.addAll(it) }
        // In renewal the current bean is added as an extra row. Its maxNum is set to the last
        // batch tier's minNum, or 0 (no upper bound) without batch prices, so it covers the
        // quantities below that tier.
        if (!isFromPayFragment) {//如果是续费,无法选择
            yunPhonePriceBean.setMaxNum(batchPrices?.get(batchPrices.lastIndex)?.minNum ?: 0)
            priceData.add(yunPhonePriceBean)
        }
        batchDiffPricesAdapter.setNewInstance(priceData)
        var posIndex = 0
        // Uses the same minNum/maxNum rule as updateDiffPricesRcy. The last matching tier becomes
        // mCurPriceBean and the checked row.
        priceData.forEachIndexed { index: Int, bean: YunPhonePriceBean ->
            if (bean.minNum <= mealNum && (bean.maxNum > mealNum || bean.maxNum == 0)) {
                mCurPriceBean = bean
                posIndex = index
            }
        }
        batchDiffPricesAdapter.setCheckedPosition(posIndex)
    }

    //设置自动续费 支付信息
    private fun setAutoRenew() = mBinding.run {
        // Auto-renew products allow only pay type 3. It is set before the adapter is built so the
        // adapter starts with it checked.
        mCheckType = 3
        val payTypes = arrayListOf(3)
        ldPayAdapter = LdPayAdapter(context, mCheckType, payTypes, this@OrderPopup)
        updateAutoRenewTip()
    }

    //更新底部金额
    private fun updateBottomValue() = mBinding.run {
        val discounts = mCurPriceBean.actualPrice / 100f * mealNum
        val payAmount = discounts - curCouponDiscount
        // When the coupon covers the whole order, the saving shown is the full original price ×
        // quantity. Otherwise it is the tier saving plus the coupon. For example, original 2000,
        // actual 1500, mealNum 2 and coupon 5.0 give 10.0 + 5.0 = 15.0.
        val saveMoney = if (payAmount <= 0f) {
            // originalPrice comes from the bean the popup was opened with, not from the selected
            // tier, so a cheaper tier shows a larger saving.
            AmountFormatter.format(yunPhonePriceBean.originalPrice / 100f * mealNum)
        } else {
            val realyDiscounts = (yunPhonePriceBean.originalPrice - mCurPriceBean.actualPrice) / 100f * mealNum
            AmountFormatter.format(realyDiscounts + curCouponDiscount)
        }
        //优惠金额
        val discountsText = ResUtils.getString(R.string.purchase_rmb) + saveMoney
        SpanUtils.with(tvDiscounts)
            .append(ResUtils.getString(R.string.string_ld_discounts1)).append(discountsText).setForegroundColor(
                ContextCompat.getColor(context, R.color.common_FF600C)
            ).create()
        //设备数量
        val actualDeviceNum = mCurPriceBean.getActualDeviceNum(mealNum)
        tvNumber.setFirst(ResUtils.getString(R.string.purchase_buy_device_number, actualDeviceNum))
        //立即下单
        tvPay.text = ResUtils.getString(
            R.string.purchase_buy_amount,
            ResUtils.getString(R.string.purchase_rmb) + AmountFormatter.format(payAmount)
        )
        //平均价格
        val avgPay = payAmount / actualDeviceNum
        val avgPayText = ResUtils.getString(R.string.purchase_rmb) + AmountFormatter.format(avgPay)
        val spanText = ResUtils.getString(R.string.purchase_average_price, avgPayText)
        val ssb = SpannableStringBuilder(spanText)
        // The spans start at index 3, so the purchase_average_price text must place the price
        // right after its first three characters, or the colour, size and bold land on the wrong
        // part.
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_FF600C)),
            3,
            3 + avgPayText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssb.setSpan(
            AbsoluteSizeSpan(AutoSizeUtils.dp2px(context, 14f)),
            3,
            3 + avgPayText.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        ssb.setSpan(StyleSpan(Typeface.BOLD), 3, 3 + avgPayText.length, 18)
        tvAveragePrice.text = ssb
    }

    //确认下单协议
    private fun updateReadOnBuyText() {
        val sb = SpannableStringBuilder()
        // Each agreement name is coloured and made clickable over its full length. The click opens
        // the matching agreement page.
        val vipAgreement = ResUtils.getString(R.string.string_ld_vip_agreement1).run {
            SpannableString(this).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_theme)),
                    0,
                    this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(VipAgreementSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val autoRenewAgreement = ResUtils.getString(R.string.string_ld_auto_renew_agreement).run {
            SpannableString(this).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_theme)),
                    0,
                    this.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(AutoRenewAgreementSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (isFromPayFragment) {
            sb.append(ResUtils.getString(R.string.string_ld_before_read_on_buy)).append(vipAgreement)
        } else {
            sb.append(ResUtils.getString(R.string.string_ld_before_read_on_renew)).append(vipAgreement)
        }
        // The auto-renew agreement is added only for auto-renew products.
        if (mCurPriceBean.autoRenew != 0) {
            sb.append(ResUtils.getString(R.string.common_and))
                .append(autoRenewAgreement)
        }
        sb.append(ResUtils.getString(R.string.string_ld_no_refund))
        mBinding.tvReadOnBuy.text = sb
        // LinkMovementMethod is required for the ClickableSpan items in this text to receive taps.
        mBinding.tvReadOnBuy.movementMethod = LinkMovementMethod.getInstance()
    }

    //自动续费提示文案
    private fun updateAutoRenewTip() {
        // The explanation shows today's date as the auto-renew start, formatted as year-month-day.
        val nowDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
        val pName = "【${mCurPriceBean.name}】"
        SpanUtils.with(mBinding.tvExplain1)
            .append(ResUtils.getString(R.string.purchase_auto_renew_explain1, nowDate))
            .append(pName).setForegroundColor(ContextCompat.getColor(context, R.color.common_theme)).create()
        SpanUtils.with(mBinding.tvExplain3).append("\u30fb套餐到期前").append("72小时").setForegroundColor(
            ContextCompat.getColor(context, R.color.common_theme)
        ).append("进行自动续费扣款").create()
        SpanUtils.with(mBinding.tvNotSupportTitle).append("开通自动续费的设备").append("不支持以下功能:").setForegroundColor(
            ContextCompat.getColor(context, R.color.common_F96140)
        ).setFontSize(AutoSizeUtils.sp2px(context, 14f)).create()
    }

    //获取权限
    private fun requestInstalledAppsPermission() {
        // The result is ignored. Whether the pay app can be found is checked at pay time through
        // PayAppUtils.isPayAppInstalled.
        XXPermissions.with(context).permission("com.android.permission.GET_INSTALLED_APPS")
            .request { _, _ -> }
    }

    /**
     * 显示获取已安装应用权限提示
     */
    private fun showGetInstalledAppsDialog() {
        // A new dialog replaces the previous one on each call. Its action opens this app's system
        // settings page.
        payCompleteDialog = BaseHintDialog.createWechatLaunchFailedDialog(context) {
            PermissionUtils.launchAppDetailsSettings()
        }
        // The dialog is shown only on API levels above JELLY_BEAN_MR1 and while the hosting
        // activity is neither destroyed nor finishing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && !context.isDestroyed && !context.isFinishing) {
            payCompleteDialog?.show()
        }
    }

    /**
     * 设置EditText对应的焦点监听
     *
     * @param isAutoShow 是否弹出默认输入法
     */
    fun setAutoShowIME(isAutoShow: Boolean) {
        // Turns on keyboard adaptation for the quantity field (R.id.tv_count) and optionally opens
        // the keyboard on it when the popup shows.
        setKeyboardAdaptive(true)
        setKeyboardAdaptionMode(
            contentView.findViewById<View>(R.id.tv_count),
            keyboardFlag
        )
        setAutoShowKeyboard(contentView.findViewById<EditText>(R.id.tv_count), isAutoShow)
    }

    fun closeInputIMEI() {
        // Clearing focus from the adder ends quantity editing, which lets the root touch listener
        // hide the keyboard again.
        mBinding.adderView.clearFocus()
    }

    override fun onCreateShowAnimation(): Animation {
        // Show and dismiss both slide vertically over 300 ms, entering from and leaving to the
        // bottom edge.
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig.FROM_BOTTOM.duration(300)
        ).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig.TO_BOTTOM.duration(300)
        ).toDismiss()
    }

    interface OrderPopupCallBack {
        /**
         * Receives the selected tier (not always the bean passed in), the quantity, the pay type
         * (possibly 6 for a full-cover coupon) and the chosen coupon, or null.
         */
        fun confirm(yunPhonePriceBean: YunPhonePriceBean, mealNum: Int, payMethod: Int, couponItem: CouponItem?)
    }

    /** Opens the VIP service agreement from the read-before-buying line. */
    private inner class VipAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            PhoneOperationHelper.openWebView(
                AgreementUrls.getVipAgreement(), ResUtils.getString(R.string.string_ld_vip_agreement_title), false
            )
        }
    }

    /** Opens the auto-renew agreement from the read-before-buying line. */
    private inner class AutoRenewAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            PhoneOperationHelper.openWebView(
                AgreementUrls.getContinuousBuyUrl(), ResUtils.getString(R.string.string_ld_auto_renew_agreement), false
            )
        }
    }
}
