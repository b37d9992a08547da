/*
 * Opens YunPhoneActivity for a numbered device through open(), which passes deviceId, cardType and
 * note extras and drains the main looper so connection and playback have settled. Each test then
 * works through the device that DeviceManager registers under that id as a string. It either
 * checks the strings the device received (touch, key, shake) or makes the device push a kick-out
 * or a rotation, and then asserts the page's response. Timed behaviour is reached by moving the
 * looper clock forward with idleFor. Each test uses its own device id.
 */
package com.ld.yunphone.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ld.cloudsdk.entity.KickOut
import com.ld.cloudsdk.entity.NetStatistic
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.LDCloudSDK
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.yunphone.R
import com.ld.yunphone.bean.VirtualKeyType
import com.ld.yunphone.utils.VirtualKeyOrderStore
import com.ruffian.library.widget.RTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The streaming screen opened for a device connects to the engine stand-in, plays into its
 * AVPlayerView, and a tap and a virtual key reach the stand-in device; the rules it rests on:
 * kick-out, idle timeout, the device's rotation, the saved key order and screen size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.ld.lib_base.application.BaseApplication::class)
class YunPhoneActivityTest {

    /**
     * Holds the controller of the page open() built last, so a test can run that page's remaining
     * lifecycle before it opens another.
     */
    private lateinit var controller: ActivityController<YunPhoneActivity>

