/*
 * Runs the stream screen under Robolectric against the stub backend: sign in, open
 * YunPhoneActivity on the first of the user's two devices, wait until it plays, then open the
 * switcher from the switch button and tap the second device's row. The switcher's list and adapter
 * are read from the popup window Robolectric last recorded, and each wait goes through
 * DeviceTestSupport.waitUntil with a named condition. DeviceManager holds the play state every
 * check reads, so it is cleared after sign-in and again in tearDown.
 */
package com.ld.yunphone.activity

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.stub.server.StubServer
import com.ld.yunphone.DeviceTestSupport
import com.ld.yunphone.R
import com.ld.yunphone.adapter.SelectDeviceAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * While one device streams, the switch button opens the in-stream device switcher with the
 * user's devices; picking another one streams that device on the same screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class YunPhoneSwitchDeviceTest {

    /**
     * Clears DeviceManager after each test so play state does not carry into the next one.
     */
    @After
    fun tearDown() = DeviceManager.clearAll()

    @Test
    fun pickingAnotherDeviceInTheSwitcherStreamsIt() {
        DeviceTestSupport.startBackendAndSignIn()
        // Cleared after sign-in, so the play checks below see only devices this screen opened.
        DeviceManager.clearAll()
        val uid = StubServer.state().userByPhone("13800000000").uid
        // Destructuring a list throws if the backend returns fewer than two devices; ids become
        // Int because the extra and the adapter rows use Int.
        val (first, second) = StubServer.state().devicesOf(uid).map { it.id.toInt() }
        val intent = Intent(ApplicationProvider.getApplicationContext(), YunPhoneActivity::class.java)
            .putExtra("deviceId", first)
        // setup() drives the activity through create, start and resume before the wait below.
        val activity = Robolectric.buildActivity(YunPhoneActivity::class.java, intent).setup().get()
        DeviceTestSupport.waitUntil("first device plays") { DeviceManager.getDevice(first.toString())?.isPlaying == true }

        activity.binding.yunSwitch.performClick()
        // The switcher is a PopupWindow, not part of the activity's view tree, so it is taken from
        // the application's latest popup.
        val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rv_device_list)
        val adapter = list.adapter as SelectDeviceAdapter
        // The list fills asynchronously; the check expects exactly the user's two devices.
        DeviceTestSupport.waitUntil("the user's devices listed") { adapter.data.size == 2 }
        assertEquals("the device on screen is checked", first, adapter.data[adapter.selectPosition].deviceId)
        // indexOfFirst gives -1 if the second device is not listed, and then the wait below never
        // succeeds.
        val position = adapter.data.indexOfFirst { it.deviceId == second }
        // RecyclerView has holders only for laid-out rows, so wait for the row before clicking its
        // item view.
        DeviceTestSupport.waitUntil("row on screen") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work the click posted to the main looper before any check.
        shadowOf(Looper.getMainLooper()).idle()

        DeviceTestSupport.waitUntil("second device plays") { DeviceManager.getDevice(second.toString())?.isPlaying == true }
        // The same activity instance now holds the second device in its session.
        assertEquals(second, activity.deviceSession.deviceId)
        assertTrue("the switcher closed", !popup.isShowing)
        // != true also passes when the first device is gone from DeviceManager entirely.
        assertTrue("the first device's play ended", DeviceManager.getDevice(first.toString())?.isPlaying != true)
    }
}
