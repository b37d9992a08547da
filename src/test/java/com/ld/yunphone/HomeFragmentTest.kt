/*
 * Runs HomeFragment inside a bare AppCompat host against StubServer and checks what it lists,
 * shows and asks for. setUp signs in on a reset backend and clears process-wide device and
 * screenshot state. open() then builds a new host and fragment, so tests do not leak into each
 * other. The checks read the fragment's phoneAdapter and gridAdapter, the stub's recorded
 * requests, and the app's latest popup or started activity. Timed behaviour is driven by advancing
 * the main looper's clock with idleFor rather than waiting in real time.
 */
package com.ld.yunphone

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.image.DrawableImageTarget
import app.image.LoadCallback
import app.route.PhoneOperationHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.lib_common.bean.GroupRsps
import com.ld.yunphone.activity.NewYunGroupActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.FilterDeviceType
import com.ld.lib_common.bean.GlobalData
import com.ld.lib_common.bean.PhoneRsp
import com.ld.xdcloudphone.ui.activity.NewUserFlagSetter
import com.ld.yunphone.activity.MultiOperationActivity
import com.ld.yunphone.adapter.SelectDeviceAdapter
import com.ld.yunphone.bean.YunPhoneOperate
import com.ld.yunphone.pop.YunPhoneChangeDevicePopup
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.stub.server.StubServer
import com.ld.yunphone.fragment.HomeFragment
import com.ld.yunphone.service.HWFactory
import event.EventBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import prefs.CommSPUtil
import storage.MmkvStore

