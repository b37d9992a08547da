/*
 * Drives the sync-device picker the way the home tab's batch menu opens it, with taps made through
 * the adapter's click listener and the picker's confirmation dialogs confirmed by hand. Each test
 * starts the stub backend, signs in, clears connected devices and the "no more tip" flags, so both
 * dialogs show again. One test pairs two devices into a session. Another marks a device restarting
 * at the backend, and a third marks it restarting by running a batch restart first. The picker and
 * its adapter's data, selection and masterDeviceId are then checked.
 */
package com.ld.yunphone.activity

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.route.ARouterInitHelper
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.bean.DeviceTypeConfigBean
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.LDCloudSDK
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.stub.server.StubServer
import com.ld.yunphone.DeviceTestSupport
import com.ld.yunphone.R
import com.ld.yunphone.adapter.PhoneListAdapter3
import com.ld.yunphone.bean.FunctionBean
import com.ld.yunphone.bean.FunctionType
import com.ld.yunphone.bean.YunPhoneOperate
import com.ld.yunphone.fragment.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import storage.MmkvStore

/**
 * "Sync operation" in the home tab's menu opens the device picker; the first picked device is
 * the master, and two picked devices are connected and handed on as one sync session (the picker
 * closes). Rules: a device the backend reports restarting can't be picked, and
 * fewer than two devices don't start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SelectSyncDeviceActivityTest {

    /**
     * setTheme comes before super.onCreate so the app theme is in place before HomeFragment's
     * views inflate into this host.
     */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
        LDCloudSDK.getInstance().setAppKey("test-app-key").setUid("10001").setToken("token-1").isJsonToken(false)
        DeviceManager.clearAll()
        // Drops any connector client left over from a previous test, so each session connects its
        // devices anew.
        DeviceConnector.client = null
        // Both "no more tip" flags are removed so the master and start dialogs show; confirmDialog
        // asserts that a dialog is showing.
        MmkvStore.getInstance().removeKey("sync_master_no_more_tip")
        MmkvStore.getInstance().removeKey("sync_start_no_more_tip")
        ARouterInitHelper.init(app)
    }

    @After
    fun tearDown() {
        DeviceManager.clearAll()
        // Reboot times recorded during a test are cleared with the devices, so they don't carry
        // into the next test.
        BaseApplication.rebootTimeCacheMap.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the picker from the home tab's batch menu, as the user does. */
    private fun openPicker(): SelectSyncDeviceActivity {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val home = HomeFragment()
        // commitNow attaches the fragment at once, so batchFunction runs on a fragment that
        // already has a host.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.batchFunction(FunctionBean(null, "sync", FunctionType.SYNC_OPERATION))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SelectSyncDeviceActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SelectSyncDeviceActivity::class.java, intent).setup().get()
        // The seeded user owns two devices, so two rows mean the list has loaded.
        DeviceTestSupport.waitUntil("sync device list") { adapter(activity).data.size == 2 }
        return activity
    }

    private fun adapter(activity: SelectSyncDeviceActivity) =
        activity.findViewById<RecyclerView>(R.id.rv_devices).adapter as PhoneListAdapter3

    private fun tap(activity: SelectSyncDeviceActivity, position: Int) {
        val adapter = adapter(activity)
        // Calls the adapter's listener directly with a throwaway View, so no row layout is needed;
        // the listener must already be set or the !! throws.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), position)
    }

    private fun confirmDialog() {
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun twoPickedDevicesBecomeASessionLedByTheFirst() {
        val activity = openPicker()
        val devices = adapter(activity).data.toList()
        tap(activity, 0)
        // Only the first pick brings up a dialog, so the second tap is not followed by
        // confirmDialog.
        confirmDialog() // the first device is the master
        tap(activity, 1)
        assertEquals(devices[0].deviceId, adapter(activity).masterDeviceId)

        activity.findViewById<View>(R.id.tv_sync_now).performClick()
        confirmDialog() // start
        // The picker finishes only after the session's devices are prepared, so isFinishing is the
        // signal to wait on.
        DeviceTestSupport.waitUntil("devices prepared") { activity.isFinishing }

        // Both picked devices are connected for the session (the sync screen takes them from there).
        assertNotNull(DeviceManager.getDevice(devices[0].deviceId.toString()))
        assertNotNull(DeviceManager.getDevice(devices[1].deviceId.toString()))
    }

    @Test
    fun aRestartingDeviceCantBePickedAndOneDeviceDoesNotStart() {
        val uid = StubServer.state().userByPhone("13800000000").uid
        // Set before openPicker so the list the picker loads already reports this device as
        // restarting.
        StubServer.state().devicesOf(uid)[1].status = 4 // restarting
        val activity = openPicker()
        val restarting = adapter(activity).data.indexOfFirst { it.isRestarting() }
        // The two rows sit at positions 0 and 1, so for example a restarting device at 1 gives
        // other = 0.
        val other = 1 - restarting
        tap(activity, restarting)
        assertFalse(adapter(activity).data[restarting].isSelected)

        tap(activity, other)
        // The other device becomes the first pick and so the master, which brings up the master
        // dialog.
        confirmDialog()
        activity.findViewById<View>(R.id.tv_sync_now).performClick()
        // Runs any work the click posted before checking that the picker stays open with a single
        // device.
        idle()
        assertFalse("one device is not enough", activity.isFinishing)
        assertTrue(adapter(activity).data[other].isSelected)
    }

    @Test
    fun aDeviceJustRestartedByAdbCantBePicked() {
        // Card type 1 restarts by ADB on the phone: the backend keeps reporting it running.
        MmkvStore.getInstance().putList("device_type_config", listOf(DeviceTypeConfigBean(cardType = 1, adbRebootFlag = 1)))
        val device = StubServer.state().devicesOf(StubServer.state().userByPhone("13800000000").uid)[0]
        // The record carries card type 1, matching the ADB-reboot config stored above, so the
        // batch restart goes down that path.
        val record = PhoneRsp.RecordsBean().apply { deviceId = device.id.toInt(); cardType = 1; deviceStatus = 2 }
        val batch = Robolectric.buildActivity(MultiOperationActivity::class.java,
            Intent(app, MultiOperationActivity::class.java)
                .putParcelableArrayListExtra("skip_key_page_id", arrayListOf(record))
                .putExtra("skip_key_type", YunPhoneOperate.RESTART)).setup().get()
        batch.findViewById<View>(R.id.tv_operation).performClick()
        idle()
        // Confirming the SelectDialog carries out the restart, and the batch page then finishes.
        batch.supportFragmentManager.fragments.filterIsInstance<com.ld.lib_common.ui.view.SelectDialog>().first()
            .requireView().findViewById<View>(com.ld.lib_common.R.id.tv_confirm).performClick()
        assertTrue(batch.isFinishing)

        // For the reboot's wait the picker shows it restarting and won't pick it.
        val activity = openPicker()
        val restarted = adapter(activity).data.indexOfFirst { it.deviceId.toLong() == device.id }
        assertTrue(adapter(activity).data[restarted].isRestarting())
        // Tapping the restarting row must leave it unselected.
        tap(activity, restarted)
        assertFalse(adapter(activity).data[restarted].isSelected)
    }
}
