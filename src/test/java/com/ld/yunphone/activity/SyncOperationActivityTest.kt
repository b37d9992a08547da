/*
 * Runs a sync session from start to end under Robolectric. HomeFragment's sync action opens
 * SelectSyncDeviceActivity, two devices are picked and confirmed, and the SyncOperationActivity
 * intent the picker starts is built into a page. setUp signs in against DeviceTestSupport's
 * backend, resets device and dialog state, and primes the click guard. openSyncPage returns the
 * page, the device ids in picker order (master first) and the session id; the tests then act on
 * the floating preview, the device cards and SyncSessionRepository. Asynchronous steps are awaited
 * with DeviceTestSupport.waitUntil or by draining the main looper.
 */
package com.ld.yunphone.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.route.ARouterInitHelper
import com.ld.cloudsdk.view.AVPlayerView
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.utils.FastClickUtils
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.LDCloudSDK
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.lib_sdk.preview.FloatYunPhoneDialog
import com.ld.xdcloudphone.ui.activity.HomeActivity
import com.ld.yunphone.DeviceTestSupport
import com.ld.yunphone.R
import com.ld.yunphone.adapter.PhoneListAdapter3
import com.ld.yunphone.bean.FunctionBean
import com.ld.yunphone.bean.FunctionType
import com.ld.yunphone.fragment.HomeFragment
import com.ld.yunphone.sync.SyncOperationSdkBridge
import com.ld.yunphone.sync.SyncSessionRepository
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowSystemClock
import storage.MmkvStore

