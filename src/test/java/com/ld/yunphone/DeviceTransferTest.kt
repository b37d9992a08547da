package com.ld.yunphone

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.route.PhoneOperationHelper
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.PhoneRsp
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.ServicesRoutes
import com.ld.yunphone.activity.DeviceTransferActivity
import com.ld.yunphone.activity.SelectDeviceActivity
import com.ld.yunphone.activity.TransferHistoryActivity
import com.ld.yunphone.activity.TransferResultActivity
import com.ld.yunphone.adapter.TransferHistoryAdapter
import com.ld.yunphone.activity.TransferVerifyActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Devices picked for transfer go to another account: the transfer page sends recipient and
 * trade password, the backend asks for the seller's SMS verification, the verify page asks how it
 * stands and, once verified, the result page shows success and the device belongs to the buyer.
 * A wrong trade password is refused and the page stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DeviceTransferTest {

    private val buyerPhone = "13900000000"

    private fun waitFor(what: String, condition: () -> Boolean) = DeviceTestSupport.waitUntil(what, 30_000, condition)

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
        StubServer.state().userByPhone("13800000000").tradePassword = "246810"
        StubServer.state().addUser(buyerPhone, "123456")
    }

    private fun seller() = StubServer.state().userByPhone("13800000000")

    /** As SelectDeviceActivity hands the picked devices on (PhoneOperationHelper.transferDevices). */
    private fun openTransferPage(deviceId: Long): DeviceTransferActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val record = PhoneRsp.RecordsBean().apply { this.deviceId = deviceId.toInt(); remainTime = 30 * 24 * 60 }
        PhoneOperationHelper.launch(PhoneOperationHelper.TRANSFER_ACTIVITY,
            android.os.Bundle().apply { putParcelableArrayList(PhoneOperationHelper.EXTRA_DEVICES, arrayListOf(record)) }, 0, host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(DeviceTransferActivity::class.java, intent).setup().visible().get()
    }

    private fun submit(page: Activity, password: String) {
        page.findViewById<EditText>(R.id.et_phone).setText(buyerPhone)
        page.findViewById<EditText>(R.id.security_password).setText(password)
        page.findViewById<View>(R.id.tv_transfer).performClick()
        // The warning's confirm button unlocks after its 5 s countdown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        popup.findViewById<View>(com.ld.lib_common.R.id.btn_right).performClick()
    }

    @Test
    fun verifiedTransferMovesTheDeviceToTheBuyer() {
        val device = StubServer.state().devicesOf(seller().uid)[0]
        val page = openTransferPage(device.id)
        submit(page, "246810")

        // The backend asks for the SMS verification: the verify page opens with its task.
        waitFor("verify page") { page.isFinishing }
        val verifyIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TransferVerifyActivity::class.java.name, verifyIntent.component?.className)
        val verify = Robolectric.buildActivity(TransferVerifyActivity::class.java, verifyIntent).setup().visible().get()
        assertEquals(ServicesRoutes.VERIFY_PHONE, verify.findViewById<android.widget.TextView>(R.id.tv_target_phone).text.toString())

        // "I have sent it" before the SMS is in: not received yet, shown as verifying; the spinner goes and the page stays.
        verify.findViewById<View>(R.id.tv_sms_sent).performClick()
        waitFor("not received") { ShadowToast.getTextOfLatestToast() == verify.getString(R.string.yun_phone_transfer_verifying) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(verify.isFinishing)

        // The seller's SMS reaches the service; "I have sent it" asks again for the result.
        ServicesRoutes.smsReceived((StubServer.state().extra[ServicesRoutes.PENDING] as Map<*, *>).keys.single() as String)
        verify.findViewById<View>(R.id.tv_sms_sent).performClick()
        waitFor("transfer verified") { verify.isFinishing }

        val result = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TransferResultActivity::class.java.name, result.component?.className)
        assertEquals(StubServer.state().userByPhone(buyerPhone).uid, device.uid)

        // The seller's history lists it, and its loading ends.
        val history = Robolectric.buildActivity(TransferHistoryActivity::class.java).setup().visible().get()
        val rows = history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcy_history)
        waitFor("history row") { (rows.adapter as TransferHistoryAdapter).data.size == 1 }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun changeButtonPicksOtherDevicesForTheTransfer() {
        val (first, second) = StubServer.state().devicesOf(seller().uid)
        val page = openTransferPage(first.id)
        page.findViewById<View>(com.ld.lib_common.R.id.tv_single_change).performClick()
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(SelectDeviceActivity::class.java.name, picker.intent.component?.className)

        val picked = PhoneRsp.RecordsBean().apply { deviceId = second.id.toInt(); remainTime = 30 * 24 * 60 }
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
            android.content.Intent().putParcelableArrayListExtra("yunList", arrayListOf(picked)))
        assertTrue(page.findViewById<android.widget.TextView>(com.ld.lib_common.R.id.tv_device_id).text.contains(second.id.toString()))
    }

    @Test
    fun wrongTradePasswordIsRefused() {
        val device = StubServer.state().devicesOf(seller().uid)[0]
        val page = openTransferPage(device.id)
        submit(page, "999999")

        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "安全密码错误" }
        assertFalse(page.isFinishing)
        assertEquals(seller().uid, device.uid)
        assertTrue((StubServer.state().extra[ServicesRoutes.PENDING] as? Map<*, *>).isNullOrEmpty())
    }
}
