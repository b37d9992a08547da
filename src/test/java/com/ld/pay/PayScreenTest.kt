package com.ld.pay

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.PayResultCallback
import com.ld.pay.api.PayExecption
import com.ld.pay.entry.ChargeInfo
import com.ld.pay.view.CouponListAdapter
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.MoneyRoutes
import com.ld.xdcloudphone.UiTestUtils
import com.ld.yunphone.activity.MyCouponActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An order handed to PayLauncherImpl.startPay opens LDPayActivity, which creates the bill at the
 * stand-in pay backend; WeChat is refused while the WeChat app can't be seen, and Alipay (stand-in,
 * never pays) leaves the order unpaid, which the screen shows and reports back. validateParams refuses
 * an order that lacks a required field before any screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class PayScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StubServer.startAndPoint()
        }
    }

    private class Result(val payState: Int, val resultCode: Int, val orderId: String?, val error: PayExecption?)

    private var result: Result? = null
    private val callback = PayResultCallback { payState, resultCode, orderId, error -> result = Result(payState, resultCode, orderId, error) }
    /** The screen that pays: startPay is called with an Activity, as the app's pay pages do. */
    private val caller by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    @Before
    fun freshBackend() {
        StubServer.reset()
    }

    private fun order(orderId: String) = ChargeInfo().apply {
        uid = "10001"
        username = "13800000000"
        gameId = "ld_pay"
        channel = "1"
        sunChannel = "0"
        appSecret = PayApiImpl.APP_SECRET
        amount = "4990"
        this.orderId = orderId
        productId = orderId
        productName = "VIP 30 days"
        productDesc = "VIP 30 days"
        roleId = uid
        roleName = username
        serverId = PayApiImpl.SERVER_ID
        serverName = PayApiImpl.SERVER_NAME
        payMethod = 1
        isJumpLDPayActivity = true
    }

    private fun text(id: Int, root: android.view.View): String = (root.findViewById<TextView>(id)).text.toString()

    @Test
    fun startPayOpensThePayScreenAndTheStandInLeavesTheOrderUnpaid() {
        val bundle = android.os.Bundle().apply {
            putString(PayLauncher.MEAL_NAME, "VIP 30 days")
            putFloat(PayLauncher.MEAL_PRICE, 4990f)
            putInt(PayLauncher.MEAL_TYPE, 1)
            putInt(PayLauncher.MEAL_NUM, 1)
        }
        PayLauncherImpl().startPay(caller, order("O-PAY"), bundle, callback)

        val started = shadowOf(caller).nextStartedActivity
        assertNotNull("startPay opens the pay screen", started)
        assertEquals(LDPayActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(LDPayActivity::class.java, started).setup().get()

        // The bill is created at the pay backend; the screen lists WeChat and Alipay.
        val types = activity.findViewById<RecyclerView>(R.id.rv_type)
        UiTestUtils.waitFor { StubServer.state().orders["O-PAY"] != null && types.adapter?.itemCount == 2 }
        types.measure(0, 0); types.layout(0, 0, 1000, 1000)
        assertEquals("VIP 30 days", text(R.id.tv_yun_name, activity.window.decorView))

        // WeChat (first pay type) without the WeChat app: refused with the launch hint, nothing paid.
        activity.findViewById<android.view.View>(R.id.btn_pay).performClick()
        val wechatHint = "唤起微信失败，可能原因如下：\n1、未安装微信；\n2、未授权读取应用列表权限；\n请检查后再试一次。"
        UiTestUtils.waitFor { UiTestUtils.findByText(wechatHint) != null }
        UiTestUtils.findByText("取消")!!.performClick()
        assertNotNull(StubServer.state().orders["O-PAY"]!!.extra[MoneyRoutes.BILL_NO])

        // Alipay: the stand-in answers "not paid"; the screen says so and the order stays unpaid.
        types.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.ll_payment_method).performClick()
        activity.findViewById<android.view.View>(R.id.btn_pay).performClick()
        UiTestUtils.waitFor { UiTestUtils.findByText("支付失败, status: 4000") != null }
        val order = StubServer.state().orders["O-PAY"]!!
        assertEquals(0, order.status)
        assertNull(order.extra[MoneyRoutes.PAID])

        // Confirming the notice ends the screen and reports the unpaid order to the caller.
        UiTestUtils.findByText("确定")!!.performClick()
        UiTestUtils.waitFor { result != null }
        assertNotNull(result!!.error)
        assertTrue(activity.isFinishing)
    }

    /**
     * The screen is handed fen and shows yuan: the plan's 49.90, and with the best coupon the stand-in
     * offers (10 off, its real_amount the 39.90 left to pay) picked, 39.90 to pay; the coupon row opens
     * the coupon page on the order's coupons (LD_PAY), whose confirm hands the picked one back.
     */
    @Test
    fun amountsShowInYuanAndThePayableAfterThePickedCoupon() {
        val bundle = android.os.Bundle().apply {
            putFloat(PayLauncher.MEAL_PRICE, 4990f)
            putInt(PayLauncher.MEAL_NUM, 1)
        }
        PayLauncherImpl().startPay(caller, order("O-PAY"), bundle, callback)
        val activity = Robolectric.buildActivity(LDPayActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val root = activity.window.decorView
        UiTestUtils.waitFor { text(R.id.tv_coupon_status, root) == "10 off" }
        assertEquals("49.90", text(R.id.tv_order_price, root))
        assertEquals("39.90", text(R.id.tv_unit, root))

        activity.findViewById<android.view.View>(R.id.rl_coupon).performClick()
        val couponPage = shadowOf(activity).nextStartedActivity
        assertEquals(MyCouponActivity::class.java.name, couponPage.component?.className)
        val page = Robolectric.buildActivity(MyCouponActivity::class.java, couponPage).setup().visible().get()
        page.findViewById<android.view.View>(com.ld.yunphone.R.id.btn_confirm).performClick()
        val back = shadowOf(page).nextStartedActivity
        assertEquals(LDPayActivity::class.java.name, back.component?.className)
        assertEquals("10 off", back.getParcelableExtra<ChargeInfo.Coupons>(CouponListAdapter.KEY_SELECT_COUPON)?.desc)
    }

    @Test
    fun validateParamsRefusesAnOrderMissingARequiredField() {
        val noUid = order("O-1").apply { uid = "" }
        PayLauncherImpl().startPay(caller, noUid, null, callback)
        assertNull(shadowOf(caller).nextStartedActivity)
        assertEquals(0, result!!.payState)
        assertEquals(1, result!!.resultCode)
        assertTrue(result!!.error!!.message!!.contains("uid is null"))

        result = null
        PayLauncherImpl().startPay(caller, order("O-2").apply { amount = null }, null, callback)
        assertNull(shadowOf(caller).nextStartedActivity)
        assertTrue(result!!.error!!.message!!.contains("amount is null"))

        // An order with every required field goes on to the pay screen.
        result = null
        PayLauncherImpl().startPay(caller, order("O-3"), null, callback)
        assertNull(result)
        assertEquals(LDPayActivity::class.java.name, shadowOf(caller).nextStartedActivity.component?.className)
    }
}
