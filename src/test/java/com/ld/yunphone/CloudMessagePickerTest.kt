/*
 * Checks the device picker in cloud-message mode under Robolectric. The first test opens the
 * picker directly and checks that one tapped device is handed on as an id list. The second starts
 * at the cloud-message manager and goes picker, then app list, then back. The results travel back
 * through the shadows' receiveResult in the order the pages were opened, and the backend's saved
 * configs and the manager's summary are checked at the end.
 */
package com.ld.yunphone

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.PhoneRsp
import com.ld.stub.server.StubServer
import com.ld.yunphone.activity.CloudMessageAppActivity
import com.ld.yunphone.activity.SelectDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The device picker in cloud-message mode hands the picked devices to the app list of those devices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CloudMessagePickerTest {

    /**
     * Starts the backend and signs in. Both tests look up the signed-in user afterwards.
     */
    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
    }

    @Test
    fun pickedDevicesOpenTheirAppList() {
        val uid = StubServer.state().userByPhone("13800000000").uid
        // The cloudMessageMode extra is what sends the picker's confirm to the app list instead of
        // a batch page.
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectDeviceActivity::class.java)
            .putExtra("cloudMessageMode", true)
        val picker = Robolectric.buildActivity(SelectDeviceActivity::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rcy_add)
        // The cast is unchecked because the adapter is declared with a wildcard item type. The
        // reads below assume PhoneRsp.RecordsBean rows.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<PhoneRsp.RecordsBean, *>
        DeviceTestSupport.waitUntil("picker list") { adapter.data.size == 2 }

        // Tap one device row, then confirm.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // An exact measure and layout make RecyclerView bind rows, so position 0 has a view holder
        // to tap.
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Read after the tap and idle, so it names the device in row 0 that was tapped.
        val picked = adapter.data[0].deviceId
        picker.findViewById<View>(R.id.sure).performClick()

        // The picker starts the app list for a result, so the intent comes from the picker's
        // shadow.
        val next = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(CloudMessageAppActivity::class.java.name, next.component?.className)
        // Exactly one id must be passed: the tapped device.
        assertEquals(arrayListOf(picked), next.getIntegerArrayListExtra("selectedDeviceIds"))
        // The id handed on must be one of the signed-in user's devices at the backend.
        assertEquals(true, StubServer.state().devicesOf(uid).any { it.id.toInt() == picked })
    }

    @Test
    fun managerPicksTheAppsOfTwoDevices() {
        val uid = StubServer.state().userByPhone("13800000000").uid
        val manager = Robolectric.buildActivity(com.ld.mine.ui.activity.CloudMessageManagerActivity::class.java).setup().get()
        val frequency = manager.findViewById<com.ld.lib_common.ui.view.AdderView>(R.id.frequency_adder)
        // Waits for the manager to load its settings, shown by the frequency reaching 5, before it
        // opens the picker.
        DeviceTestSupport.waitUntil("frequency") { frequency.value == 5 }
        manager.findViewById<View>(R.id.device_app_setup).performClick()
        val pickIntent = shadowOf(manager).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(SelectDeviceActivity::class.java, pickIntent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rcy_add)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<PhoneRsp.RecordsBean, *>
        DeviceTestSupport.waitUntil("picker list") { adapter.data.size == 2 }
        // This check box is the select-all, so both listed devices are picked.
        picker.findViewById<android.widget.CheckBox>(R.id.check_box).performClick()
        // Idles so the next click gets through.
        shadowOf(android.os.Looper.getMainLooper()).idle() // ButterKnife takes one click a frame
        picker.findViewById<View>(R.id.sure).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The app list of both devices (the stand-in engine answers each device's packages).
        val appsIntent = shadowOf(picker).nextStartedActivityForResult.intent
        val apps = Robolectric.buildActivity(CloudMessageAppActivity::class.java, appsIntent).setup().get()
        val appList = apps.findViewById<RecyclerView>(R.id.app_list)
        // Given 30 seconds, longer than the other waits, because the list depends on each device's
        // packages being answered.
        DeviceTestSupport.waitUntil("apps", 30_000) { (appList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, appList.visibility)
        apps.findViewById<android.widget.CheckBox>(R.id.check_all).performClick()
        apps.findViewById<View>(R.id.confirm).performClick()

        // The picks go back through the picker to the manager, which saves them.
        shadowOf(picker).receiveResult(appsIntent, android.app.Activity.RESULT_OK, shadowOf(apps).resultIntent)
        shadowOf(manager).receiveResult(pickIntent, android.app.Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val saved = com.ld.stub.server.routes.MineRoutes.appMessageConfigs(StubServer.state().userById(uid.toString()))
        // Polls the saved config list until it holds four entries.
        DeviceTestSupport.waitUntil("saved") { saved.size == 4 }
        DeviceTestSupport.waitUntil("summary") {
            manager.findViewById<android.widget.TextView>(R.id.device_app_selection).text.toString() == "2台设备，2个应用"
        }
    }
}
