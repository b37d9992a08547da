/*
 * Follows an unpaid order through real activities against the backend. openBuyPage goes from the
 * home tab's renew button to the buy page once its plans have loaded. The test then places one
 * order, gets the refusal dialog with a second attempt, follows it to the records page, opens the
 * device detail, cancels the order, and buys again on the same page. rowText forces a full-screen
 * layout so the first row has a size before its text is read. The steps depend on each other's
 * backend state, so their order matters.
 */
package com.ld.yunphone

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.route.ARouterInitHelper
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.utils.CardTypeOrderUtils
import com.ld.stub.server.StubServer
import com.ld.xdcloudphone.ui.activity.HomeActivity
import com.ld.yunphone.DeviceTestSupport.waitUntil
import com.ld.yunphone.activity.BuyRecordActivity
import com.ld.yunphone.activity.RechargeDeviceIdDetailActivity
import com.ld.yunphone.activity.YunPhonePayActivity
import com.ld.yunphone.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/**
 * Order records: while an order is unpaid the stand-in refuses the next one (2103); the buy
 * page's dialog then opens the order records (RouterHelper.toOrderRecord), which list the unpaid
 * order; cancelling it there lets the next order through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, qualifiers = "w411dp-h891dp-xxhdpi")
class OrderRecordsTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        DeviceTestSupport.startBackendAndSignIn()
        ARouterInitHelper.init(app)
    }

    private fun openBuyPage(): YunPhonePayActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Two device rows must be in the home fragment's adapter before the renew button is used.
        waitUntil("device list") {
            val list = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            (list?.phoneAdapter?.data?.size ?: 0) == 2
        }
        // This waits until the plan families are loaded, as the buy page depends on them.
        waitUntil("plan families") { CardTypeOrderUtils.getCardTypeOrderList(null, false).isNotEmpty() }
        home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            .requireView().findViewById<View>(R.id.tv_renew).performClick()
        // The renew click only records the intent on the application, and the buy page is built
        // from that intent.
        val page = Robolectric.buildActivity(YunPhonePayActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil("plans") { (page.findViewById<RecyclerView>(R.id.rv_price_list).adapter?.itemCount ?: 0) > 1 }
        // Fails if a loading dialog is still showing after the plans appear.
        assertFalse("the loading dialog closes with the plans", ShadowDialog.getLatestDialog()?.isShowing == true)
        return page
    }

    /** The text of view id in the first row, once the page is laid out on a phone's screen (the row has a size). */
    private fun rowText(list: RecyclerView, id: Int): String? {
        val root = list.rootView
        val screen = root.resources.displayMetrics
        // The root is measured exactly at the screen size from the qualifiers in @Config. This
        // gives the row a real height, which the assertion below requires.
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, screen.widthPixels, screen.heightPixels)
        // Only position 0 is read. A null holder or a zero height fails the assertion before the
        // !!.
        val row = list.findViewHolderForAdapterPosition(0)?.itemView
        assertTrue("the order row is shown", (row?.height ?: 0) > 0)
        return row!!.findViewById<TextView>(id)?.text?.toString()
    }

    @Test
    fun unpaidOrderBlocksTheNextUntilCancelledInTheOrderRecords() {
        val page = openBuyPage()
        page.findViewById<View>(R.id.btn_buy).performClick()
        waitUntil("first order") { StubServer.state().orders.size == 1 }
        val order = StubServer.state().orders.values.single()
        // Every intent recorded so far is drained, so the next nextStartedActivity read returns
        // the one started by the dialog's confirm.
        while (shadowOf(app).nextStartedActivity != null) Unit

        // The second order is refused while the first is unpaid; the dialog leads to the records.
        page.findViewById<View>(R.id.btn_buy).performClick()
        var dialog: DialogFragment? = null
        waitUntil("unpaid-order dialog") {
            // The dialog is looked up by the pay activity's simple class name as its fragment tag.
            // It counts only once its view has been created.
            dialog = page.supportFragmentManager.findFragmentByTag(YunPhonePayActivity::class.java.simpleName) as DialogFragment?
            dialog?.view != null
        }
        // The refused second purchase created no new order.
        assertEquals(1, StubServer.state().orders.size)
        dialog!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BuyRecordActivity::class.java.name, started.component?.className)

        val records = Robolectric.buildActivity(BuyRecordActivity::class.java, started).setup().visible().get()
        val list = records.findViewById<RecyclerView>(R.id.rv_buy_record)
        waitUntil("the unpaid order listed") { (list.adapter?.itemCount ?: 0) == 1 }
        assertFalse("the loading dialog closes with the list", ShadowDialog.getLatestDialog()?.isShowing == true)
        // The row's order number must equal the string resource formatted with the backend order's
        // id.
        assertEquals(records.getString(R.string.yun_phone_order_id, order.id), rowText(list, R.id.tv_order_number))

        // The order's devices open the device-id page.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_device_detail).performClick()
        // The detail page is started from the records activity, so the intent is read from that
        // activity's shadow, with the order id passed as an extra.
        val detail = shadowOf(records).nextStartedActivity
        assertEquals(RechargeDeviceIdDetailActivity::class.java.name, detail.component?.className)
        assertEquals(order.id, detail.getStringExtra(RechargeDeviceIdDetailActivity.EXTRA_ORDER_ID))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_cancel_order).performClick()
        // The backend order object itself is polled after the cancel request until its status
        // changes.
        waitUntil("order cancelled") { order.status == 2 }
        waitUntil("row shows it cancelled") {
            // rowText lays the page out again on each poll, so the rebound row's button text is
            // what gets compared.
            rowText(list, R.id.btn_cancel_order) == records.getString(R.string.yun_phone_order_cancelled)
        }
        // The cancel button of a cancelled order is disabled.
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_cancel_order).isEnabled)

        // The buy page is still alive. With no unpaid order left, this tap must create a second
        // order.
        page.findViewById<View>(R.id.btn_buy).performClick()
        waitUntil("next order goes through") { StubServer.state().orders.size == 2 }
    }
}
