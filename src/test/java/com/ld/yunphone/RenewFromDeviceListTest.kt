package com.ld.yunphone

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.route.ARouterInitHelper
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.utils.CardTypeOrderUtils
import com.ld.pay.LDPayActivity
import com.ld.purchase.RenewOneDeviceTest
import com.ld.stub.server.StubServer
import com.ld.xdcloudphone.ui.activity.HomeActivity
import com.ld.yunphone.DeviceTestSupport.waitUntil
import com.ld.yunphone.activity.SelectChangeDeviceActivity
import com.ld.yunphone.activity.YunPhonePayActivity
import com.ld.yunphone.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The device list's renew entry opens the buy/renew page, which offers the plans of the
 * card-type family the main screen loaded and the renew button for the user's devices of that
 * type; buying a plan creates the order at the stand-in, unpaid, and hands it to the pay screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RenewFromDeviceListTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        DeviceTestSupport.startBackendAndSignIn()
        ARouterInitHelper.init(app)
    }

    /** Main screen -> device list's renew entry -> the buy/renew page with its plans listed. */
    private fun openBuyPage(): YunPhonePayActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var list: HomeFragment? = null
        waitUntil("device list") {
            list = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            (list?.phoneAdapter?.data?.size ?: 0) == 2
        }
        waitUntil("plan families from the purchase tab") { CardTypeOrderUtils.getCardTypeOrderList(null, false).isNotEmpty() }

        list!!.requireView().findViewById<View>(R.id.tv_renew).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(YunPhonePayActivity::class.java.name, started.component?.className)

        val page = Robolectric.buildActivity(YunPhonePayActivity::class.java, started).setup().get()
        val plans = page.findViewById<RecyclerView>(R.id.rv_price_list)
        // The header and the normal plans (price/list group 1, no auto-renew): the stand-in's two, not its quantity tier.
        waitUntil("plans") { (plans.adapter?.itemCount ?: 0) == 3 }
        // The seeded user's two devices are of this family: the renew button is offered.
        waitUntil("renew button") { page.findViewById<View>(R.id.rtv_renew_now).visibility == View.VISIBLE }
        return page
    }

    @Test
    fun renewEntryOpensTheBuyPageAndTheOrderStaysUnpaid() {
        val page = openBuyPage()
        page.findViewById<View>(R.id.btn_buy).performClick()
        waitUntil("order") { StubServer.state().orders.isNotEmpty() }
        val order = StubServer.state().orders.values.single()
        assertEquals(0, order.status)
        assertEquals(1, order.extra["num"])
        waitUntil("pay screen") { shadowOf(app).peekNextStartedActivity() != null }
        val pay = shadowOf(app).nextStartedActivity
        assertEquals(LDPayActivity::class.java.name, pay.component?.className)
        assertEquals(order.id.replace(Regex("[^0-9]"), ""), pay.getStringExtra("orderId"))
    }

    /**
     * With several devices of the family, renewing goes through the device picker, which lists them;
     * both picked -> the renew page for both -> one unpaid renew order of both -> the pay screen.
     */
    @Test
    fun renewButtonOpensThePickerAndBothPickedDevicesAreRenewedInOneOrder() {
        val page = openBuyPage()
        page.findViewById<View>(R.id.rtv_renew_now).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SelectChangeDeviceActivity::class.java.name, started.component?.className)
        assertEquals(3, started.getIntExtra("skip_key_int", 0))

        val picker = Robolectric.buildActivity(SelectChangeDeviceActivity::class.java, started).setup().get()
        val devices = picker.findViewById<RecyclerView>(R.id.rcy_device_list)
        waitUntil("the family's devices") { (devices.adapter?.itemCount ?: 0) == 2 }
        devices.measure(0, 0)
        devices.layout(0, 0, 1080, 2000)
        for (row in 0..1) devices.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        picker.findViewById<View>(R.id.tv_next).performClick()

        val renewPage = RenewOneDeviceTest.showRenewPage(app)
        RenewOneDeviceTest.renew(renewPage, 1)
        waitUntil("order") { StubServer.state().orders.isNotEmpty() }
        val order = StubServer.state().orders.values.single()
        assertEquals("renew:102", order.goodsId)
        assertEquals(StubServer.state().devices.keys.sorted().joinToString(","),
            (order.extra["deviceIds"] as String).split(",").map { it.toLong() }.sorted().joinToString(","))
        assertEquals(0, order.status)
        waitUntil("pay screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LDPayActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