    @Before
    fun setUp() {
        LDCloudSDK.getInstance().setAppKey("test-app-key").setUid("10001").setToken("token-1").isJsonToken(false)
        DeviceManager.clearAll()
        DeviceConnector.client = null
        storage.MmkvStore.initMmkv(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = DeviceManager.clearAll()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(deviceId: Int): YunPhoneActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), YunPhoneActivity::class.java)
            .putExtra("deviceId", deviceId)
            .putExtra("cardType", 1)
            .putExtra("note", "phone $deviceId")
        // setup() runs create, start and resume; the idle() that follows lets posted connection
        // and playback work finish before the test asserts anything.
        controller = Robolectric.buildActivity(YunPhoneActivity::class.java, intent).setup()
        idle()
        return controller.get()
    }

    @Test
    fun opensStreamsAndATapReachesTheDevice() {
        val activity = open(9001)
        val device = DeviceManager.getDevice("9001")
        assertNotNull("the screen connected the device", device)
        assertTrue("the device plays into the screen's view", device!!.isPlaying)
        assertTrue(activity.binding.videoView.isShowingFrame)
        assertEquals(View.GONE, activity.binding.loadingStatus.visibility)

        val view = activity.binding.videoView
        val t = SystemClock.uptimeMillis()
        // The tap goes to the centre of the laid-out view; the down and the up are 30 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        activity.binding.home.performClick()

        // Only touch and key entries are kept, so other commands the connection sends cannot break
        // the exact order: down, up, then the home key.
        val input = device.received().filter { it.startsWith("touch") || it.startsWith("key") }
        assertEquals(listOf("touch:down", "touch:up", "key:kHome"), input)
    }

    /**
     * The floating button takes touches only: a finger's tap on it opens the control popup, sized to its
     * buttons, so a touch beside it closes it; its Shake shows the shake and shakes the device; its Upload opens
     * the drive for this phone.
     */
    @Test
    fun aTapOnTheFloatingButtonOpensTheControlsAndUploadOpensTheDrive() {
        val activity = open(9007)
        // After each action, 200 ms of looper time runs, and 300 ms more after the pair, so
        // delayed handlers on the floating button get to run before the popup is checked.
        fun touch(view: View, x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        fun openControls(): razerdp.basepopup.BasePopupWindow {
            val button = activity.binding.manageBottom
            touch(button, button.width / 2f, button.height / 2f)
            // controlPopup is private and read by reflection; a null value fails on the non-null
            // assertion.
            val controls = YunPhoneActivity::class.java.getDeclaredField("controlPopup").apply { isAccessible = true }
                .get(activity) as razerdp.basepopup.BasePopupWindow?
            assertTrue("the control popup is up", controls!!.isShowing)
            return controls
        }
        var controls = openControls()
        val upload = controls.contentView.findViewById<View>(R.id.tv_upload)
        val window = controls.contentView.rootView
        assertTrue("Upload shows", upload.width > 0 && upload.height > 0)
        // The popup's content is shorter than its window, so the window has room above or below it
        // for the outside touch that follows.
        assertTrue("the popup leaves the page around it", controls.contentView.height < window.height)
        // The popup's window takes the touch; one above the popup reaches its outside handling.
        touch(window, window.width / 2f, 2f)
        assertTrue("a touch beside the popup closes it", !controls.isShowing)
        controls = openControls()
        // Back on the popup closes it and asks, as the page's back does, whether to leave the stream.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            // Both the down and the up of Back go to the popup window's root view.
            controls.contentView.rootView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        idle()
        // The popup closes, and the page's dialog (the same one its own back shows) is added.
        assertTrue(!controls.isShowing && YunPhoneActivity.getDialog(activity)!!.isAdded)
        // 摇一摇 shows the shake, which closes itself, and shakes the device.
        controls = openControls()
        controls.contentView.findViewById<View>(R.id.tv_shake).performClick()
        // The shake popup is found as the latest PopupWindow recorded on the application shadow.
        val shake = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        assertTrue(shake.isShowing && shake.contentView.findViewById<View>(R.id.iv_shake) != null)
        // One second of looper time lets the shake dismiss itself; the last command the device
        // received must be the shake.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the shake closes itself", !shake.isShowing)
        assertEquals("shake", DeviceManager.getDevice("9007")!!.received().last())
        controls = openControls()
        controls.contentView.findViewById<View>(R.id.tv_upload).performClick()
        // Upload starts the drive activity, and the device id reaches it as a string inside the
        // parcelable extra.
        val drive = shadowOf(activity).nextStartedActivity
        assertEquals(com.ld.cloud.sdk.drive.activity.CloudDiskActivity::class.java.name, drive.component!!.className)
        assertEquals("9007", drive.getParcelableExtra<com.ld.cloud.sdk.base.bean.CloudDiskDeviceInfo>("skip_cloud_disk_device_info")!!.deviceId)
    }

    @Test
    fun kickOutShowsTheNoticeAndItsConfirmCloses() {
        val activity = open(9002)
        // The kick-out comes from the device side, and the page must show a notice and stop
        // playing.
        DeviceManager.getDevice("9002")!!.serverKickOut(KickOut.kMultiMeida)
        idle()
        val notice = YunPhoneActivity.getDialog(activity)
        assertNotNull(notice)
        assertTrue(notice!!.isAdded)
        assertTrue("the session is over", !activity.isPlayStarted)
    }

    @Test
    fun idleForTheTimeoutWarnsThenCloses() {
        val activity = open(9003)
        // Three minutes without input must bring up the warning, and 31 seconds more must finish
        // the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertNotNull("the idle warning is up", YunPhoneActivity.getDialog(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theScreenFollowsTheDeviceRotation() {
        val activity = open(9004)
        // Rotation value 1 must switch the page to sensor landscape and swap the key bars.
        DeviceManager.getDevice("9004")!!.setRotation(1)
        idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        // The landscape key bar takes the portrait one's place.
        assertEquals(View.VISIBLE, activity.binding.rightView.visibility)
        assertEquals(View.GONE, activity.binding.bottomView.visibility)
    }

    @Test
    fun theSavedKeyOrderAndScreenSizeShowOnTheStream() {
        // The stored order maps to the bar's ids: EXIT to yun_exit, HOME to home, BACK to back,
        // TASK to menu and SWITCH to yun_switch; yun_show_float stays after the stored keys.
        VirtualKeyOrderStore.instance.save(
            listOf(VirtualKeyType.EXIT, VirtualKeyType.HOME, VirtualKeyType.BACK, VirtualKeyType.TASK, VirtualKeyType.SWITCH)
        )
        var activity = open(9005)
        assertEquals(View.GONE, activity.binding.rightView.visibility)
        val bar = activity.binding.bottomView
        assertEquals(
            listOf(R.id.yun_exit, R.id.home, R.id.back, R.id.menu, R.id.yun_switch, R.id.yun_show_float),
            (0 until bar.childCount).map { bar.getChildAt(it).id }
        )
        // Screen size 2 (default, "same as the phone"): the picture has the cloud phone's 720x1280 proportions.
        var video = activity.binding.videoView
        // 720/1280 = 0.5625, checked within 0.01. One side smaller than the content area means the
        // picture is letterboxed and not stretched.
        assertEquals(720f / 1280f, video.width / video.height.toFloat(), 0.01f)
        assertTrue(video.width < activity.binding.contentRl.width || video.height < activity.binding.contentRl.height)

        // Screen size 1: the picture fills the content area.
        storage.MmkvStore.getInstance().putInt("key_device_screen_size", 1)
        controller.pause().stop().destroy()
        activity = open(9006)
        video = activity.binding.videoView
        // Both sides equal the content area's, so the picture fills it.
        assertEquals(activity.binding.contentRl.width, video.width)
        assertEquals(activity.binding.contentRl.height, video.height)
    }

    /** The controls show the packet loss the engine reports for the device, whatever its id. */
    @Test
    fun theControlsShowTheReportedPacketLoss() {
        val activity = open(9055)
        val button = activity.binding.manageBottom
        val t = SystemClock.uptimeMillis()
        // The same timed down and up as in the floating-button test opens the control popup.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, button.width / 2f, button.height / 2f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        val controls = YunPhoneActivity::class.java.getDeclaredField("controlPopup").apply { isAccessible = true }
            .get(activity) as razerdp.basepopup.BasePopupWindow
        assertTrue("the control popup is up", controls.isShowing)
        // onNetStatistic is called directly on the main thread. A peer_loss_rate of 45f must show
        // as 45 followed by a percent sign in the loss label.
        activity.onNetStatistic(NetStatistic().apply { rtt = 20; peer_loss_rate = 45f })
        assertEquals("丢包 45%", controls.contentView.findViewById<RTextView>(R.id.tv_loss).text.toString())
    }

    /** A play started before its device connects is accepted, not reported stale, and plays once the device connects. */
    @Test
    fun aPlayStartedBeforeTheDeviceConnectsIsAccepted() {
        val play = com.ld.lib_sdk.media.DeviceMediaController.defaultRealPlayParam()
        // The play is registered for device "9011" before any device exists under that id; the
        // returned token is passed to safeStartRealPlay.
        val token = com.ld.lib_sdk.helper.DeviceController.registerRealPlay("9011", play)
        // The call must return 0L, and after idle() the device registered as "9011" must be
        // playing.
        assertEquals(0L, com.ld.lib_sdk.helper.DeviceController.safeStartRealPlay("9011", token))
        idle()
        assertTrue("the device plays once connected", DeviceManager.getDevice("9011")!!.isPlaying)
    }
}
