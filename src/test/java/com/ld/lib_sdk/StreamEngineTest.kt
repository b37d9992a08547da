/*
 * Robolectric tests that drive lib_sdk's DeviceConnector, the DeviceManager cache,
 * DeviceGroupController and DeviceMediaController, then check the command strings each Device
 * recorded through received(). setUp runs before every test and gives it fresh credentials, an
 * empty cache and no shared client. connect() is the common path: it builds a connector, runs the
 * main looper so the listeners fire, and fails on any reported error. Assertions compare recorded
 * entries such as "touch:down" or "text:hi", so both the order and the count of delivered input
 * are checked. The idle timeout is reached by advancing main-looper time with idleFor.
 */
package com.ld.lib_sdk

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.ld.cloudsdk.ClientAPI
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.callback.DeviceNotifies
import com.ld.cloudsdk.entity.CameraStart
import com.ld.cloudsdk.entity.CameraStop
import com.ld.cloudsdk.entity.ClientParam
import com.ld.cloudsdk.entity.ClipData
import com.ld.cloudsdk.entity.IMEStatus
import com.ld.cloudsdk.entity.KickOut
import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.cloudsdk.entity.RecordStart
import com.ld.cloudsdk.entity.RecordStop
import com.ld.cloudsdk.entity.Size
import com.ld.cloudsdk.view.AVPlayerView
import com.ld.lib_sdk.controller.DeviceMediaCallbacks
import com.ld.lib_sdk.device.DeviceGroupController
import com.ld.lib_sdk.helper.DeviceController
import com.ld.lib_sdk.listener.OnConnectDeviceFailure
import com.ld.lib_sdk.listener.OnConnectDeviceSuccess
import com.ld.lib_sdk.manager.DeviceListenerManager
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.lib_sdk.media.DeviceMediaController
import com.ld.sdk_api.base.RomUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/**
 * The rules the streaming screen rests on, through lib_sdk and the engine stand-in: connecting
 * by device id, commands reaching the device, sync of a leader's input to the followers,
 * the idle timeout and the kick-out of a session when another one takes the device.
 */
@RunWith(RobolectricTestRunner::class)
class StreamEngineTest {

    @Before
    fun setUp() {
        // Credentials are set again before each test because connectWithoutTokenFails clears the
        // token on this singleton; without this, a later test would start with no token.
        LDCloudSDK.getInstance().setAppKey("test-app-key").setUid("10001").setToken("token-1").isJsonToken(false)
        // Emptying the cache means DeviceManager.getDevice returns no devices from an earlier
        // test.
        DeviceManager.clearAll()
        // Clearing the static client keeps a client from an earlier test from carrying over into
        // this one.
        DeviceConnector.client = null
    }

    @After
    fun tearDown() {
        // Devices cached during the test are dropped so they don't outlive it.
        DeviceManager.clearAll()
    }

    /**
     * Runs every message queued on the main looper; the connector's listeners have run only once
     * this returns.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the device handed to the success listener. assertNull on failure reports an error as
     * "code msg" rather than a bare NullPointerException; if neither listener ran, connected!!
     * throws.
     */
    private fun connect(deviceId: String): Device {
        var connected: Device? = null
        var failure: String? = null
        DeviceConnector().setDeviceId(deviceId)
            .setSuccessListener(object : OnConnectDeviceSuccess {
                override fun onSuccess(device: Device) {
                    connected = device
                }
            })
            .setFailureListener(object : OnConnectDeviceFailure {
                override fun onFailure(code: Long?, msg: String?) {
                    failure = "$code $msg"
                }
            })
            .connect()
        idle()
        assertNull(failure)
        return connected!!
    }

    @Test
    fun connectByIdResolvesTheAddressAndCachesTheReadyDevice() {
        val device = connect("2001")
        assertTrue(device.isReady)
        assertEquals("127.0.0.1", device.address)
        assertEquals(20001, device.port)
        assertTrue(DeviceManager.getDevice("2001") === device)
    }

