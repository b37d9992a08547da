/*
 * Tests the device preview page against the backend. setUp signs in, clears DeviceManager, picks
 * the user's first device, and hosts a HomeFragment in a bare themed activity until it lists two
 * devices. openPreview taps that device's card and builds PreViewActivity from the recorded
 * intent. tap and confirmDialog wrap clicks and the confirm dialog lookup. Each test checks what
 * an action leaves behind: backend counters, started intents, log lines, saved files or toasts.
 * DeviceManager is cleared before and after each test, so its state does not carry between tests.
 */
package com.ld.yunphone

import android.Manifest
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.stub.server.StubServer
import com.ld.stub.server.StubState
import com.ld.stub.server.routes.DeviceRoutes
import com.ld.yunphone.activity.PreViewActivity
import com.ld.yunphone.activity.YunPhoneActivity
import com.ld.yunphone.fragment.HomeFragment
import com.ld.yunphone.view.CustomEditTextDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A device card on the home tab opens the device's preview page; rename, restart and reset reach
 * the backend, enter opens the stream of that device, and a screenshot of the device is saved.
 * The rule it rests on: a device whose rent ran out is not entered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PreViewTest {

    /**
     * The app theme is applied before super.onCreate, so the hosted HomeFragment inflates with the
     * app's style.
     */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var home: HomeFragment
    /**
     * This is the backend record itself, so tests read its extra fields and counters and can
     * change its expiry directly.
     */
    private lateinit var device: StubState.Device
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
        // Cleared before the home tab is hosted, so no device state from an earlier test is
        // present when it loads.
        DeviceManager.clearAll()
        val uid = StubServer.state().userByPhone("13800000000").uid
        // The first device of the signed-in user is the one every test acts on.
        device = StubServer.state().devicesOf(uid).first()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        home = HomeFragment()
        // commitNow attaches the fragment synchronously, so its view exists before the wait for
        // the device list.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        DeviceTestSupport.waitUntil("device list") { home.phoneAdapter.data.size == 2 }
    }

    @After
    fun tearDown() = DeviceManager.clearAll()

    /**
     * Runs the main-looper tasks that are due now, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap as a person makes it (ButterKnife lets one click through per main-looper turn). */
    private fun tap(view: View) {
        // Idling before the click ends the previous turn, and idling after it runs whatever the
        // click posted.
        idle()
        view.performClick()
        idle()
    }

    /** Taps the device's card on the home tab and opens the page it starts. */
    private fun openPreview(): PreViewActivity {
        // A fresh start shows the preview grid (card style 3).
        val list = home.requireView().findViewById<RecyclerView>(R.id.rcy_phone_view)
        // This finds the device's position in the grid adapter. If the device is missing,
        // indexOfFirst gives -1, no holder ever appears, and the wait below times out.
        val position = home.gridAdapter.data.indexOfFirst { it.deviceId.toLong() == device.id }
        DeviceTestSupport.waitUntil("card on screen") {
            // Each poll advances the clock by 20 ms, so posted layout work runs until the card has
            // a view holder.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            list.findViewHolderForAdapterPosition(position) != null
        }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PreViewActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(PreViewActivity::class.java, intent).setup().get()
        idle()
        // Checks that the page opened for the chosen device.
        assertEquals("ID ${device.id}", page.findViewById<TextView>(R.id.device_id).text.toString())
        return page
    }

    private fun confirmDialog(page: PreViewActivity): View {
        DeviceTestSupport.waitUntil("confirm dialog") {
            // Any attached SelectDialog whose view exists counts, and the first one is used.
            page.supportFragmentManager.fragments.any { it is SelectDialog && it.view != null }
        }
        val dialog = page.supportFragmentManager.fragments.first { it is SelectDialog && it.view != null }
        val confirm = dialog.requireView().findViewById<View>(com.ld.lib_common.R.id.tv_confirm)
        val box = dialog.requireView().findViewById<View>(com.ld.lib_common.R.id.rl_dialog)
        // Walks up the confirm button's parents to prove the button sits inside the dialog box,
        // and requires that box to have a laid-out height.
        assertTrue("the dialog's box shows and holds its buttons",
            box.height > 0 && generateSequence(confirm.parent) { it.parent }.any { it === box })
        return confirm
    }

    @Test
    fun renameRestartAndResetReachTheBackend() {
        var page = openPreview()
        tap(page.findViewById(R.id.change_name))
        val rename = ShadowDialog.getLatestDialog() as CustomEditTextDialog
        rename.findViewById<EditText>(R.id.et_input).setText("Work phone")
        tap(rename.findViewById(R.id.tv_confirm))
        DeviceTestSupport.waitUntil("renamed at the backend") { device.extra["note"] == "Work phone" }
        DeviceTestSupport.waitUntil("card shows the new name") { home.phoneAdapter.data.any { it.note == "Work phone" } }
        assertFalse("a rename keeps the preview open", page.isFinishing)

        page = openPreview()
        // Counts the device-list requests so far, to detect the home tab's reload after the
        // restart.
        val listLoads = { StubServer.requests().count { it.path == "api/rest/cph/device/page-my-device" } }
        val loadsBefore = listLoads()
        tap(page.findViewById(R.id.restart))
        tap(confirmDialog(page))
        // The restart must be counted exactly once at the backend, and the preview page must
        // close.
        DeviceTestSupport.waitUntil("restarted") { DeviceRoutes.count(device, "restarts") == 1 && page.isFinishing }
        // The home tab takes the finished restart (event 29) and reloads its devices.
        DeviceTestSupport.waitUntil("devices reloaded") { listLoads() > loadsBefore }

        page = openPreview()
        tap(page.findViewById(R.id.reset))
        val confirm = confirmDialog(page)
        tap(confirm)
        // The first confirm tap sends nothing to the backend.
        assertEquals("reset waits for its countdown", 0, DeviceRoutes.count(device, "resets"))
        // Advancing the main looper by 5.2 seconds lets the countdown end, so the second tap on
        // the same button sends the reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5200))
        tap(confirm)
        DeviceTestSupport.waitUntil("reset") { DeviceRoutes.count(device, "resets") == 1 && page.isFinishing }
    }

    @Test
    fun enterOpensTheStream() {
        val page = openPreview()
        tap(page.findViewById(R.id.into_device))
        val stream = shadowOf(app).nextStartedActivity
        assertEquals(YunPhoneActivity::class.java.name, stream.component?.className)
        // The id is passed as an Int extra, so the Long device id is narrowed for the comparison.
        assertEquals(device.id.toInt(), stream.getIntExtra("deviceId", 0))
        // The stream's upload checks the device's end time before pushing.
        assertEquals(StubState.formatTime(device.expiry), stream.getStringExtra("endTime"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun thePagesPictureIsAskedAtThePreviewLevels() {
        // The home tab's live preview stays still, so the device's next picture request is the page's.
        home.onPause()
        val polls = { StubServer.requests().count { it.path == "api/rest/cph/device/info" } }
        val before = polls()
        openPreview()
        // The page's status poll finds the device running and captures its screen.
        DeviceTestSupport.waitUntil("the page's poll") { polls() > before }
        // The log is cleared after the page's poll, so only picture requests made from then on are
        // matched.
        ShadowLog.clear()
        val asked = { ShadowLog.getLogsForTag("LdCloud").map { it.msg }.filter { it.startsWith("Device: ${device.id} <- preview") } }
        DeviceTestSupport.waitUntil("the page's picture request") { asked().isNotEmpty() }
        // The first matching line must name the preview size and quality the page asks for.
        assertEquals("Device: ${device.id} <- preview 360x640 q50", asked().first())
    }

    @Test
    fun aScreenshotConnectsTheDeviceAndIsSaved() {
        // Nothing streamed first: the screenshot connects the stand-in device itself.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = openPreview()
        tap(page.findViewById(R.id.screenshot))
        // A match is a non-empty file in the app's external pictures directory whose name starts
        // with the device id and an underscore.
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        DeviceTestSupport.waitUntil("screenshot saved") {
            dir.listFiles()?.any { it.name.startsWith("${device.id}_") && it.length() > 0 } == true
        }
    }

    @Test
    fun aDeviceWhoseRentRanOutIsNotEntered() {
        val page = openPreview()
        // The backend expiry is moved a minute into the past only after the page has opened, so
        // only the refresh can bring the new end time to the page.
        device.expiry = System.currentTimeMillis() - 60_000
        tap(page.findViewById(R.id.refresh))
        val pastDue = page.getString(R.string.common_device_past_due)
        DeviceTestSupport.waitUntil("fresh record shown") {
            page.findViewById<TextView>(R.id.time).text.toString().startsWith(pastDue)
        }
        tap(page.findViewById(R.id.into_device))
        // nextStartedActivity is null when no activity has been started.
        assertNull("no stream is opened", shadowOf(app).nextStartedActivity)
        assertEquals(page.getString(R.string.common_toast_device_failure), ShadowToast.getTextOfLatestToast())
        // After the failure toast, the preview page closes.
        assertTrue(page.isFinishing)
    }
}
