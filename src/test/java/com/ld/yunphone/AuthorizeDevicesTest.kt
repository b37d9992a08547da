/*
 * Drives the lend flow through real screens under Robolectric against the StubServer backend, then
 * checks what the backend recorded. setUp signs in and registers the friend account.
 * openAuthorizePage goes from the home tab's batch menu, through the device picker with all
 * devices selected, to the authorize page. lend fills in the account and hours and waits for that
 * page to finish. Assertions read StubServer.state() and YunrestRoutes.lends(), so a lend counts
 * only once the backend holds it, not when a screen shows it.
 */
package com.ld.yunphone

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.Record
import com.ld.lib_common.ui.view.AdderView
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.YunrestRoutes
import com.ld.mine.ui.fragment.MineFragment
import com.ld.yunphone.activity.AuthorizeManageActivity
import com.ld.yunphone.activity.AuthorizeRecordActivity
import com.ld.yunphone.activity.SelectDeviceActivity
import com.ld.yunphone.activity.YunPhoneAuthorizeActivity
import com.ld.yunphone.bean.FunctionBean
import com.ld.yunphone.bean.FunctionType
import com.ld.yunphone.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Authorize (lend devices to a friend): the home tab's batch menu picks devices, the authorize page
 * lends them to the friend's account for some hours; the devices then show as lent and the
 * authorize record lists them; the mine tab's authorize management adds lend time and cancels a lend.
 * A refused lend (no account, unknown account) leaves them unlent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AuthorizeDevicesTest {

    /**
     * Bare activity that hosts HomeFragment or MineFragment. The theme is set before
     * super.onCreate so the fragments' views inflate with the app theme's attributes.
     */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Registered as a backend user in setUp. lend types it into the account field, and the lend
     * assertions expect this user's uid as the borrower.
     */
    private val friendPhone = "13900000001"
    /**
     * Signed-in user's id, set in setUp. lentDevices filters this user's devices by it.
     */
    private var uid = 0L

    @Before
    fun setUp() {
        // Must run first: userByPhone below looks up the account this call signs in.
        DeviceTestSupport.startBackendAndSignIn()
        uid = StubServer.state().userByPhone("13800000000").uid
        StubServer.state().addUser(friendPhone, "123456")
    }

    /**
     * Each call removes one recorded launch from the application's shadow. Reading it is how the
     * test follows a screen's startActivity without a real navigation stack.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Home tab -> batch "authorize" -> device picker (all devices) -> the authorize page. */
    private fun openAuthorizePage(): YunPhoneAuthorizeActivity {
        // The home tab's batchFunction is called directly with the authorize function, which
        // stands for choosing it from the batch menu.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val home = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.batchFunction(FunctionBean(null, "authorize", FunctionType.AUTHORIZE))
        val picker = Robolectric.buildActivity(SelectDeviceActivity::class.java, nextStarted()).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rcy_add)
        // Polls until both seeded devices are in the picker. Clicking select-all before the list
        // loads would select nothing.
        DeviceTestSupport.waitUntil("picker list") { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        picker.findViewById<View>(R.id.check_box).performClick()
        // Idling the main looper between the two clicks lets the second one through the click
        // debounce.
        shadowOf(Looper.getMainLooper()).idle()
        picker.findViewById<View>(R.id.sure).performClick()
        val next = nextStarted()
        assertEquals(YunPhoneAuthorizeActivity::class.java.name, next.component?.className)
        // The authorize page gets the picked devices under "yunList". Both must arrive, since the
        // select-all covered both.
        assertEquals(2, next.getParcelableArrayListExtra<PhoneRsp.RecordsBean>("yunList")!!.size)
        // visible() attaches the window so the page's views can be clicked and their lookups
        // resolve.
        return Robolectric.buildActivity(YunPhoneAuthorizeActivity::class.java, next).setup().visible().get()
    }

    /** Lends the page's devices to the friend for hours. */
    private fun lend(page: YunPhoneAuthorizeActivity, hours: Int) {
        page.findViewById<EditText>(R.id.et_phone).setText(friendPhone)
        // Sets the hours straight on the AdderView rather than tapping its buttons.
        page.findViewById<AdderView>(R.id.adder_view).value = hours
        page.findViewById<View>(R.id.tv_authorize).performClick()
        // The page finishing is the only success signal waited on; a refused lend keeps it open,
        // as the last test shows.
        DeviceTestSupport.waitUntil("lent") { page.isFinishing }
    }

    /**
     * A device counts as lent when the backend has put "lendEndTime" in its extra map.
     */
    private fun lentDevices() = StubServer.state().devicesOf(uid).filter { it.extra.containsKey("lendEndTime") }

    @Test
    fun lendingFromTheHomeTabLendsThePickedDevicesToTheFriend() {
        val page = openAuthorizePage()
        // The hours are capped by the shorter rent (the seeded 7-day device).
        val adder = page.findViewById<AdderView>(R.id.adder_view)
        // The cap is in hours. The 7-day device's rent is 7 × 24 = 168 hours; the lower bound
        // allows for rent already used up since seeding.
        assertTrue(adder.maxValue in 160..168)
        // The record page's intent is taken now, but the page is built only after the lend, so its
        // list loads the new lends.
        page.findViewById<View>(R.id.tv_authorize_record).performClick()
        val recordIntent = nextStarted()
        assertEquals(AuthorizeRecordActivity::class.java.name, recordIntent.component?.className)

        lend(page, 24)

        val friend = StubServer.state().userByPhone(friendPhone).uid
        assertEquals(2, lentDevices().size)
        val lends = YunrestRoutes.lends()
        assertEquals(listOf(friend, friend), lends.map { it["borrowerUid"] })
        // 24 hours in milliseconds is 24 × 3600 × 1000 = 86,400,000, the gap between end and
        // start.
        assertEquals(24L * 3600 * 1000, (lends[0]["end"] as Long) - (lends[0]["start"] as Long))

        // The record page's first tab (lent out) lists both devices with the friend's phone.
        val record = Robolectric.buildActivity(AuthorizeRecordActivity::class.java, recordIntent).setup().visible().get()
        // The record page holds its tabs as fragments, so every fragment's list is checked until
        // one has both rows.
        DeviceTestSupport.waitUntil("record list") {
            record.supportFragmentManager.fragments.any { f ->
                val list = f.view?.findViewById<RecyclerView>(R.id.rv_authorize_phone_list)
                (list?.adapter as? BaseQuickAdapter<*, *>)?.data?.size == 2
            }
        }
        // firstNotNullOf throws if no fragment's list has exactly two rows, so this also asserts
        // the wait's result.
        val rows = record.supportFragmentManager.fragments.firstNotNullOf { f ->
            (f.view?.findViewById<RecyclerView>(R.id.rv_authorize_phone_list)?.adapter as? BaseQuickAdapter<*, *>)?.data?.takeIf { it.size == 2 }
        }
        assertEquals(listOf(friendPhone, friendPhone), rows.map { (it as Record).borrowerPhone })
    }

    @Test
    fun changeButtonPicksOtherDevicesAndRecapsTheHours() {
        val page = openAuthorizePage()
        page.findViewById<View>(com.ld.lib_common.R.id.tv_multi_change).performClick()
        // The change button starts the picker for a result, so it is read from the page's shadow,
        // not the application's.
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(SelectDeviceActivity::class.java.name, picker.intent.component?.className)
        // remainTime is in minutes: 30 × 24 × 60 = 43,200 minutes, which is 720 hours, the top of
        // the checked range.
        val picked = PhoneRsp.RecordsBean().apply { deviceId = 10004; remainTime = 30 * 24 * 60 }
        // Stands in for the picker returning one device. The page then recomputes the cap from
        // that device alone.
        shadowOf(page).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().putParcelableArrayListExtra("yunList", arrayListOf(picked)))
        // Only the 30-day device is left: the cap is its rent, no longer the 7-day one's.
        assertTrue(page.findViewById<AdderView>(R.id.adder_view).maxValue in 700..720)
    }

    @Test
    fun authorizeManageFromTheMineTabAddsTimeAndCancelsALend() {
        lend(openAuthorizePage(), 24)
        // The router is initialised before the mine tab is built, since its authorize-management
        // click must start AuthorizeManageActivity.
        app.route.ARouterInitHelper.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        mine.requireView().findViewById<View>(R.id.tv_authorize_manage).performClick()
        val intent = nextStarted()
        assertEquals(AuthorizeManageActivity::class.java.name, intent.component?.className)
        val manage = Robolectric.buildActivity(AuthorizeManageActivity::class.java, intent).setup().visible().get()
        val list = manage.findViewById<RecyclerView>(R.id.rcy_authorize_devices)
        // Waits until both lent devices are listed and row 0 has a bound view holder. It then taps
        // the row to check it and returns its id as Long, the type the lends map holds.
        fun checkFirstRow(): Long {
            DeviceTestSupport.waitUntil("lent devices listed") {
                manage.authorizeDevicesAdapter.data.size == 2 && list.findViewHolderForAdapterPosition(0) != null
            }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            return manage.authorizeDevicesAdapter.data[0].deviceId.toLong()
        }
        // single() also asserts there is exactly one lend per device.
        fun lendOf(deviceId: Long) = YunrestRoutes.lends().single { it["deviceId"] == deviceId }

        // Five more hours for the checked device only.
        val first = checkFirstRow()
        manage.findViewById<View>(R.id.tv_authorize_add_time).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input).setText("5")
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // 24 hours plus the 5 typed hours is 29 × 3,600,000 = 104,400,000 ms. Both ends are
        // re-read on each poll.
        DeviceTestSupport.waitUntil("time added") { (lendOf(first)["end"] as Long) - (lendOf(first)["start"] as Long) == 29L * 3600 * 1000 }
        val other = YunrestRoutes.lends().single { it["deviceId"] != first }
        // The unchecked device must keep its original 24-hour span.
        assertEquals(24L * 3600 * 1000, (other["end"] as Long) - (other["start"] as Long))

        // The list reloads; cancelling the checked device's lend leaves only the other one lent.
        DeviceTestSupport.waitUntil("list reloaded") { manage.authorizeDevicesAdapter.getSelectNumber() == 0 }
        val again = checkFirstRow()
        manage.findViewById<View>(R.id.tv_cancel_authorize).performClick()
        DeviceTestSupport.waitUntil("lend cancelled") { lentDevices().size == 1 }
        assertFalse(lentDevices().any { it.id == again })
        DeviceTestSupport.waitUntil("list shows the other") { manage.authorizeDevicesAdapter.data.size == 1 }
    }

    @Test
    fun aRefusedLendLeavesTheDevicesUnlent() {
        val page = openAuthorizePage()
        // No account typed: the page says so and asks nothing.
        page.findViewById<View>(R.id.tv_authorize).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.getString(R.string.common_auth_please_input_friend_account), ShadowToast.getTextOfLatestToast())
        // No request may reach the lend endpoint, so the check was made before any network call.
        assertFalse(StubServer.requests().any { it.path == "api/rest/cph/device/lend" })

        // An account the backend doesn't know: its refusal is shown and the page stays.
        page.findViewById<EditText>(R.id.et_phone).setText("13711112222")
        page.findViewById<View>(R.id.tv_authorize).performClick()
        // Waits for the backend's refusal text to reach the toast.
        DeviceTestSupport.waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "授权账号不存在" }
        assertFalse(page.isFinishing)
        assertTrue(lentDevices().isEmpty())
    }
}
