/*
 * Checks the activation-code screen, reached from the mine tab, against the codes MineRoutes
 * serves. The server starts once for the class and every test signs in first. openFromMineTab
 * hosts MineFragment in a bare FragmentActivity, clicks the activation entry and builds
 * ActiveCodeActivity from the intent that click started. submit clears the toast shadow before
 * typing and clicking, so a later wait only sees toasts from this submit; confirmValidCode adds
 * the popup step. The tests cover an unknown code, a code used twice, and a code placed on a
 * device picked through the change screen.
 */
package com.ld.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.UserManager
import com.ld.lib_base.application.BaseApplication
import com.ld.mine.ui.activity.ActiveCodeActivity
import com.ld.mine.ui.fragment.MineFragment
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.MineRoutes
import com.ld.xdcloudphone.UiTestUtils
import com.ld.xdcloudphone.ui.activity.HomeActivity
import com.ld.yunphone.DeviceTestSupport.waitUntil
import com.ld.yunphone.activity.SelectChangeDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The activation code typed on the mine tab's activation screen is checked by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ActiveCodeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // @BeforeClass needs a static method, hence @JvmStatic inside the companion object.
            StubServer.startAndPoint()
        }
    }

    @Before
    fun signIn() {
        // This runs before each test, so every test starts signed in.
        com.ld.yunphone.DeviceTestSupport.startBackendAndSignIn()
    }

    /** Mine tab -> activation code entry -> the activation screen. */
    private fun openFromMineTab(): ActiveCodeActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The bare host gets the app theme before MineFragment's views are inflated into it.
        host.setTheme(R.style.AppTheme)
        val fragment = MineFragment()
        // commitNow adds the fragment at once, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<android.view.View>(R.id.tv_active_code).performClick()
        val intent: Intent = shadowOf(host).nextStartedActivity
        // This fails here if the entry opened some other screen.
        assertEquals(ActiveCodeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ActiveCodeActivity::class.java, intent).setup().get()
    }

    private fun submit(activity: ActiveCodeActivity, code: String) {
        // The toast shadow is cleared first, so the waits after a submit can't be met by a toast
        // left from an earlier step.
        ShadowToast.reset()
        activity.binding.input.setText(code)
        activity.binding.confirm.performClick()
    }

    /** A valid code opens the confirm popup; its active button confirms the code. */
    private fun confirmValidCode(activity: ActiveCodeActivity) {
        submit(activity, MineRoutes.VALID_CODE)
        // The popup is found by its title text rather than through the activity, and its buttons
        // and rows are then looked up in the title's parent.
        UiTestUtils.waitFor { UiTestUtils.findByText(activity.getString(R.string.mine_confirm_active)) != null }
        val title = UiTestUtils.findByText(activity.getString(R.string.mine_confirm_active))
        val active = (title.parent as android.view.View).findViewById<android.view.View>(R.id.tv_active)
        assertNotNull(active)
        // A new device's code: the renewal rows (device id, remaining time) stay hidden.
        assertEquals(android.view.View.GONE, (title.parent as android.view.View).findViewById<android.view.View>(R.id.ll_device_id).visibility)
        // A second reset makes the wait below end on the active button's toast, not on one from
        // the submit.
        ShadowToast.reset()
        active!!.performClick()
        UiTestUtils.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.mine_active_successful), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongCodeShowsTheCodesError() {
        val activity = openFromMineTab()
        submit(activity, "NOSUCHCODE")
        UiTestUtils.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(MineRoutes.INVALID_MSG, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun validCodeIsConfirmedOnceThenReportedUsed() {
        val activity = openFromMineTab()
        confirmValidCode(activity)
        assertEquals("", activity.binding.input.text.toString())
        // No device was picked: the code's 30 days come as a new device.
        assertEquals(3, StubServer.state().devicesOf(StubServer.state().userByPhone("13800000000").uid).size)

        // The same code a second time now gets the server's used message.
        submit(activity, MineRoutes.VALID_CODE)
        UiTestUtils.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(MineRoutes.USED_MSG, ShadowToast.getTextOfLatestToast())
        // Drains the main looper so work left from this submit finishes inside the test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun codeGoesOnTheDevicePickedThroughChange() {
        // The main screen stores the device types the picker lists.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Type 2's name turning non-empty is taken as the sign that the cache is filled.
        waitUntil("device types") { com.ld.lib_common.utils.CacheUtils.getCardTypeName(2).isNotEmpty() }
        val activity = openFromMineTab()
        activity.findViewById<android.view.View>(R.id.tv_multi_change).performClick()
        // The picker was started for a result, so the pick comes back through receiveResult below.
        val asked = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectChangeDeviceActivity::class.java, asked.intent).setup().get()
        val rows = picker.findViewById<RecyclerView>(com.ld.yunphone.R.id.rcy_device_list)
        waitUntil("devices") { (rows.adapter?.itemCount ?: 0) == 2 }
        // A RecyclerView has no child views until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2000)
        // Position 1 is the second of the two rows; the test expects it to be the device named
        // Cloud phone 2.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        picker.findViewById<android.view.View>(com.ld.yunphone.R.id.tv_next).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Hands the picker's result intent to the activation screen as if the picker had returned.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        val state = StubServer.state()
        val uid = state.userByPhone("13800000000").uid
        val device = state.devicesOf(uid).single { it.name == "Cloud phone 2" }
        // device is the stub state's own object, so reading device.expiry again after confirming
        // sees the server's update.
        val expiry = device.expiry
        confirmValidCode(activity)
        // The code's 30 days go on the picked device; no device is added.
        assertEquals(30L * 24 * 3_600_000L, device.expiry - expiry)
        // Still two devices here, against three in the test where no device was picked.
        assertEquals(2, state.devicesOf(uid).size)
    }
}
