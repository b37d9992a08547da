/*
 * Shows renewal packages for the cloud phone records passed in the intent, then places a renewal
 * order and starts payment for it. initView reads the records, wires up a grid of auto-renew
 * packages and a vertical price list, and resetState asks the view model for packages of the first
 * record's card type. The observers fill the lists and preselect the first package. The buy button
 * opens OrderPopup, whose confirm callback calls renewDevices, and a successful order result
 * reaches pay, which hands a bundle to PayManager. viewModel.currentPriceBean holds the single
 * selection that click handlers, selectPackage, showOrderPopup and confirm all read or write, and
 * each adapter's click clears the other adapter's selection.
 */
package com.ld.purchase.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ReportManager
import app.callback2.ActivityCloser
import app.callback2.ErrorCallback
import app.route.PhoneOperationHelper
import payment.PayManager
import com.ld.lib_base.constants.SkipKeys
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.pay.PayLauncherImpl
import com.ld.sdk.account.api.AccountMgr
import com.ld.sdk.account.entry.account.CouponItem
import com.shop.purchase.R
import com.ld.purchase.adapter.AutoRenewMealsAdapter
import com.ld.purchase.adapter.PriceListAdapter
import com.ld.purchase.databinding.PurchaseMealActivityBinding
import com.ld.purchase.pop.OrderPopup
import com.ld.purchase.viewmodel.MealViewModel
import java.text.DecimalFormat

