/*
 * One Robolectric test connects a leader and two followers, shows FloatYunPhoneDialog over a bare
 * FragmentActivity for the leader, and gives the dialog the follower ids. It then taps the
 * dialog's player and clicks the key bar's home key. It compares what each Device recorded through
 * received() before and after pauseGroupSync. Dismissing the dialog must stop the leader's play.
 */
package com.ld.lib_sdk.preview

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.view.AVPlayerView
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.LDCloudSDK
import com.ld.lib_sdk.R
import com.ld.lib_sdk.controller.RotationMode
import com.ld.lib_sdk.listener.OnConnectDeviceSuccess
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.lib_sdk.media.DeviceMediaController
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

/**
 * Sync preview: the floating sync dialog plays the leader, and what the user does on it (a tap on
 * the picture, a key of the key bar) reaches the leader and every follower, until group sync is
 * paused from the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SyncPreviewDialogTest {

    @Before
    fun setUp() {
        LDCloudSDK.getInstance().setAppKey("test-app-key").setUid("10001").setToken("token-1").isJsonToken(false)
        DeviceManager.clearAll()
        DeviceConnector.client = null
    }

    @After
    fun tearDown() = DeviceManager.clearAll()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * There is no failure listener here, so a failed connect shows up only as a
     * NullPointerException at connected!!.
     */
    private fun connect(id: String): Device {
        var connected: Device? = null
        DeviceConnector().setDeviceId(id).setSuccessListener(object : OnConnectDeviceSuccess {
            override fun onSuccess(device: Device) {
                connected = device
            }
        }).connect()
        idle()
        return connected!!
    }

    @Test
    fun leaderInputInTheFloatingPreviewReachesTheFollowers() {
        val leader = connect("7001")
        val followers = listOf(connect("7002"), connect("7003"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Local keyboard off and rotation disabled. The key bar comes from the sync-operation
        // layout, and its home id is the one clicked below.
        val config = YunPhoneDialog.Config.Builder()
            .useLocalKeyboard(false)
            .rotationMode(RotationMode.DISABLED)
            .virtualKeys(R.layout.view_sync_operation_virtual_keys, R.id.sync_operation_key_task,
                R.id.sync_operation_key_home, R.id.sync_operation_key_back)
            .build()
        val dialog = FloatYunPhoneDialog.show(activity.supportFragmentManager, leader, config,
            DeviceMediaController.defaultRealPlayParam())
        // The follower ids are set after show() returns but before idle(), so the dialog must take
        // them up at that point.
        dialog.groupFollowerDeviceIds = listOf("7002", "7003")
        idle()

        val player = dialog.requireView().findViewById<AVPlayerView>(R.id.preview_player)
        // If layout left the player with no size, it is given 180x320; the tap point (90, 160) is
        // its centre.
        if (player.width == 0) player.layout(0, 0, 180, 320)
        idle()
        assertTrue("the leader plays in the preview", leader.isPlaying)
        assertTrue(player.isShowingFrame)

        tap(player)
        dialog.requireView().findViewById<android.view.View>(R.id.sync_operation_key_home).performClick()

        // A tap without movement records only down and up; the home key arrives as "key:kHome", in
        // the same order for leader and followers.
        val expected = listOf("touch:down", "touch:up", "key:kHome")
        assertEquals(expected, leader.received().filter { it.startsWith("touch") || it.startsWith("key") })
        followers.forEach {
            assertEquals(expected, it.received().filter { r -> r.startsWith("touch") || r.startsWith("key") })
        }

        dialog.pauseGroupSync()
        assertFalse(dialog.isGroupSyncEnabled())
        tap(player)
        // After the pause there are two taps' worth of touches on the leader (4), while each
        // follower keeps the 2 from the first tap.
        assertEquals(4, leader.received().count { it.startsWith("touch") })
        followers.forEach { assertEquals(2, it.received().count { r -> r.startsWith("touch") }) }

        dialog.dismissAllowingStateLoss()
        idle()
        // Dismissal needs idle() before the play is checked as stopped.
        assertFalse("closing the preview stops the play", leader.isPlaying)
    }

    private fun tap(view: AVPlayerView) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 90f, 160f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90f, 160f, 0))
    }
}
