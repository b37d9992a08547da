package com.ld.mine

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.account.UserManager
import com.ld.lib_base.application.BaseApplication
import com.ld.mine.ui.activity.ActiveCodeActivity
import com.ld.mine.ui.fragment.MineFragment
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.MineRoutes
import com.ld.xdcloudphone.UiTestUtils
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

/** J18: the activation code typed on the mine tab's activation screen is checked by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ActiveCodeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StubServer.startAndPoint()
        }
    }

    @Before
    fun signIn() {
        com.ld.yunphone.DeviceTestSupport.startBackendAndSignIn()
    }

    /** Mine tab -> activation code entry -> the activation screen. */
    private fun openFromMineTab(): ActiveCodeActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val fragment = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<android.view.View>(R.id.tv_active_code).performClick()
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(ActiveCodeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ActiveCodeActivity::class.java, intent).setup().get()
    }

    private fun submit(activity: ActiveCodeActivity, code: String) {
        ShadowToast.reset()
        activity.binding.input.setText(code)
        activity.binding.confirm.performClick()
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
        submit(activity, MineRoutes.VALID_CODE)
        // A valid code opens the confirm popup; its active button confirms the code.
        UiTestUtils.waitFor { UiTestUtils.findByText(activity.getString(R.string.mine_confirm_active)) != null }
        val title = UiTestUtils.findByText(activity.getString(R.string.mine_confirm_active))
        val active = (title.parent as android.view.View).findViewById<android.view.View>(R.id.tv_active)
        assertNotNull(active)
        ShadowToast.reset()
        active!!.performClick()
        UiTestUtils.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.mine_active_successful), ShadowToast.getTextOfLatestToast())
        assertEquals("", activity.binding.input.text.toString())
        // No device was picked: the code's 30 days come as a new device.
        assertEquals(3, StubServer.state().devicesOf(StubServer.state().userByPhone("13800000000").uid).size)

        submit(activity, MineRoutes.VALID_CODE)
        UiTestUtils.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(MineRoutes.USED_MSG, ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
