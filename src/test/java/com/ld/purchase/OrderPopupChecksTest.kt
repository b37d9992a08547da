package com.ld.purchase

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.pay.util.PayAppUtils
import com.ld.purchase.pop.OrderPopup
import com.ld.sdk.account.entry.account.CouponItem
import com.shop.purchase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import razerdp.basepopup.BasePopupWindow
import java.time.Duration

/**
 * OrderPopup's gates before an order is placed: the pay app must be visible, the VIP agreement
 * ticked (else its confirmation popup asks first), and an order of 100 devices or more is
 * confirmed in its own popup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OrderPopupChecksTest {

    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ld.yunphone.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val confirmed = mutableListOf<Int>()
    private lateinit var popup: OrderPopup

    private val plan = YunPhonePriceBean().apply {
        id = 101; name = "VIP 30 days"; cardType = 1; duration = 720
        price = 4990f; actualPrice = 4990f; originalPrice = 5490f; minNum = 1; userLimit = 200
    }

    @Before
    fun clearLargeOrderTipAndLastTap() {
        storage.MmkvStore.getInstance().putBoolean("large_order_no_more_tip", false)
        // The pay button's repeat guard is a process-wide singleton; Robolectric's clock restarts per test.
        com.ld.lib_base.utils.PurchaseClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(com.ld.lib_base.utils.PurchaseClickUtil.getInstance(), 0L)
    }

    private fun open(mealNum: Int, coupons: List<CouponItem> = emptyList()) {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        popup = OrderPopup(host, plan, listOf(plan), mealNum, coupons, object : OrderPopup.OrderPopupCallBack {
            override fun confirm(yunPhonePriceBean: YunPhonePriceBean, mealNum: Int, payMethod: Int, couponItem: CouponItem?) {
                confirmed.add(mealNum)
            }
        })
        popup.showPopupWindow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun field(owner: Any, name: String): BasePopupWindow? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as BasePopupWindow?

    /** The pay button drops taps within a second of the last one: let the clock pass first. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun view(of: BasePopupWindow, id: Int): View = of.contentView.findViewById(id)

    private fun installWeChat() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = PayAppUtils.WECHAT_PACKAGE })

    @Test
    fun payNeedsThePayAppThenTheTickedAgreement() {
        open(1)
        tap(view(popup, R.id.tv_pay))
        assertTrue("no pay app: the WeChat hint is shown", ShadowDialog.getLatestDialog()?.isShowing == true)
        assertNull(field(popup, "confirmVIPAgreementPopup"))
        assertTrue(confirmed.isEmpty())

        installWeChat()
        tap(view(popup, R.id.tv_pay))
        val agreement = field(popup, "confirmVIPAgreementPopup")!!
        assertTrue("unticked agreement asks first", agreement.isShowing)
        assertTrue(confirmed.isEmpty())

        tap(view(agreement, R.id.tv_agree_and_pay))
        assertEquals(listOf(1), confirmed)
        assertFalse(popup.isShowing)
    }

    @Test
    fun aCouponThatNoLongerCoversTheTotalLeavesThePayAppCheck() {
        // A cash coupon of 49.90 covers one device: the order would be coupon-paid, so the
        // unticked agreement is the first gate.
        open(0, listOf(CouponItem().apply { couponId = 7; couponType = 4; remainingAmount = "4990" }))
        tap(view(popup, R.id.tv_pay))
        field(popup, "confirmVIPAgreementPopup")!!.dismiss()

        // Two devices leave 49.90 to pay: without the pay app the order is not placed.
        (view(popup, R.id.adder_view) as com.ld.lib_common.ui.view.AdderView).value = 2
        tap(view(popup, R.id.iv_check_agreement))
        tap(view(popup, R.id.tv_pay))
        assertTrue("no pay app: the WeChat hint is shown", ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(confirmed.isEmpty())
    }

    @Test
    fun largeOrdersAreConfirmedInTheirOwnPopup() {
        installWeChat()
        open(0)
        // The buyer enters 100 in the quantity field.
        (view(popup, R.id.adder_view) as com.ld.lib_common.ui.view.AdderView).value = 100
        tap(view(popup, R.id.iv_check_agreement))
        tap(view(popup, R.id.tv_pay))
        val large = field(popup, "largeOrderConfirmPopup")!!
        assertTrue(large.isShowing)
        assertTrue("not ordered before the confirmation", confirmed.isEmpty())

        tap(view(large, R.id.tv_pay))
        assertEquals(listOf(100), confirmed)
        assertFalse(popup.isShowing)
    }
}
