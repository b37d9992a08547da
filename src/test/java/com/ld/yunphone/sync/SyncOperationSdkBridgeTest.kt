/*
 * Tests the sync hand-off end to end under Robolectric. prepare() builds a session for three ids
 * the way the picker does. open() starts the floating preview in a bare FragmentActivity. tap()
 * sends a down and up to the preview's player, and touches() counts each device's touch commands.
 * The test pauses the group sync, closes and reopens the preview, checks that only the master
 * still gets taps, then ends the session. Every step that posts to the main looper is followed by
 * idle(), and the SDK credentials, DeviceManager and DeviceConnector.client are reset before each
 * test.
 */
package com.ld.yunphone.sync

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.view.AVPlayerView
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.LDCloudSDK
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.lib_sdk.preview.FloatYunPhoneDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sync's hand-off from the picker to the engine: a prepared session (SyncOperationCoordinator + the
 * session repository, as the picker makes it) opened through SyncOperationSdkBridge plays the master
 * in the floating preview and fans a tap out from it to its followers; a group sync paused in the
 * session stays paused when the preview is reopened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SyncOperationSdkBridgeTest {

    @Before
    fun setUp() {
        LDCloudSDK.getInstance().setAppKey("test-app-key").setUid("10001").setToken("token-1").isJsonToken(false)
        DeviceManager.clearAll()
        // DeviceConnector.client is static and shared between tests; null drops what an earlier
        // test left.
        DeviceConnector.client = null
    }

    @After
    fun tearDown() = DeviceManager.clearAll()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every record gets the same cardType; only the id varies.
     */
    private fun record(id: Int) = PhoneRsp.RecordsBean().apply { deviceId = id; cardType = 1 }

    /** Prepares the devices as the picker does and stores the session; returns its id. */
    private fun prepare(ids: List<Int>): String {
        val devices = ids.map(::record)
        var sessionId: String? = null
        // The first id is the master. sessionId stays null until this callback runs, so idle()
        // must come before the !! below, which throws if preparation never called back.
        SyncOperationCoordinator.prepareDevices(devices, ids.first()) { preparation ->
            sessionId = SyncSessionRepository.createSession(devices, preparation, SystemClock.elapsedRealtime())
        }
        idle()
        return sessionId!!
    }

    private fun open(sessionId: String, activity: FragmentActivity): Boolean {
        var started: Boolean? = null
        // getSession(...)!! throws for an unknown id; the start result arrives through the last
        // lambda and is read after idle().
        SyncOperationSdkBridge.start(activity.supportFragmentManager, SyncSessionRepository.getSession(sessionId)!!,
            false, true, object : SyncOperationSdkBridge.Listener {
                override fun onClosed() {}
            }) { ok, _ -> started = ok }
        idle()
        return started!!
    }

    private fun tap(view: AVPlayerView) {
        // A view that was never laid out has width 0, so a touch would land outside it; a 180x320
        // layout puts (90, 160) at its centre.
        if (view.width == 0) view.layout(0, 0, 180, 320)
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point 40 ms apart make one tap; the checks below expect
        // each device reached to log 2 touch entries per tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 90f, 160f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90f, 160f, 0))
    }

    private fun touches(d: Device) = d.received().count { it.startsWith("touch") }

    /**
     * first throws if no FloatYunPhoneDialog is among the fragments, that is, if the preview is
     * not open.
     */
    private fun player(activity: FragmentActivity) =
        (activity.supportFragmentManager.fragments.first { it is FloatYunPhoneDialog } as FloatYunPhoneDialog)
            .requireView().findViewById<AVPlayerView>(com.ld.lib_sdk.R.id.preview_player)

    @Test
    fun thePickedSessionLeadsItsFollowersAndRemembersAPause() {
        val sessionId = prepare(listOf(8101, 8102, 8103))
        val session = SyncSessionRepository.getSession(sessionId)!!
        // Master 8101 is excluded, and the followers keep selection order.
        assertEquals(listOf(8102, 8103), session.followerDeviceIds)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(open(sessionId, activity))
        assertTrue(SyncOperationSdkBridge.isPreviewOpen(sessionId))
        val master = DeviceManager.getDevice("8101")!!
        assertTrue("the master plays in the preview", master.isPlaying)

        tap(player(activity))
        // One tap on the master's player reaches all three devices, 2 entries each.
        listOf("8101", "8102", "8103").forEach { assertEquals(it, 2, touches(DeviceManager.getDevice(it)!!)) }

        var paused: Boolean? = null
        SyncOperationSdkBridge.pause(sessionId) { ok, _ -> paused = ok }
        assertTrue(paused!!)
        // false while paused; after end the state is null, as checked at the bottom.
        assertEquals(false, SyncOperationSdkBridge.getGroupSyncState(sessionId))
        // Closes only the preview; the session stays, so the same id can be opened again.
        SyncOperationSdkBridge.closePreviewKeepingSession(sessionId)
        idle()
        assertTrue(open(sessionId, activity))
        tap(player(activity))
        // A second tap brings the master to 4 while followers stay at 2, so the pause survived the
        // reopen.
        assertEquals("the master still gets the tap", 4, touches(master))
        assertEquals("paused: followers don't", 2, touches(DeviceManager.getDevice("8102")!!))

        SyncOperationSdkBridge.end(sessionId)
        idle()
        assertFalse(SyncOperationSdkBridge.isPreviewOpen(sessionId))
        assertEquals(null, SyncOperationSdkBridge.getGroupSyncState(sessionId))
    }
}
