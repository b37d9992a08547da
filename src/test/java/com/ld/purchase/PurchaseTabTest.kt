package com.ld.purchase

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.pay.LDPayActivity
import com.ld.pay.util.PayAppUtils
import com.ld.purchase.adapter.CustomGameAdapter
import com.ld.purchase.ui.activity.CustomGameSearchActivity
import com.ld.purchase.ui.fragment.PurchaseMealPageFragment
import com.ld.purchase.ui.fragment.PurchasePayFragment
import com.ld.stub.server.StubServer
import com.ld.xdcloudphone.UiTestUtils
import app.route.ARouterInitHelper
import app.route.FragmentArouterHelper
import com.ld.purchase.ui.activity.PurchasePayActivity
import com.ld.yunphone.DeviceTestSupport
import com.ld.yunphone.DeviceTestSupport.waitUntil
import com.ld.yunphone.activity.BuyRecordActivity
import com.shop.purchase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The purchase tab of the main screen lists the stand-in's plans; picking one opens the order
 * popup, whose checks (WeChat app visible, VIP agreement ticked, large orders confirmed) stand
 * before the order; the order is created unpaid at the stand-in and handed to the pay screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PurchaseTabTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        DeviceTestSupport.startBackendAndSignIn()
        ARouterInitHelper.init(app)
        // The pay button's repeat guard is a process-wide singleton; Robolectric's clock restarts per test.
        com.ld.lib_base.utils.PurchaseClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(com.ld.lib_base.utils.PurchaseClickUtil.getInstance(), 0L)
    }

    /** The main screen's purchase tab (FragmentArouterHelper) is PurchasePayFragment; PurchasePayActivity hosts it as its first page. */
    private fun openPurchaseTab(): PurchaseMealPageFragment {
        assertTrue(FragmentArouterHelper.getPurchaseFragment() is PurchasePayFragment)
        host = Robolectric.buildActivity(PurchasePayActivity::class.java, Intent(app, PurchasePayActivity::class.java)).setup().get()
        var page: PurchaseMealPageFragment? = null
        waitUntil("plans") {
            val tab = host.supportFragmentManager.fragments.filterIsInstance<PurchasePayFragment>().firstOrNull()
            page = tab?.childFragmentManager?.fragments?.filterIsInstance<PurchaseMealPageFragment>()?.firstOrNull()
            (page?.view?.findViewById<RecyclerView>(R.id.rv_price_list)?.adapter?.itemCount ?: 0) > 0
        }
        return page!!
    }

    private lateinit var host: PurchasePayActivity
    private lateinit var page: PurchaseMealPageFragment

    /** A popup the page holds in a private field (BasePopup windows keep their content apart from the window tree). */
    private fun popupField(owner: Any, name: String): razerdp.basepopup.BasePopupWindow? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as razerdp.basepopup.BasePopupWindow?

    private fun orderPopup() = popupField(page, "orderPopup")!!

    /** The view with this id in the shown popup: the order popup, or the agreement / large-order popup over it. */
    private fun newest(id: Int): View? {
        val order = orderPopup()
        val over = listOf("largeOrderConfirmPopup", "confirmVIPAgreementPopup").mapNotNull { popupField(order, it) }
            .firstOrNull { it.isShowing }
        return (over ?: order).contentView?.findViewById(id)
    }

    private fun openOrderPopup(page: PurchaseMealPageFragment, row: Int = 0) {
        this.page = page
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_price_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        page.requireView().findViewById<View>(R.id.tv_buy_now).performClick()
        waitUntil("order popup") { orderPopup().isShowing && newest(R.id.iv_check_agreement) != null }
    }

    /** The pay button ignores taps within a second of the last one: let the clock pass first. */
    private fun tapPay() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        newest(R.id.tv_pay)!!.performClick()
    }

    private fun installWeChat() =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = PayAppUtils.WECHAT_PACKAGE })

    @Test
    fun pickAPlanAndTheOrderIsCreatedUnpaidAndHandedToThePayScreen() {
        installWeChat()
        val page = openPurchaseTab()
        openOrderPopup(page)
        newest(R.id.iv_check_agreement)!!.performClick()
        tapPay()

        waitUntil("order") { StubServer.state().orders.isNotEmpty() }
        val order = StubServer.state().orders.values.single()
        assertEquals(0, order.status)
        waitUntil("pay screen") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LDPayActivity::class.java.name, started.component?.className)
        assertEquals(order.id.replace(Regex("[^0-9]"), ""), started.getStringExtra("orderId"))
    }

    /** Ten devices of the plan whose price drops from ten on (tiers [1,10) 49.90, [10,-) 44.90): the popup and the order take the lower tier. */
    @Test
    fun tenDevicesAreOrderedAtTheTierFromTen() {
        installWeChat()
        openOrderPopup(openPurchaseTab(), row = 1)
        (newest(R.id.adder_view) as com.ld.lib_common.ui.view.AdderView).value = 10
        newest(R.id.iv_check_agreement)!!.performClick()
        tapPay()

        waitUntil("order") { StubServer.state().orders.isNotEmpty() }
        val order = StubServer.state().orders.values.single()
        assertEquals("buy:103", order.goodsId)
        assertEquals(10 * 4490L, order.amountCents)
    }

    /**
     * The custom-machine tab (the stand-in's family of games): its search lists the games matching the typed text, a text
     * matching none shows the empty hint; the game picked there is the page's, and its plan is ordered unpaid.
     */
    @Test
    fun customMachineSearchPicksAGameWhosePlanIsOrderedUnpaid() {
        installWeChat()
        openPurchaseTab()
        val tabs = host.findViewById<ViewGroup>(R.id.tl_meal_type).getChildAt(0) as ViewGroup
        tabs.getChildAt(1).performClick()
        var custom: PurchaseMealPageFragment? = null
        waitUntil("custom page") {
            val tab = host.supportFragmentManager.fragments.filterIsInstance<PurchasePayFragment>().first()
            custom = tab.childFragmentManager.fragments.filterIsInstance<PurchaseMealPageFragment>()
                .firstOrNull { (it.view?.findViewById<RecyclerView>(R.id.rv_custom_games)?.adapter?.itemCount ?: 0) > 0 }
            custom != null
        }
        custom!!.requireView().findViewById<View>(R.id.ll_search_game).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        val search = Robolectric.buildActivity(CustomGameSearchActivity::class.java, started.intent).setup().get()
        val field = search.findViewById<EditText>(R.id.et_search)
        val games = search.findViewById<RecyclerView>(R.id.rv_games)
        fun shown() = (games.adapter as CustomGameAdapter).data.map { it.name }
        field.setText("star")
        assertEquals(listOf("Star Farm", "Star Racer"), shown())
        field.setText("xyz")
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.ll_empty).visibility)
        field.setText("racer")
        assertEquals(View.GONE, search.findViewById<View>(R.id.ll_empty).visibility)
        games.measure(0, 0)
        games.layout(0, 0, 1080, 2000)
        games.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(host).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // Taking the search's start for a result leaves it among the app's started activities: the pay screen is awaited after it.
        shadowOf(app).clearNextStartedActivities()

        openOrderPopup(custom!!, row = 1)
        newest(R.id.iv_check_agreement)!!.performClick()
        tapPay()
        waitUntil("order") { StubServer.state().orders.isNotEmpty() }
        val order = StubServer.state().orders.values.single()
        assertEquals("buy:212", order.goodsId)
        assertEquals(0, order.status)
        waitUntil("pay screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LDPayActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** An earlier order still unpaid: the stand-in refuses the next, and Determine on the page's dialog opens the order records. */
    @Test
    fun determineOnTheUnpaidOrderDialogOpensTheOrderRecords() {
        installWeChat()
        StubServer.state().addOrder(StubServer.state().userByPhone("13800000000").uid, "buy:101", 990)
        openOrderPopup(openPurchaseTab())
        newest(R.id.iv_check_agreement)!!.performClick()
        tapPay()

        var dialog: SelectDialog? = null
        waitUntil("dialog") { dialog = page.childFragmentManager.fragments.filterIsInstance<SelectDialog>().firstOrNull(); dialog != null }
        dialog!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(BuyRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
