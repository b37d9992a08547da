package com.ld.purchase

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.route.ARouterInitHelper
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_common.utils.CardTypeOrderUtils
import com.ld.pay.LDPayActivity
import com.ld.pay.util.PayAppUtils
import com.ld.purchase.ui.activity.MealActivity
import com.ld.stub.server.StubServer
import com.ld.xdcloudphone.ui.activity.HomeActivity
import com.ld.yunphone.DeviceTestSupport
import com.ld.yunphone.DeviceTestSupport.waitUntil
import com.ld.yunphone.activity.BuyRecordActivity
import com.ld.yunphone.activity.SelectChangeDeviceActivity
import com.ld.yunphone.activity.YunPhonePayActivity
import com.ld.yunphone.fragment.HomeFragment
import com.shop.purchase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouterHelper
import java.time.Duration

/**
 * With one device in its card-type family, the buy page's renew button opens the renew page
 * (router.RouterHelper.toRenew -> purchase MealActivity) for that device; a picked plan is ordered
 * through the order popup, the renew order is created unpaid at the stand-in and handed to the pay screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RenewOneDeviceTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val state get() = StubServer.state()

    @Before
    fun signInWithOneDevice() {
        DeviceTestSupport.startBackendAndSignIn()
        state.devices.remove(state.devices.keys.last())
        ARouterInitHelper.init(app)
    }

    companion object {
        /** The renew page that was just started, with its plans listed. */
        fun showRenewPage(app: Application): MealActivity {
            val started = shadowOf(app).nextStartedActivity
            assertEquals(MealActivity::class.java.name, started.component?.className)
            val page = Robolectric.buildActivity(MealActivity::class.java, started).setup().get()
            // The plans (price/list group 1): the stand-in's two, without the quantity tier.
            waitUntil("plans") { (page.findViewById<RecyclerView>(R.id.rv_price).adapter?.itemCount ?: 0) == 2 }
            return page
        }

        /** Picks the plan in row [row], then orders it in the order popup (VIP agreement ticked, WeChat installed). */
        fun renew(page: MealActivity, row: Int) {
            shadowOf(page.packageManager).installPackage(PackageInfo().apply { packageName = PayAppUtils.WECHAT_PACKAGE })
            // The pay button's repeat guard is a process-wide singleton; Robolectric's clock restarts per test.
            com.ld.lib_base.utils.PurchaseClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
                .setLong(com.ld.lib_base.utils.PurchaseClickUtil.getInstance(), 0L)
            val list = page.findViewById<RecyclerView>(R.id.rv_price)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            page.findViewById<View>(R.id.btn_buy).performClick()
            val popup = MealActivity::class.java.getDeclaredField("orderPopup").apply { isAccessible = true }
                .get(page) as razerdp.basepopup.BasePopupWindow
            waitUntil("order popup") { popup.isShowing }
            popup.contentView.findViewById<View>(R.id.iv_check_agreement).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            popup.contentView.findViewById<View>(R.id.tv_pay).performClick()
        }
    }

    @Test
    fun renewButtonOpensTheDevicesRenewPageAndThePickedPlanIsOrderedUnpaid() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil("device list") {
            home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.phoneAdapter?.data?.size == 1
        }
        waitUntil("plan families") { CardTypeOrderUtils.getCardTypeOrderList(null, false).isNotEmpty() }
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireView()
            .findViewById<View>(com.ld.yunphone.R.id.tv_renew).performClick()
        val buy = Robolectric.buildActivity(YunPhonePayActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val renewNow = buy.findViewById<View>(com.ld.yunphone.R.id.rtv_renew_now)
        waitUntil("renew button") { renewNow.visibility == View.VISIBLE }
        renewNow.performClick()

        val page = showRenewPage(app)
        val device = state.devices.values.single()
        assertEquals(device.id.toString(), page.viewModel.getIds())
        // Its devices' change button asks the device picker for other devices (a result).
        page.findViewById<View>(R.id.tv_single_change).performClick()
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(SelectChangeDeviceActivity::class.java.name, picker.intent.component?.className)
        assertTrue(picker.intent.getBooleanExtra("skip_key_boolean", false))
        // Taking the picker's start for a result leaves it among the app's started activities: the pay screen is awaited after it.
        shadowOf(app).clearNextStartedActivities()
        renew(page, 1)

        waitUntil("order") { state.orders.isNotEmpty() }
        val order = state.orders.values.single()
        assertEquals("renew:102", order.goodsId)
        assertEquals(device.id.toString(), order.extra["deviceIds"])
        assertEquals(0, order.status)
        waitUntil("pay screen") { shadowOf(app).peekNextStartedActivity() != null }
        val pay = shadowOf(app).nextStartedActivity
        assertEquals(LDPayActivity::class.java.name, pay.component?.className)
        assertEquals(order.id.replace(Regex("[^0-9]"), ""), pay.getStringExtra("orderId"))
    }

    /** An earlier order still unpaid: the stand-in refuses the renew, the page says so and opens no pay screen; Determine opens the order records. */
    @Test
    fun renewWhileAnEarlierOrderIsUnpaidShowsTheNotFinishedDialogWhoseDetermineOpensTheOrderRecords() {
        state.addOrder(state.users.values.first().uid, "renew:101", 990)
        val device = state.devices.values.single()
        RouterHelper.toRenew(device.cardType, null, device.id.toInt(), null, null, device.id.toString(), 1)
        val page = showRenewPage(app)
        renew(page, 0)

        waitUntil("dialog") { page.supportFragmentManager.fragments.any { it is SelectDialog } }
        assertEquals(1, state.orders.size)
        assertTrue(shadowOf(app).peekNextStartedActivity() == null)
        (page.supportFragmentManager.fragments.first { it is SelectDialog } as SelectDialog).requireView().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(BuyRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** Opened without devices, the renew page requests no plans and so leaves no loading dialog up. */
    @Test
    fun renewPageOpenedWithoutDevicesShowsNoLoadingDialog() {
        Robolectric.buildActivity(MealActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing != true)
    }
}