class MealActivity :
  ViewBindingActivity<MealViewModel, PurchaseMealActivityBinding>(PurchaseMealActivityBinding::inflate),
  OrderPopup.OrderPopupCallBack {

  /**
   * Read from the "skip_key_boolean" extra; when true, the change-device action just closes this
   * screen instead of opening the device picker.
   */
  private var isSkipBack = false
  private var orderPopup: OrderPopup? = null
  /**
   * Set by confirm from the popup and read by pay to fill "coupon_id".
   */
  private var curCoupon: CouponItem? = null
  /**
   * Kept so onDestroy can release the running pay task.
   */
  private var payTask: PayLauncherImpl? = null
  private var payApi: ActivityCloser? = null

  override fun initView(savedInstanceState: Bundle?) {
    initConfig()
    initListener()
    ReportManager.reportEvent("renewalPage_exposure")
  }

  override fun initConfig() {
    intent?.getParcelableArrayListExtra<PhoneRsp.RecordsBean>(SkipKeys.SKIP_MEAL_DEVICE_INFO)
      ?.let {
        viewModel.records = it
      }
    isSkipBack = intent?.getBooleanExtra("skip_key_boolean", false) ?: false
    // The auto-renew grid is shown only for exactly one record; null records count as 0, so the
    // grid is hidden.
    binding.rcyAutoRenew.adapter = autoRenewMealsAdapter
    binding.rcyAutoRenew.layoutManager = GridLayoutManager(this@MealActivity, 3)
    binding.rcyAutoRenew.visibility = if ((viewModel.records?.size
        ?: 0) == 1
    ) View.VISIBLE else View.GONE
    binding.rvPrice.adapter = priceListAdapter
    binding.rvPrice.layoutManager = LinearLayoutManager(this@MealActivity, RecyclerView.VERTICAL, false)
    binding.selectDevicesInfoView.updateData(viewModel.records, true, false)
  }

  /**
   * Created lazily on first access, which happens in initConfig even though the declaration comes
   * later.
   */
  private val autoRenewMealsAdapter: AutoRenewMealsAdapter by lazy {
    AutoRenewMealsAdapter()
  }
  private val priceListAdapter: PriceListAdapter by lazy {
    PriceListAdapter()
  }

  override fun initListener() {
    binding.toolbar.setNavigationOnClickListener { finish() }
    binding.selectDevicesInfoView.onChangeDeviceClickListener = {
      if (isSkipBack) {
        finish()
      } else {
        // Passes all current records as the selection and the first record's card type; null
        // records make that card type the string "null".
        PhoneOperationHelper.start(
          siteType = 1,
          cardType = viewModel.records?.get(0)?.cardType.toString(),
          filterIncludeBootDivision = true,
          showDevice = true,
          multiple = viewModel.records,
          effectPermission = false,
          equipType = null,
          context =       this,
          1,
        )
      }
    }
    //套餐点击事件
    autoRenewMealsAdapter.setOnItemClickListener { _, _, position ->
      priceListAdapter.clearSelect()
      autoRenewMealsAdapter.selectPosition(position)
      val data = autoRenewMealsAdapter.data[position]
      viewModel.currentPriceBean = data
      updateAutoRenewTip(data)
    }
    priceListAdapter.setOnItemClickListener { _, _, position ->
      autoRenewMealsAdapter.clearSelect()
      priceListAdapter.selectPosition(position)
      viewModel.currentPriceBean = priceListAdapter.data[position]
    }
    binding.btnBuy.setOnClickListener {
      showOrderPopup()
      ReportManager.reportEvent("renewalPageTwoRenewal_click")
    }
  }

  override fun initData() {
    resetState()
    AccountMgr.getInstance().getMyCoupon {
      viewModel.setMyCoupon(it)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only an OK result carrying a "yunList" replaces the records and reloads packages;
    // requestCode is not checked, and other results leave the screen unchanged.
    if (resultCode == Activity.RESULT_OK && data != null) {
      data.getParcelableArrayListExtra<PhoneRsp.RecordsBean>("yunList")?.let {
        viewModel.records = it
        binding.selectDevicesInfoView.updateData(it, true, false)
        resetState()
      }
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  private fun resetState() {
    // Cleared before each reload so stale batch prices from the previous records are not reused.
    viewModel.batchRenewPrice.clear()
    // Packages are requested for the first record's card type only; without records no loading
    // dialog is shown.
    viewModel.records?.get(0)?.let {
      showLoadingDialog()
      viewModel.getAutoRenewMeals(it.cardType)
    }
  }

  override fun initViewObservable() {
    viewModel.autoRenewMealData.observeState(this@MealActivity) {
      // An empty list only shows a toast; otherwise the first package becomes the selection and
      // replaces the price list, with the old selection cleared when the list already had data.
      onSuccess { it.toMutableList().run {
        hideLoadingDialog()
        if (isNullOrEmpty()) {
          showToast(getString(R.string.common_toast_no_data))
          return@onSuccess
        }
        selectPackage(this[0])
        when {
          (priceListAdapter.data.isEmpty()) -> {
            priceListAdapter.setNewInstance(this)
          }

          (priceListAdapter.data.isNotEmpty()) -> {
            priceListAdapter.clearSelect()
            priceListAdapter.setNewInstance(this)
          }
        }
        binding.rvPrice.scrollTo(0, 0)
        // Because return@escape runs after the first element, only this[0] is examined: [autoRenew
        // 0, autoRenew 1] leaves mutableList empty.
        val mutableList = mutableListOf<YunPhonePriceBean>()
        if (viewModel.records?.size == 1) {
          run escape@{
            this.forEach {
              if (it.autoRenew == 1) {
                mutableList.add(it)
              }
              return@escape
            }
          }
        }
        // Only hides the grid (several records, or a first package that is not auto-renew); it is
        // never made visible here.
        if (viewModel.records?.size != 1 || mutableList.isEmpty()) {
          binding.rcyAutoRenew.visibility = View.GONE
        }
      } }
      onComplete { viewModel.yunAppBatchPriceData }
      onFailed { _, errorMsg ->
        hideLoadingDialog()
        showToast(errorMsg)
      }
      // No packages at all closes the screen after the toast.
      onEmpty {
        hideLoadingDialog()
        showToast(getString(R.string.vm_cloud_common_no_available_package))
        finish()
      }
    }
    viewModel.yunAppPriceData.observeState(this@MealActivity) {
      onSuccess {
        hideLoadingDialog()
        showOrderPopup()
      }
      onEmpty {
        hideLoadingDialog()
        showToast(getString(R.string.vm_cloud_common_no_available_package))
      }
    }
    viewModel.yunAppBatchPriceData.observeState(this@MealActivity) {
      onSuccess { it.toMutableList().run {
        hideLoadingDialog()
        if (isNullOrEmpty()) {
          showToast(getString(R.string.vm_cloud_common_no_available_package))
          return@onSuccess
        }

        selectPackage(this[0])
        when {
          (priceListAdapter.data.isEmpty()) -> {
            priceListAdapter.setNewInstance(this)
          }

          (priceListAdapter.data.isNotEmpty()) -> {
            priceListAdapter.clearSelect()
            priceListAdapter.setNewInstance(this)
          }
        }
      } }
      onComplete { }
      onFailed { _, errorMsg ->
        hideLoadingDialog()
        showToast(errorMsg)
      }
      onEmpty {
        hideLoadingDialog()
        showToast(getString(R.string.vm_cloud_common_no_available_package))
      }
    }
    // A created order goes straight to payment; failures show a dialog instead of a toast.
    viewModel.renewOrderResultLive.observeState(this@MealActivity) {
      onSuccess {
        pay(it)
      }
      onFailed { _, message ->
        hideLoadingDialog()
        showOrderNonPaymentDialog(message)
      }
      onEmpty {
        hideLoadingDialog()
        showToast(getString(R.string.vm_cloud_common_no_available_package))
      }
    }
  }

  private fun updateAutoRenewTip(data: YunPhonePriceBean) {
    val first = data.autopayFirstPrice
    // Example: price 2000 gives 20.0 and the text "20"; price 1995 gives "19.95" through
    // DecimalFormat "0.##", which drops trailing zeros.
    val price = data.price / 100f
    val priceText = if (data.price % 100f == 0f) {
      price.toInt().toString()
    } else {
      DecimalFormat("0.##").format(price.toDouble())
    }
    // A null or zero first-period price picks the plain tip, otherwise the first-discount tip;
    // both show only the regular price text.
    if (first == null || first == 0.0f) {
      binding.tvAutoRenewTip.text =
        getString(R.string.purchase_auto_renew_tip, priceText)
    } else {
      binding.tvAutoRenewTip.text = getString(
        R.string.purchase_auto_renew_first_discount_tip, priceText
      )
    }
  }

  internal fun showOrderNonPaymentDialog(msg: String?) {
    val dialog = SelectDialog(false, true)
    dialog.setTitle(getString(R.string.common_tip))
    dialog.setConfirmText(getString(R.string.common_determine))
    dialog.setMessage(msg)
    // Confirming closes the dialog and calls PhoneOperationHelper.cancel().
    dialog.setConfirmListener {
      dialog.dismiss()
      PhoneOperationHelper.cancel()
    }
    dialog.show(supportFragmentManager, TAG)
  }

  private fun showOrderPopup() {
    val bean = viewModel.currentPriceBean
    // Nothing selected yet, so the popup is not opened.
    if (bean == null) {
      showToast(getString(R.string.common_toast_choose_package))
      return
    }
    // With null records orderPopup becomes null and nothing is shown; otherwise the popup gets the
    // package, its batch price differences, the device count, coupons and this activity as
    // callback.
    orderPopup = viewModel.records?.let {
      OrderPopup(
        this,
        bean,
        viewModel.getBatchDiffList(bean),
        it.size,
        viewModel.availableCouponList,
        this
      )
    }

    orderPopup?.showPopupWindow()
  }

  /**
   * Defaults to 1 until confirm overwrites it; pay passes it to startPay.
   */
  private var payMethod = 1
  override fun confirm(
    currentPriceBean: YunPhonePriceBean,
    mealNum: Int,
    payMethod: Int,
    curCoupon: CouponItem?,
  ) {
    this.payMethod = payMethod
    // The loading dialog shown here is hidden by the renewOrderResultLive failure or empty
    // handlers.
    showLoadingDialog()
    this.curCoupon = curCoupon
    //选中的套餐
    this.viewModel.currentPriceBean = currentPriceBean
    // The order result arrives through renewOrderResultLive, whose success handler calls pay.
    viewModel.renewDevices(currentPriceBean.id, viewModel.getIds(),
      currentPriceBean.couponFlag)
  }

  private fun selectPackage(data: YunPhonePriceBean) {
    viewModel.currentPriceBean = data
    updateAutoMeal()
  }


  /**
   * With one record, an auto-renew selection clears the price list and scrolls it to the top, and
   * any other selection clears the grid. With several records the grid is hidden, and an
   * auto-renew selection is swapped for the price list's first item. The scroll target is the item
   * position plus one: position 2 scrolls to 3.
   */
  private fun updateAutoMeal() {
    viewModel.records?.let { r ->
      if (r.size == 1) {
        if (autoRenewMealsAdapter.data.isNotEmpty()) {
          // Inside this branch the size is already 1, so this makes the grid visible whenever it
          // holds data.
          binding.rcyAutoRenew.visibility = if ((viewModel.records?.size
              ?: 0
                ) == 1
          ) View.VISIBLE else View.GONE
        }
        val pkg = viewModel.currentPriceBean
        if (pkg != null && pkg.autoRenew == 1) {
          //自动续费
          priceListAdapter.clearSelect()
          binding.rvPrice.smoothScrollToPosition(0)
        } else {
          autoRenewMealsAdapter.clearSelect()
          binding.rvPrice.smoothScrollToPosition(
            priceListAdapter.getItemPosition(viewModel.currentPriceBean).plus(1))
        }
      } else {
        binding.rcyAutoRenew.visibility = View.GONE
        if (viewModel.currentPriceBean != null && viewModel.currentPriceBean!!.autoRenew == 1) {
          priceListAdapter.selectPosition(0)
          viewModel.currentPriceBean = priceListAdapter.getSelectItem()
        }
        autoRenewMealsAdapter.clearSelect()
        binding.rvPrice.smoothScrollToPosition(
          priceListAdapter.getItemPosition(viewModel.currentPriceBean).plus(1))
      }
    }
  }

  /**
   * Copies the order fields into the extras bundle; "meal_num" is set only when records are
   * non-null.
   */
  internal fun pay(priceBean: YunPhonePayBean) {
    val bundle = Bundle()
    bundle.putInt("meal_type", priceBean.cardType)
    bundle.putFloat("meal_price", priceBean.unitPrice)
    bundle.putString("meal_name", priceBean.priceName)
    viewModel.records?.let {
      bundle.putInt("meal_num", it.size)
    }
    bundle.putInt("coupon_flag", priceBean.couponFlag)
    bundle.putString("coupon_id", curCoupon?.couponId.toString())
    bundle.putInt("device_num", priceBean.deviceNum)
    // ActivityCloser is passed to startPay as its ErrorCallback and also kept in payApi.
    payApi = ActivityCloser(this)
    payTask = PayManager.getInstance().startPay(this,
      priceBean.priceName,
      priceBean.payAmount.toString(),
      priceBean.id.toString(),
      bundle,
      "ld_pay", priceBean.autopay, priceBean.aliPayDays,
      payMethod,
      isBilibiliChannel = false, payApi as ErrorCallback<*>)
  }

  /**
   * Drops the callback reference and releases the pay task so neither outlives this activity.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (payApi != null) {
      payApi = null
    }

    payTask?.release()

  }
}