/**
 * The sync page opened from the picker (home tab menu -> pick two devices -> start) plays the
 * master in its floating preview, and a tap on the master reaches the follower; ending the sync
 * closes the preview, drops the session and leaves the page for the main screen's device tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SyncOperationActivityTest {

    /**
     * Sets the app theme before super.onCreate, so HomeFragment is inflated with AppTheme rather
     * than the activity's default theme.
     */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * A getter rather than a stored value, so each test reads the application Robolectric created
     * for it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The picker waits for its device list later, and that wait depends on the backend being
        // started and signed in here.
        DeviceTestSupport.startBackendAndSignIn()
        LDCloudSDK.getInstance().setAppKey("test-app-key").setUid("10001").setToken("token-1").isJsonToken(false)
        DeviceManager.clearAll()
        DeviceConnector.client = null
        // The dialogs' click guard keeps its last tap for the whole process, while Robolectric
        // restarts the clock each test: a zero interval takes this test's clock as its start.
        FastClickUtils.getInstance().isFastClick(0)
        // Removing these flags makes each prompt that honours them show again in every test;
        // confirmDialog asserts that a dialog is showing.
        listOf("sync_master_no_more_tip", "sync_start_no_more_tip", "mobile_network_hint")
            .forEach { MmkvStore.getInstance().removeKey(it) }
        // Grants READ_PHONE_STATE up front, so code that checks this permission finds it already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ARouterInitHelper.init(app)
    }

    @After
    fun tearDown() = DeviceManager.clearAll()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Asserts that the latest dialog is showing before clicking its confirm button, so a missing
     * prompt fails at this step and not at a later one.
     */
    private fun confirmDialog() {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
    }

    /** Home tab menu -> picker -> first two devices (the first is the master) -> start. */
    private fun startSyncFromThePicker(): Pair<Intent, List<Int>> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val home = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // Calls the batch sync action directly. The action starts the picker, and the picker's
        // intent is then read from the application shadow.
        home.batchFunction(FunctionBean(null, "sync", FunctionType.SYNC_OPERATION))
        val picker = Robolectric.buildActivity(SelectSyncDeviceActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        val adapter = picker.findViewById<RecyclerView>(R.id.rv_devices).adapter as PhoneListAdapter3
        // The list loads asynchronously. The wait ends at exactly two devices, and their order
        // decides which one becomes the master.
        DeviceTestSupport.waitUntil("sync device list") { adapter.data.size == 2 }
        val ids = adapter.data.map { it.deviceId }
        // Each pick raises a confirmation, and confirmDialog accepts it before the next step.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(picker), 0)
        confirmDialog()
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(picker), 1)
        picker.findViewById<View>(R.id.tv_sync_now).performClick()
        confirmDialog()
        // The picker finishes once the devices are prepared. The next intent may be recorded on
        // the picker or on the application, so both are checked.
        DeviceTestSupport.waitUntil("devices prepared") { picker.isFinishing }
        val next = shadowOf(picker).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(SyncOperationActivity::class.java.name, next.component!!.className)
        return next to ids
    }

    /**
     * Returns the floating preview among the page's fragments, or null when none is attached.
     */
    private fun preview(page: SyncOperationActivity) =
        page.supportFragmentManager.fragments.firstOrNull { it is FloatYunPhoneDialog } as FloatYunPhoneDialog?

    private fun tap(view: View) {
        // A view that was never laid out has zero size. A 180x320 layout puts the tap at (90,160)
        // in its centre.
        if (view.width == 0) view.layout(0, 0, 180, 320)
        val t = SystemClock.uptimeMillis()
        // Both events share downTime t, and the up comes 40 ms after the down, so together they
        // read as a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 90f, 160f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90f, 160f, 0))
    }

    /** The picker's session opened in the sync page (the user goes on past the mobile-data hint). */
    private fun openSyncPage(): Triple<SyncOperationActivity, List<Int>, String> {
        val (intent, ids) = startSyncFromThePicker()
        val page = Robolectric.buildActivity(SyncOperationActivity::class.java, intent).setup().get()
        idle()
        // On mobile data the page warns once a day before streaming; the user goes on, a click-guard
        // interval after the test's start (setUp).
        ShadowSystemClock.advanceBy(Duration.ofMillis(FastClickUtils.DEFAULT_INTERVAL_MS))
        // Each call is null-safe: when no gatekeeper dialog is attached, nothing is clicked and
        // the page goes on.
        gatekeeperDialog(page)?.requireView()?.findViewById<View>(R.id.tv_confirm)?.performClick()
        idle()
        // The session id comes from the intent the picker produced; the tests use it later to
        // query the bridge and the repository.
        return Triple(page, ids, intent.getStringExtra(SyncOperationActivity.EXTRA_SESSION_ID)!!)
    }

    /**
     * Looks up the mobile-data prompt by its fragment tag, or returns null when it is not shown.
     */
    private fun gatekeeperDialog(page: SyncOperationActivity) =
        page.supportFragmentManager.findFragmentByTag("YunPhoneEntryGatekeeper") as SelectDialog?

    private fun texts(view: View?): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The page's current device cards, in the order its list adapter holds them.
     */
    private fun cards(page: SyncOperationActivity) =
        (page.findViewById<RecyclerView>(R.id.rv_devices).adapter as PhoneListAdapter3).data

    @Test
    fun theMastersTapReachesTheFollowerAndEndingLeavesThePage() {
        val (page, ids, sessionId) = openSyncPage()
        val floating = preview(page)
        // On failure, the message includes the gatekeeper dialog's texts, showing which prompt
        // stood in the way.
        assertNotNull("the master plays in the floating preview (dialog: ${texts(gatekeeperDialog(page)?.view)})", floating)
        // Devices are registered under their ids as strings.
        val master = DeviceManager.getDevice(ids[0].toString())!!
        val follower = DeviceManager.getDevice(ids[1].toString())!!
        assertTrue(master.isPlaying)

        // One tap on the master's preview player is a down plus an up, which makes the two touch
        // commands the follower must receive.
        tap(floating!!.requireView().findViewById<AVPlayerView>(com.ld.lib_sdk.R.id.preview_player))
        assertEquals(2, follower.received().count { it.startsWith("touch") })

        page.findViewById<View>(R.id.tv_end_sync).performClick()
        confirmDialog()
        // After the page finishes, the preview must be reported closed and the session removed
        // from the repository.
        DeviceTestSupport.waitUntil("sync ended") { page.isFinishing }
        // Back to the main screen, on its device tab (the tab extra HomeActivity reads).
        assertEquals(0, shadowOf(app).nextStartedActivity.getIntExtra(HomeActivity.KEY_TAB, -1))
        assertFalse(SyncOperationSdkBridge.isPreviewOpen(sessionId))
        assertNull(SyncSessionRepository.getSession(sessionId))
    }

    @Test
    fun fullscreenShowsTheMastersPicture() {
        val (page, _, _) = openSyncPage()
        val floating = preview(page)!!
        // After fullscreen is entered, the root is measured at 1080x1920 by hand. A positive
        // player-container height shows that the container fills the window.
        floating.requireView().findViewById<View>(com.ld.lib_sdk.R.id.preview_fullscreen_button).performClick()
        idle()
        assertTrue(floating.isFullscreenState())
        val window = floating.requireView().rootView
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)
        assertTrue(window.findViewById<View>(com.ld.lib_sdk.R.id.preview_player_container).height > 0)
    }

    @Test
    fun aFollowersOwnPreviewSetsItsQualityOnce() {
        val (page, ids, _) = openSyncPage()
        val adapter = page.findViewById<RecyclerView>(R.id.rv_devices).adapter as PhoneListAdapter3
        // The follower's card is found by id in the page's own list, whose order may differ from
        // the picker's.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(page), cards(page).indexOfFirst { it.deviceId == ids[1] })
        // A bounded run of the main looper: an echo loop between the preview and the engine never idles.
        val looper = shadowOf(Looper.getMainLooper())
        // idle() would never return here, so at most 500 single tasks run. Exactly one quality
        // command means the echo does not send it again.
        repeat(500) { if (!looper.isIdle) looper.runOneTask() }
        assertEquals(1, DeviceManager.getDevice(ids[1].toString())!!.received().count { it.startsWith("quality") })
    }

    @Test
    fun aMasterRestartingItselfClosesItsPreviewAndMarksTheSessionRestartingUntilTappedAgain() {
        val (page, ids, sessionId) = openSyncPage()
        // The master itself pushes the message; the page must close its preview but stay open.
        DeviceManager.getDevice(ids[0].toString())!!.serverPush("{\"type\":2}") // PM_RESTART_SELF
        idle()
        assertFalse("the master's preview closes", SyncOperationSdkBridge.isPreviewOpen(sessionId))
        // Every card in the page's list must report the same status value.
        assertEquals("every synced device shows restarting", listOf(4, 4), cards(page).map { it.deviceStatus })
        assertFalse(page.isFinishing)

        // Tapping the master card opens its preview again.
        val adapter = page.findViewById<RecyclerView>(R.id.rv_devices).adapter as PhoneListAdapter3
        // The master's card position is again looked up by id before it is tapped.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(page), cards(page).indexOfFirst { it.deviceId == ids[0] })
        idle()
        assertTrue(SyncOperationSdkBridge.isPreviewOpen(sessionId))
    }
}
