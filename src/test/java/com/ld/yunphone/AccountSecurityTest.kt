/*
 * Exercises account-security screens under Robolectric against a stub server that a signed-in
 * session is set up on before each test. Activities are not launched by the framework: each step
 * reads the intent the previous screen started and builds that activity itself, after checking its
 * target class. Results are checked both on screen and in the stub server's state: the user's
 * trade password, the map of trusted devices and per-code entries under `qrcode:<sign>`. Replies
 * arrive asynchronously, so every check that depends on the server polls through `waitFor` with a
 * 30-second limit.
 */
package com.ld.yunphone

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.lib_common.utils.DeviceUtil
import com.ld.login.ui.activity.LoginAccountSafetyActivity
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.AccountRoutes
import com.ld.yunphone.activity.DevicesManageActivity
import com.ld.yunphone.activity.MyScanCodeActivity
import com.ld.yunphone.activity.ScanCodeLoginActivity
import com.ld.yunphone.activity.SecurityPwdActivity
import com.ld.yunphone.activity.SettingActivity
import com.ld.yunphone.utils.ScanUtils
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
import org.robolectric.shadows.ShadowToast

/**
 * Account security, from settings -> account safety: the trade password is set with the SMS
 * code (and refused when the two entries differ or are short), trusted sign-in devices are listed
 * with this phone first and another one is deleted (this phone can't be), and a PC's sign-in QR
 * code scanned from the mine tab is approved (or refused on cancel).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AccountSecurityTest {

    /**
     * Names each wait so a timeout reports which step stalled.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = DeviceTestSupport.waitUntil(what, 30_000, condition)

    /**
     * Looked up again on each call, so assertions see the stub's state at the moment they run.
     */
    private fun user() = StubServer.state().userByPhone("13800000000")

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
    }

    /**
     * Each read removes the intent it returns, so successive calls give successive started
     * activities.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Failing here shows a wrong navigation directly instead of building an activity from the
        // wrong intent.
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    /** Settings (the mine tab's entry) -> 账号与安全. */
    private fun openAccountSafety(): LoginAccountSafetyActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().visible().get()
        settings.findViewById<View>(R.id.rr_account_safety).performClick()
        return open(LoginAccountSafetyActivity::class.java, nextStarted())
    }

    private fun openSecurityPassword(): SecurityPwdActivity {
        tapShown(openAccountSafety(), com.app.login.R.id.rl_security_pwd)
        return open(SecurityPwdActivity::class.java, nextStarted())
    }

    /** Taps an entry of the page laid out on a phone's screen, as a person can: it has a size. */
    private fun tapShown(page: Activity, id: Int) {
        // A fixed 1080x1920 exact measure and layout give every view a real size; an entry that is
        // gone or laid out empty keeps zero width or height and fails the check below.
        val root = page.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val entry = page.findViewById<View>(id)
        assertTrue("the entry is shown", entry.width > 0 && entry.height > 0)
        entry.performClick()
    }

    private fun submitPassword(page: Activity, password: String, again: String) {
        // Every submission uses the same SMS code, so only the two password fields vary between
        // cases.
        page.findViewById<EditText>(R.id.et_code).setText("123456")
        page.findViewById<EditText>(R.id.et_security_password).setText(password)
        page.findViewById<EditText>(R.id.et_verify_security_password).setText(again)
        page.findViewById<View>(R.id.to_determine).performClick()
    }

    @Test
    fun tradePasswordIsSetWithTheSmsCode() {
        val page = openSecurityPassword()
        val title = page.findViewById<TextView>(R.id.tv_title)
        // The title is switched only after the page learns whether the account already has a
        // password, so waiting on it also waits for that reply.
        waitFor("title") { title.text.toString() == page.getString(R.string.common_security_set_pwd) }
        page.findViewById<View>(R.id.tv_get_verification).performClick()
        waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "验证码发送成功，请注意查收" }

        submitPassword(page, "135790", "135790")
        // The page closes itself only after a successful save, so finishing is the sign that the
        // server accepted it.
        waitFor("password set") { page.isFinishing }
        assertEquals("135790", user().tradePassword)
        // Opened again, the page knows the account has one (sys/global by the user's id).
        val again = openSecurityPassword()
        val againTitle = again.findViewById<TextView>(R.id.tv_title)
        waitFor("shown as set") { againTitle.text.toString() == again.getString(R.string.common_security_change_pwd) }
    }

    @Test
    fun tradePasswordEntriesAreChecked() {
        val page = openSecurityPassword()
        // Mismatched entries are refused with a toast before anything is sent.
        submitPassword(page, "135790", "135791")
        assertEquals("两次填写的安全密码不一致", ShadowToast.getTextOfLatestToast())
        // A four-digit entry is refused with the format message.
        submitPassword(page, "1357", "1357")
        assertEquals(page.getString(R.string.common_security_wrong_format), ShadowToast.getTextOfLatestToast())
        // Sleeping and idling give any late server reply time to arrive, so the checks below would
        // catch a save that slipped through.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
        assertNull(user().tradePassword)
    }

    /**
     * Insertion order is kept and the brand matches this phone, so only the id and model tell the
     * rows apart.
     */
    private fun trustedDevice(id: String, model: String) = linkedMapOf(
        "deviceId" to id, "deviceBrand" to Build.BRAND, "deviceModel" to model, "loginTime" to "2026-12-01 10:00:00")

    @Test
    fun otherTrustedDeviceIsDeletedAndThisPhoneIsKept() {
        // This phone was recorded at sign-in; another one signed in earlier.
        val trusted = AccountRoutes.trustDevices(user())
        // Sign-in recorded exactly one trusted device, this phone's id.
        assertEquals(setOf(DeviceUtil.getDeviceId()), trusted.keys)
        // Written straight into the map the stub serves, the same map checked at the end, so the
        // deletion must show up there.
        trusted["md5-other"] = trustedDevice("other-phone", "Other model")

        tapShown(openAccountSafety(), com.app.login.R.id.rl_login_devices_manage)
        val page = open(DevicesManageActivity::class.java, nextStarted())
        val list = page.findViewById<RecyclerView>(R.id.rv_device_manage)
        // Both rows must be bound, not just counted, before their views are read.
        waitFor("device rows") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // This phone comes first, marked, and tapping it asks nothing.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_current_device).visibility)
        first.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Tapping this phone's row must open no delete dialog.
        assertTrue(page.supportFragmentManager.fragments.none { it is SelectDialog })

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Searched afresh on each call, because the dialog is added asynchronously after the tap.
        val dialog = { page.supportFragmentManager.fragments.filterIsInstance<SelectDialog>().firstOrNull() }
        waitFor("delete dialog") { dialog()?.view?.findViewById<View>(R.id.tv_confirm) != null }
        dialog()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()

        waitFor("list without the deleted device") { list.adapter?.itemCount == 1 }
        // Only the other phone's entry is gone; this phone's id remains the sole key.
        assertEquals(setOf(DeviceUtil.getDeviceId()), trusted.keys)
    }

    /** A PC sign-in code as the camera sees it: the Y plane of an NV21 frame. */
    private fun qrFrame(text: String, size: Int = 240): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // An NV21 frame is a full-size Y plane followed by half as many chroma bytes: for 240 that
        // is 57600 + 28800 = 86400 bytes. Chroma set to 128 is neutral, so the frame is
        // grey-scale.
        val frame = ByteArray(size * size * 3 / 2) { 128.toByte() }
        // Dark modules become 0 and light ones 255 in the Y plane; the matrix is indexed as
        // column, row.
        for (y in 0 until size) for (x in 0 until size) frame[y * size + x] = if (matrix[x, y]) 0 else 255.toByte()
        return frame
    }

    /** Mine tab's scan icon (ScanUtils) with the camera allowed -> the scanner sees the PC's code. */
    private fun scanPcCode(sign: String): ScanCodeLoginActivity {
        // With the permission granted up front, the scan entry goes straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScanUtils.scanCode(host)
        val scanner = open(MyScanCodeActivity::class.java, nextStarted())
        // The frame is fed straight to the capture helper, bypassing a camera; the test requires
        // it to return true for this frame.
        assertTrue(scanner.captureHelper.onPreviewFrame(qrFrame("https://pc.example/login?ldScanLogin=$sign"), 240, 240))
        waitFor("scan reported") { scanner.isFinishing }
        // The scanner reports the scan to the server before closing, which records it against the
        // sign.
        assertEquals("scanned", StubServer.state().extra["qrcode:$sign"])
        val intent = nextStarted()
        // Only the sign from the URL's query is passed on, not the whole link.
        assertEquals(sign, intent.getStringExtra("url"))
        return open(ScanCodeLoginActivity::class.java, intent)
    }

    @Test
    fun scannedPcSignInIsApproved() {
        // Each test uses its own sign, so their `qrcode:` entries in the stub's state stay apart.
        val page = scanPcCode("PC-7")
        page.findViewById<View>(R.id.login).performClick()
        waitFor("approved") { page.isFinishing }
        assertEquals("verified", StubServer.state().extra["qrcode:PC-7"])
    }

    @Test
    fun cancelRefusesTheScannedSignIn() {
        val page = scanPcCode("PC-8")
        page.findViewById<View>(R.id.cancel).performClick()
        // The refusal is awaited in the server's state first; the page's closing is checked only
        // after that.
        waitFor("refused") { StubServer.state().extra["qrcode:PC-8"] == "refused" }
        assertTrue(page.isFinishing)
    }
}