/**
 * The home tab lists the signed-in user's devices as the backend holds them, in the card style
 * picked (one-row list or a preview grid), searches them from its search popup, closes the batch menu
 * once an entry is picked and opens the beginner guide; its sort is kept for the stream's switcher and
 * the next start, it shows the new-user card to a new user and reloads after a batch restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomeFragmentTest {

    /**
     * A bare host for the fragment. The theme is set before super.onCreate so it is in place
     * before any of the fragment's views are inflated.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var fragment: HomeFragment

    @Before
    fun setUp() {
        // This must come first, so the fragment opened afterwards requests the devices as this
        // signed-in user.
        DeviceTestSupport.startBackendAndSignIn()
        DeviceManager.clearAll()
        // The connector's shared client is set to null so no client from an earlier test is
        // reused.
        com.ld.lib_sdk.DeviceConnector.client = null
        // HWFactory's screenshot throttle is process-wide, by device id, on a clock each test starts
        // over: an earlier test's requests would hold this one's back.
        (HWFactory::class.java.getDeclaredField("requestScreenCap").apply { isAccessible = true }
            .get(HWFactory.getInstance()) as MutableMap<*, *>).clear()
    }

    /**
     * Kept so tests can pause and resume the host, which runs the fragment's own pause and resume.
     */
    private lateinit var host: org.robolectric.android.controller.ActivityController<Host>

    /**
     * Each call makes a new host and fragment, and the old host stays alive. A second open() in
     * one test checks what the new fragment reads back at start.
     */
    private fun open() {
        host = Robolectric.buildActivity(Host::class.java).setup()
        fragment = HomeFragment()
        // commitNow attaches the fragment at once, so its view and adapters can be read right
        // after open().
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun shownNames(): List<String?> = fragment.phoneAdapter.data.map { it.alias }

    @Test
    fun listShowsTheBackendsDevices() {
        open()
        DeviceTestSupport.waitUntil("device list") { fragment.phoneAdapter.data.size == 2 }
        val uid = StubServer.state().userByPhone("13800000000").uid
        val expected = StubServer.state().devicesOf(uid).map { it.name }
        // Both sides are sorted, so this checks which devices are listed, not their order.
        assertEquals(expected.sorted(), shownNames().filterNotNull().sorted())
        assertTrue(StubServer.requests().any { it.path == "api/rest/cph/device/page-my-device" })
        // Each card's remaining time is formatted from the backend's remainTime (29 days 23 h left).
        assertTrue(fragment.phoneAdapter.data.first { it.alias == "Cloud phone 1" }.formatDeviceEndTime!!.startsWith("29"))
    }

    @Test
    fun aSignInAfterTheTabOpenedListsTheDevices() {
        // The tab opens with no one signed in. Signing in only afterwards must still fill the list
        // without reopening it.
        app.account.UserManager.resetForTest()
        open()
        DeviceTestSupport.startBackendAndSignIn()
        DeviceTestSupport.waitUntil("device list after sign-in") { fragment.phoneAdapter.data.size == 2 }
        // Signed out in the settings; back on the tab, the user's devices are gone.
        app.account.UserManager.getInstance().logoutWithContext(fragment.requireContext())
        // Pausing and resuming the host stands for coming back to the tab, where the signed-out
        // list must be empty.
        host.pause().resume()
        assertTrue(fragment.phoneAdapter.data.isEmpty())
    }

    @Test
    fun sortByRemainingTime() {
        open()
        DeviceTestSupport.waitUntil("device list") { fragment.phoneAdapter.data.size == 2 }
        // Seed: "Cloud phone 1" has 30 days left, "Cloud phone 2" 7 days.
        fragment.applyFilter(FilterDeviceType.FILTER_DEVICE_ALL, DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC, 3, false)
        // Ascending remaining time puts 7 days before 30, and the descending order below reverses
        // it. The 3 passed is the card style, the grid of 3.
        DeviceTestSupport.waitUntil("sorted list") { shownNames() == listOf("Cloud phone 2", "Cloud phone 1") }
        fragment.applyFilter(FilterDeviceType.FILTER_DEVICE_ALL, DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC, 3, false)
        DeviceTestSupport.waitUntil("reverse list") { shownNames() == listOf("Cloud phone 1", "Cloud phone 2") }
    }

    private fun latestPopup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** Taps the view, once the popup before has closed, and returns the new popup it shows. */
    private fun popupOf(id: Int): PopupWindow {
        // On the first call before is null, so the first wait passes at once and the last waits
        // for any showing popup. After that, the new popup must be a different object from the old
        // one, which is why !== is used.
        val before = latestPopup()
        DeviceTestSupport.waitUntil("popup closed") { before?.isShowing != true }
        fragment.requireView().findViewById<View>(id).performClick()
        DeviceTestSupport.waitUntil("popup") { latestPopup().let { it !== before && it!!.isShowing } }
        return latestPopup()!!
    }

    @Test
    fun theSearchPopupSearchesByNameAndKeepsItsHistory() {
        open()
        DeviceTestSupport.waitUntil("device list") { fragment.phoneAdapter.data.size == 2 }
        // Two searches run in a row, the second matching nothing, so the list ends empty and both
        // terms go into the history.
        for (text in listOf("2", "nothing like it")) {
            val popup = popupOf(R.id.tv_input)
            popup.contentView.findViewById<EditText>(R.id.et_input).setText(text)
            popup.contentView.findViewById<View>(R.id.tv_search).performClick()
        }
        assertTrue(shownNames().isEmpty())
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.cl_empty).visibility)

        var popup = popupOf(R.id.tv_input).contentView
        val history = popup.findViewById<ViewGroup>(R.id.fl_search_history)
        assertEquals(listOf("nothing like it", "2"), (0 until history.childCount).map { (history.getChildAt(it) as TextView).text.toString() })
        // Tapping the older term, "2", runs that search again and puts it back in the search box.
        history.getChildAt(1).performClick()
        assertEquals(listOf("Cloud phone 2"), shownNames())
        assertEquals("2", fragment.requireView().findViewById<TextView>(R.id.tv_input).text.toString())

        popup = popupOf(R.id.tv_input).contentView
        popup.findViewById<View>(R.id.iv_delete_history).performClick()
        // Deleting the history hides its whole area, not just the terms.
        assertEquals(View.GONE, popup.findViewById<View>(R.id.rl_search_history).visibility)
        popup.findViewById<View>(R.id.tv_cancel_search).performClick()
        DeviceTestSupport.waitUntil("search popup closed") { latestPopup()?.isShowing == false }
    }

    @Test
    fun theBatchMenuClosesOnceAnEntryIsPicked() {
        open()
        val menu = popupOf(R.id.tv_batch_operation)
        val entries = menu.contentView.findViewById<RecyclerView>(R.id.rcy_function)
        // The menu's eight entries exist only once its list is laid out, so the count is awaited
        // before one is tapped.
        DeviceTestSupport.waitUntil("menu entries") { entries.childCount == 8 }
        // Taps the sixth entry. The wait below passes only if that tap closes the menu.
        entries.getChildAt(5).performClick()
        DeviceTestSupport.waitUntil("menu closed") { !menu.isShowing }
    }

    @Test
    fun theCardStylePickShowsTheGridAndTheGuideOpens() {
        open()
        DeviceTestSupport.waitUntil("device list") { fragment.phoneAdapter.data.size == 2 }
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rcy_phone_list)
        val grid = view.findViewById<RecyclerView>(R.id.rcy_phone_view)
        // Card style 1 is the one-row list: the list shows and the grid is hidden.
        fragment.applyFilter(FilterDeviceType.FILTER_DEVICE_ALL, DeviceOrderBy.ORDER_BY_DEFAULT, 1, false)
        DeviceTestSupport.waitUntil("one-row list") { list.visibility == View.VISIBLE && grid.visibility == View.GONE }

        fragment.applyFilter(FilterDeviceType.FILTER_DEVICE_ALL, DeviceOrderBy.ORDER_BY_DEFAULT, 4, false)
        // Card style 4 is the grid of four. Entries marked isGuide are not devices and are left
        // out of the count.
        DeviceTestSupport.waitUntil("grid") { grid.visibility == View.VISIBLE && fragment.gridAdapter.data.count { !it.isGuide } == 2 }
        assertEquals(View.GONE, list.visibility)
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        // The column count is also kept in CommSPUtil under ld_sudoku.
        assertEquals("the grid's cards read their columns from it", 4, CommSPUtil.getInstance().getInt("ld_sudoku", 0))

        view.findViewById<View>(R.id.iv_beginner_guide).performClick()
        val guide = view.findViewById<RecyclerView>(R.id.rcy_guide)
        // The guide page is checked only after its list holds its two cards.
        DeviceTestSupport.waitUntil("guide cards") { guide.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.sv_guide_page).visibility)
    }

    @Test
    fun theGridPreviewsLiveOnlyWithRealTimePreviewOn() {
        // Runs twice, live preview on then off, each time with a new host through open().
        for (live in listOf(true, false)) {
            MmkvStore.getInstance().putBoolean("key_real_time_preview", live)
            open()
            // A fresh start shows the grid of 3 (the default card style), each card with a screenshot.
            val devices = { fragment.gridAdapter.data.filter { !it.isGuide } }
            DeviceTestSupport.waitUntil("previews") { devices().size == 2 && devices().all { it.bg != null } }
            // Clearing every bg before advancing the clock makes any screenshot seen afterwards a
            // new one.
            devices().forEach { it.bg = null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HomeFragment.previewRefreshMillis()))
            // With live on, every card must have a new screenshot after one refresh period. With
            // it off, the check passes as long as at least one card still has none.
            assertEquals(live, devices().all { it.bg != null })
        }
    }

    @Test
    fun theGridPreviewsAtTheBackendsPreviewInterval() {
        // The backend's preview_interval_time, 7 s: MainViewModel records it as event 72 (not the default 2).
        EventBuilder.getInstance().record(72, 7L)
        // The recorded interval is undone in finally, so later tests in the same process see it
        // unset even if this one fails.
        try {
            MmkvStore.getInstance().putBoolean("key_real_time_preview", true)
            open()
            val devices = { fragment.gridAdapter.data.filter { !it.isGuide } }
            DeviceTestSupport.waitUntil("previews") { devices().size == 2 && devices().all { it.bg != null } }
            devices().forEach { it.bg = null }
            // 6 s is under the 7 s interval, so no card may have a new screenshot yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6_000))
            assertTrue("no new previews before the interval", devices().none { it.bg != null })
            // 1.5 s more gives 7.5 s in all, past the interval, so every card must have one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
            assertTrue("new previews after it", devices().all { it.bg != null })
        } finally {
            EventBuilder.getInstance().record(72, null)
        }
    }

    @Test
    fun aCardScreenshotsLoadCallbackTellsAFailedLoadFromALoadedOne() {
        val calls = mutableListOf<String>()
        val target = DrawableImageTarget(ImageView(RuntimeEnvironment.getApplication()), object : LoadCallback {
            override fun onLoadSuccess() { calls += "success" }
            override fun onLoadFinished() { calls += "finished" }
        })
        // A failed load reports only finished and a ready resource only success, which gives
        // exactly finished then success, in that order.
        target.onLoadFailed(null)
        target.onResourceReady(ColorDrawable(), null)
        assertEquals(listOf("finished", "success"), calls)
    }

    @Test
    fun theGridEndsWithThePurchaseCardWhoseBuyOpensTheBuyPage() {
        open()
        // A fresh start shows the grid of 3: the devices, then the purchase card.
        DeviceTestSupport.waitUntil("grid") { fragment.gridAdapter.data.size == 3 }
        assertTrue(fragment.gridAdapter.data.last().isGuide)
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rcy_phone_view)
        DeviceTestSupport.waitUntil("card on screen") {
            // Each round moves the clock 20 ms so the grid can lay out the card at position 2
            // before it is clicked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            grid.findViewHolderForAdapterPosition(2) != null
        }
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue("the buy / renew popup shows", popup!!.isShowing)
        // The popup's new-purchase entry starts the pay activity. Only its class name is compared,
        // against PhoneOperationHelper.PAY_ACTIVITY.
        popup.contentView.findViewById<View>(R.id.cl_new_add).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PhoneOperationHelper.PAY_ACTIVITY, started.component?.className)
    }

    @Test
    fun aGroupMadeOnTheGroupPageIsATabWithoutARefresh() {
        open()
        val tabs = fragment.requireView().findViewById<RecyclerView>(R.id.rcy_group_list)
        // The cast does not check the adapter's element type; the items are read as group beans
        // for their names.
        fun tabNames() = (tabs.adapter as BaseQuickAdapter<GroupRsps.DataBean, *>).data.map { it.groupName }
        DeviceTestSupport.waitUntil("group tabs") { tabNames().size == 2 }
        // The group page is a separate activity built here. The new tab is awaited in the home
        // fragment with no refresh call on it.
        val page = Robolectric.buildActivity(NewYunGroupActivity::class.java).setup().get()
        page.findViewById<View>(R.id.tv_add_group).performClick()
        val input = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        input.findViewById<EditText>(R.id.et_input).setText("Work")
        input.findViewById<View>(R.id.tv_confirm).performClick()
        DeviceTestSupport.waitUntil("the new group's tab") { "Work" in tabNames() }
    }

    @Test
    fun thePickedOrderSortsTheStreamsSwitcherAndIsKeptForTheNextStart() {
        open()
        DeviceTestSupport.waitUntil("device list") { fragment.phoneAdapter.data.size == 2 }
        // The order popup's name row, tapped once: A to Z (the switcher's own default, newest purchase first, is 2, 1).
        val rows = popupOf(R.id.iv_group_list).contentView.findViewById<RecyclerView>(R.id.rv_device_order)
        // The order popup's three rows are laid out before the first one, the name row, is tapped.
        DeviceTestSupport.waitUntil("order rows") { rows.childCount == 3 }
        rows.getChildAt(0).performClick()
        val switcher = YunPhoneChangeDevicePopup(host.get(), 0).apply { showPopupWindow() }
        val listed = switcher.contentView.findViewById<RecyclerView>(R.id.rv_device_list).adapter as SelectDeviceAdapter
        DeviceTestSupport.waitUntil("the switcher's list by name") { listed.data.map { it.alias } == listOf("Cloud phone 1", "Cloud phone 2") }
        // A second open() builds a fresh fragment, which must start with the name order picked
        // before.
        open()
        assertEquals(DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC, fragment.deviceOrderBy)
    }

    @Test
    fun theNewUserCardShowsWhileTheBackendSaysNewAndOpensTheBuyPage() {
        // The new-user flag comes from global data: 1 marks a new user, and 0 below clears it.
        NewUserFlagSetter(GlobalData().apply { isNewUser = 1 })
        open()
        val card = fragment.requireView().findViewById<View>(R.id.cl_new_user_experience_card)
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()
        // ButterKnife's click debounce lets the next click (of any test) through once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PhoneOperationHelper.PAY_ACTIVITY, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        NewUserFlagSetter(GlobalData().apply { isNewUser = 0 })
        // Resuming the host makes the tab read the flag again, which now hides the card.
        host.pause().resume()
        assertEquals(View.GONE, card.visibility)
    }

    @Test
    fun aBatchRestartReloadsTheList() {
        open()
        DeviceTestSupport.waitUntil("device list") { fragment.phoneAdapter.data.size == 2 }
        // Counts the list requests the stub has seen. The list is taken as reloaded once the count
        // rises.
        val asked = { StubServer.requests().count { it.path == "api/rest/cph/device/page-my-device" } }
        val before = asked()
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiOperationActivity::class.java)
            .putParcelableArrayListExtra("skip_key_page_id", arrayListOf(PhoneRsp.RecordsBean().apply { deviceId = 1; deviceStatus = 2 }))
            .putExtra("skip_key_type", YunPhoneOperate.RESTART)
        // The batch page is built with one device and the restart type. Finishing it with the
        // restart result is what the tab must react to.
        Robolectric.buildActivity(MultiOperationActivity::class.java, intent).setup().get()
            .finishWithResult(0, "", MultiOperationActivity.OPERATE_TYPE_RESTART)
        DeviceTestSupport.waitUntil("the list asked again") { asked() > before }
    }
}