    @Test
    fun connectWithoutTokenFails() {
        // Only the token is removed; the app key and uid from setUp stay. failureCode starts at 0,
        // so the assert fails if no failure is reported at all.
        LDCloudSDK.getInstance().setToken(null)
        var failureCode: Long? = 0
        DeviceConnector().setDeviceId("2002")
            .setFailureListener(object : OnConnectDeviceFailure {
                override fun onFailure(code: Long?, msg: String?) {
                    failureCode = code
                }
            })
            .connect()
        idle()
        assertEquals(10401L, failureCode)
        // A failed connect must leave nothing cached for the id.
        assertNull(DeviceManager.getDevice("2002"))
    }

    @Test
    fun adbCommandConnectsFirstThenReachesTheDevice() {
        var result: Long? = null
        // No connect precedes this call. The test expects adbCommand to connect "2003" itself,
        // report code 0, and leave the device cached with the command recorded under the "adb:"
        // prefix.
        DeviceController.adbCommand("2003", "am start x/.Main") { code, _ -> result = code }
        idle()
        assertEquals(0L, result)
        assertTrue(DeviceManager.getDevice("2003")!!.received().contains("adb:am start x/.Main"))
    }

    @Test
    fun leaderTouchReachesFollowersOnlyWhileSyncIsOn() {
        val leader = connect("3001")
        val follower1 = connect("3002")
        val follower2 = connect("3003")
        val view = AVPlayerView(ApplicationProvider.getApplicationContext())
        // The 100x200 size lets a tap be turned into relative coordinates: (50, 100) becomes
        // 0.50,0.50.
        view.layout(0, 0, 100, 200)
        leader.bindRenderView(view)
        val group = DeviceGroupController()
        group.attach(view)
        // The list names 3002 twice, once with a leading space, and includes an empty id. The
        // assertions below require 3002 to get each event once and the empty entry to cause no
        // failure.
        group.setFollowerDeviceIds(listOf(" 3002", "3003", "", "3002"))
        group.start()

        tap(view, 50f, 100f)

        // One tap gives down, two moves at the tap's relative point, then up. The leader and each
        // follower must record exactly this sequence.
        val expected = listOf("touch:down", "move:0.50,0.50", "move:0.50,0.50", "touch:up")
        assertEquals(expected, leader.received().filter { it.startsWith("touch") || it.startsWith("move") })
        assertEquals(expected, follower1.received().filter { it.startsWith("touch") || it.startsWith("move") })
        assertEquals(expected, follower2.received().filter { it.startsWith("touch") || it.startsWith("move") })

        // While paused, the leader records 4 more entries (8 in all), and follower1 stays at the 4
        // from the first tap.
        group.pauseSync()
        tap(view, 10f, 20f)
        assertEquals(8, leader.received().count { it.startsWith("touch") || it.startsWith("move") })
        assertEquals(4, follower1.received().count { it.startsWith("touch") || it.startsWith("move") })

        // Text sent through the group while paused doesn't reach followers; after resumeSync the
        // same call reaches both.
        group.sendText("hi")
        assertFalse(follower1.received().contains("text:hi"))
        group.resumeSync()
        group.sendText("hi")
        assertTrue(follower1.received().contains("text:hi"))
        assertTrue(follower2.received().contains("text:hi"))
    }

    @Test
    fun followerThatIsGoneIsReportedOnce() {
        // Only 3101 is connected and 3199 never is. Two sends must give a single report for 3199,
        // while 3101 still gets both texts.
        connect("3101")
        val unavailable = mutableListOf<String>()
        val group = DeviceGroupController()
        group.setCallbacks(object : DeviceGroupController.Callbacks() {
            override fun onDeviceUnavailable(deviceId: String) {
                unavailable += deviceId
            }
        })
        group.setFollowerDeviceIds(listOf("3101", "3199"))
        group.start()
        group.sendText("a")
        group.sendText("b")
        assertEquals(listOf("3199"), unavailable)
        assertTrue(DeviceManager.getDevice("3101")!!.received().containsAll(listOf("text:a", "text:b")))
    }

