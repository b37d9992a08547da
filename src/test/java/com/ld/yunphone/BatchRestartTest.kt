/*
 * Checks the batch restart under Robolectric: the home tab's batch menu goes through the device
 * picker to the batch page, and the confirm dialog sends one reboot request. Success is read from
 * the backend, through per-device restart counts and StubServer's request log. A second test
 * builds the batch page straight from an intent holding a device already restarting, and checks
 * that nothing is confirmed or sent.
 */
package com.ld.yunphone

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.DeviceRoutes
import com.ld.yunphone.activity.MultiOperationActivity
import com.ld.yunphone.activity.SelectDeviceActivity
import com.ld.yunphone.bean.FunctionBean
import com.ld.yunphone.bean.FunctionType
import com.ld.yunphone.bean.YunPhoneOperate
import com.ld.yunphone.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Batch operations: the home tab's batch restart picks devices and restarts them at the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BatchRestartTest {

    /**
     * Minimal host for HomeFragment. The theme is applied before super.onCreate so the fragment
     * inflates with the app theme.
     */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Signed-in user's id, used by restarts to list that user's devices.
     */
    private var uid = 0L

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
        uid = StubServer.state().userByPhone("13800000000").uid
    }

    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Returns the SelectDialog fragment whose view exists, or null when no confirm dialog is
     * showing.
     */
    private fun confirmDialog(page: FragmentActivity) =
        page.supportFragmentManager.fragments.filterIsInstance<SelectDialog>().firstOrNull { it.view != null }

    /**
     * One count per backend device, in devicesOf order. listOf(1, 1) therefore means each of the
     * two devices restarted exactly once.
     */
    private fun restarts() = StubServer.state().devicesOf(uid).map { DeviceRoutes.count(it, "restarts") }

    @Test
    fun batchRestartFromTheHomeTabReachesTheDevices() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val home = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // Calls batchFunction directly with the restart function, in place of choosing it from the
        // batch menu.
        home.batchFunction(FunctionBean(null, "restart", FunctionType.RESTART))

        // The device picker opens; select all, confirm.
        val pickerPage = Robolectric.buildActivity(SelectDeviceActivity::class.java, nextStarted()).setup()
        val picker = pickerPage.get()
        val list = picker.findViewById<RecyclerView>(R.id.rcy_add)
        // Polls until both devices are listed. The select-all click would select nothing earlier.
        DeviceTestSupport.waitUntil("picker list") { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        picker.findViewById<View>(R.id.check_box).performClick()
        // ButterKnife's click debounce lets the next click through once the main looper has run.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        picker.findViewById<View>(R.id.sure).performClick()

        // The batch page gets both devices; run, confirm.
        val next = nextStarted()
        assertEquals(MultiOperationActivity::class.java.name, next.component?.className)
        // The batch page reads its devices from "skip_key_page_id". Both must be passed after
        // select-all.
        assertEquals(2, next.getParcelableArrayListExtra<PhoneRsp.RecordsBean>("skip_key_page_id")!!.size)
        assertTrue(picker.isFinishing)
        // The finished picker is moved through its remaining lifecycle before the batch page is
        // built.
        pickerPage.pause().stop().destroy()
        val batch = Robolectric.buildActivity(MultiOperationActivity::class.java, next).setup().get()
        // Lets the batch page's posted main-thread work run before its button is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        batch.findViewById<View>(R.id.tv_operation).performClick()
        // The dialog is a fragment, so the test polls for it rather than reading it at once.
        DeviceTestSupport.waitUntil("confirm dialog") { confirmDialog(batch) != null }
        confirmDialog(batch)!!.requireView().findViewById<View>(com.ld.lib_common.R.id.tv_confirm).performClick()

        // Both counts must reach 1. A device skipped or restarted twice keeps the wait from
        // ending.
        DeviceTestSupport.waitUntil("devices restarted") { restarts() == listOf(1, 1) }
        assertTrue(StubServer.requests().any { it.path == "api/rest/cph/device/batch/reboot" })
        DeviceTestSupport.waitUntil("page closed") { batch.isFinishing }
    }

    @Test
    fun oneDeviceThatIsRestartingStopsTheWholeBatch() {
        // Built by hand so one device's status is the restarting one and the other's is not.
        val idle = PhoneRsp.RecordsBean().apply { deviceId = 1; deviceStatus = 2 }
        val restarting = PhoneRsp.RecordsBean().apply { deviceId = 2; deviceStatus = 4 }
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiOperationActivity::class.java)
            .putParcelableArrayListExtra("skip_key_page_id", arrayListOf(idle, restarting))
            .putExtra("skip_key_type", YunPhoneOperate.RESTART)
        val batch = Robolectric.buildActivity(MultiOperationActivity::class.java, intent).setup().get()
        // The page tells what a restart does (its operation is read before the text is set).
        assertTrue(batch.findViewById<android.widget.TextView>(R.id.tv_desc).text.startsWith("重启提示"))
        batch.findViewById<View>(R.id.tv_operation).performClick()
        // Idles so any dialog or request the click posted would have appeared before the checks
        // below.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // No confirmation is offered and nothing is sent.
        assertEquals(null, confirmDialog(batch))
        assertFalse(StubServer.requests().any { it.path == "api/rest/cph/device/batch/reboot" })
        // The page stays open: a refused batch neither closes it nor reaches the reboot endpoint.
        assertFalse(batch.isFinishing)
    }
}
