/*
 * Checks the coupon screens under Robolectric against the backend that each test signs in to. The
 * first test seeds an expired coupon, walks from the mine tab to the coupon page, and reads the
 * cards that each tab lays out through the shared cards helper. The second test binds hand-built
 * coupon items straight to the coupon adapter in a bare activity. Both tests read the texts a
 * CommonCouponView exposes rather than its child views.
 */
package com.ld.yunphone

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.route.ARouterInitHelper
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.COUPON
import com.ld.lib_common.ui.view.CommonCouponView
import com.ld.mine.ui.fragment.MineFragment
import com.ld.sdk.account.entry.account.CouponItem
import com.ld.stub.server.StubServer
import com.ld.stub.server.StubState
import com.ld.xdcloudphone.ui.activity.HomeActivity
import com.ld.yunphone.DeviceTestSupport.waitUntil
import com.ld.yunphone.activity.MyCouponActivity
import com.ld.yunphone.adapter.CouponAdapter
import com.ld.yunphone.bean.MyCouponItem
import com.ld.yunphone.fragment.MyCouponFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Coupons: the mine tab's "my coupons" opens the coupon page, whose available tab lists the
 * account's usable coupons and whose expired tab the used or expired ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MyCouponTest {

    /**
     * This is read afresh on each use, so it always returns the application Robolectric built for
     * the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        // The test bodies read StubServer.state() and the signed-in user, so this must run before
        // them.
        DeviceTestSupport.startBackendAndSignIn()
        // Routing is set up after sign-in and before any activity is built, so the navigation that
        // a click starts can resolve.
        ARouterInitHelper.init(app)
    }

    /** The coupon cards of one tab, laid out. */
    private fun cards(page: MyCouponActivity, available: Boolean): List<CommonCouponView> {
        // Both tabs are MyCouponFragment instances in the page's fragment manager. The tab is
        // picked by matching its view model's isAvailable, and first throws if no tab matches.
        val tab = page.supportFragmentManager.fragments.filterIsInstance<MyCouponFragment>()
            .first { it.viewModel.isAvailable == available }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_coupon_list)
        // The explicit measure and a layout at 1080x1920 bind the rows. A position with no holder
        // is dropped by mapNotNull below, so a row outside that area is not counted.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // A missing adapter counts as zero items, so the result is an empty list.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById(R.id.coupon_view)
        }
    }

    @Test
    fun mineTabOpensTheCouponPageWithItsTwoLists() {
        val state = StubServer.state()
        // This coupon expires one second before now, so it should be the expired tab's only card.
        // The usable "10 off" card checked below is not seeded here.
        state.coupons[state.nextId()] = StubState.Coupon().apply {
            uid = state.userByPhone("13800000000").uid; name = "5 off"; amountCents = 500
            expiry = System.currentTimeMillis() - 1000
        }
        // The tab extra opens home on the tab whose MineFragment the next line expects. single()
        // fails if there is none, or more than one.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra(HomeActivity.KEY_TAB, 3)).setup().get()
        val mine = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(com.ld.mine.R.id.tv_my_coupon).performClick()
        // The click only records the intent on the application. The test checks that intent and
        // then builds the page from it by hand.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MyCouponActivity::class.java.name, started.component?.className)

        val page = Robolectric.buildActivity(MyCouponActivity::class.java, started).setup().visible().get()
        // Cards arrive asynchronously, so the texts are read only once each tab holds exactly one
        // card.
        waitUntil("both tabs listed") { cards(page, true).size == 1 && cards(page, false).size == 1 }
        val usable = cards(page, true).single()
        assertEquals(listOf("10 off", "10", "任意金额可用(可用额度10元)"), listOf(usable.rightTopText, usable.priceText, usable.rightCenterText))
        assertEquals("5 off", cards(page, false).single().rightTopText)
    }

    /** The card's terms by coupon type: a discount's rate and cap (cents), a threshold coupon's "threshold,amount". */
    @Test
    fun discountAndThresholdCouponsShowTheirTerms() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        // The adapter is given COUPON.MY_COUPON and the two items directly, so no backend data is
        // involved.
        list.adapter = CouponAdapter(couponPage = COUPON.MY_COUPON).apply {
            setList(listOf(
                MyCouponItem(CouponItem().apply { couponType = 1; couponRight = "0.8"; maxLimit = 1500; couponDesc = "d" }),
                MyCouponItem(CouponItem().apply { couponType = 2; couponRight = "100,10"; couponDesc = "t" })))
        }
        // The list must be laid out before the holders for positions 0 and 1 exist. Without the
        // layout, the !! below throws.
        host.setContentView(list); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val (discount, threshold) = (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CommonCouponView>(R.id.coupon_view)
        }
        assertEquals(listOf("8.0折", "最高抵扣15元", "永久有效"), listOf(discount.priceText, discount.rightCenterText, discount.rightBottomText))
        assertEquals(listOf("¥", "10", "满100元可用"), listOf(threshold.symbolText, threshold.priceText, threshold.rightCenterText))
    }
}