    @Test
    fun noInputForTheIdleTimeoutReportsNoOperation() {
        val device = connect("4001")
        val view = AVPlayerView(ApplicationProvider.getApplicationContext())
        // Quality 2 with a 60 s no-input timeout. Timeline: 40 s idle, then input, then 40 s more
        // (40 s since input) gives no report. Another 25 s makes 65 s since input, past 60 s,
        // which gives one report.
        val param = RealPlayParam.getByQuality(2).apply { noOperationTimeoutMs = 60_000L }
        val controller = DeviceMediaController(device, param)
        var ready = 0
        var idleReports = 0
        controller.setCallbacks(object : DeviceMediaCallbacks() {
            override fun onStreamReady() {
                ready++
            }

            override fun onNoOperation() {
                idleReports++
            }
        })
        controller.attach(view)
        controller.start()
        // The view is laid out only after start(); the stream is checked as ready once, and
        // showing a frame, only after that and idle().
        view.layout(0, 0, 100, 200)
        idle()
        assertEquals(1, ready)
        assertTrue(device.isPlaying)
        assertTrue(view.isShowingFrame)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        device.sendText("x")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertEquals("input within the timeout restarts the count", 0, idleReports)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertEquals(1, idleReports)
        // Releasing the controller must stop the device's play.
        controller.release()
        assertFalse(device.isPlaying)
    }

    @Test
    fun anotherSessionTakingTheDeviceKicksThisOneOut() {
        val device = connect("5001")
        val kicks = mutableListOf<Int>()
        // The listener is registered by device id and records only kick-out reasons.
        DeviceListenerManager.addListener("5001", object : NoopNotifies() {
            override fun onKickOut(deviceHandle: Long, kick: KickOut) {
                kicks += kick.reason
            }
        })
        assertEquals(0L, device.startRealPlay(RealPlayParam()))

        // A second client with another app key, uid and token opens the same id and address. Its
        // startRealPlay must kick the first session out with reason kMultiMeida, remove it from
        // the cache and stop its play.
        val otherClient = ClientAPI.createCLient(ClientParam().apply { app_key = "other" })!!
        val other = otherClient.createDevice(com.ld.cloudsdk.entity.DeviceParam().apply {
            deviceId = "5001"; address = "127.0.0.1"; port = 20001; uid = "10002"; token = "t2"
        }, NoopNotifies())
        idle()
        assertEquals(0L, other.startRealPlay(RealPlayParam()))
        idle()

        assertEquals(listOf(KickOut.kMultiMeida), kicks)
        assertNull("a kicked-out device leaves the cache", DeviceManager.getDevice("5001"))
        assertFalse(device.isPlaying)
        assertNotNull(other)
    }

    @Test
    fun oreoCheckMatchesTheReleaseStringWithItsPatchDigit() {
        // A release string with a patch digit ("8.1.0") must still count as Oreo.
        ShadowBuild.setVersionRelease("8.1.0")
        assertTrue(RomUtil.instance().isOreo)
    }

    /**
     * Sends down, then up 50 ms later at the same point, with no move events in between.
     */
    private fun tap(view: AVPlayerView, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Every DeviceNotifies callback does nothing, so subclasses override only the callback they
     * observe.
     */
    private open class NoopNotifies : DeviceNotifies {
        override fun onKickOut(deviceHandle: Long, kick: KickOut) = Unit
        override fun onImeStatus(deviceHandle: Long, imeStatus: IMEStatus) = Unit
        override fun onCameraStart(deviceHandle: Long, start: CameraStart) = Unit
        override fun onCameraStop(deviceHandle: Long, stop: CameraStop) = Unit
        override fun onRecordStart(deviceHandle: Long, start: RecordStart) = Unit
        override fun onRecordStop(deviceHandle: Long, stop: RecordStop) = Unit
        override fun onCLipData(deviceHandle: Long, clipData: ClipData) = Unit
        override fun onDeviceReady(deviceHandle: Long) = Unit
        override fun onOrientationChange(deviceHandle: Long, rotation: Int) = Unit
        override fun onScreenChange(deviceHandle: Long, screen: Size) = Unit
        override fun onDeviceStatus(deviceHandle: Long, status: Long, statusMsg: String?) = Unit
        override fun onServerPushMsg(deviceHandle: Long, msg: String) = Unit
        override fun onDeviceError(deviceHandle: Long, code: Long, msg: String?) = Unit
    }
}
