/*
 * Drives the welfare-code exchange screen, opened from the mine tab and from settings, against the
 * stub server. codeIsRedeemedOnce signs in and opens ExChangeActivity from MineFragment's entry.
 * It redeems MineRoutes.WELFARE_CODE, confirms the success popup and counts the user's coupons in
 * stub state. It then builds a second screen from the same intent and expects the server's
 * refusal. The settings test only checks which screen that entry starts.
 */
package com.ld.mine

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.account.UserManager
import com.ld.lib_base.application.BaseApplication
import com.ld.mine.ui.activity.ExChangeActivity
import com.ld.mine.ui.fragment.MineFragment
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.MineRoutes
import com.ld.xdcloudphone.UiTestUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Mine tab -> welfare code; a valid code is redeemed once, a second try shows the server's refusal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ExchangeWelfareTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // @BeforeClass needs a static method, hence @JvmStatic in the companion.
            StubServer.startAndPoint()
        }
    }

    @Test
    fun codeIsRedeemedOnce() {
        com.ld.yunphone.DeviceTestSupport.startBackendAndSignIn()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // The intent this entry starts is kept and used again for the second try.
        mine.requireView().findViewById<android.view.View>(R.id.tv_cd_key).performClick()
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(ExChangeActivity::class.java.name, intent.component?.className)
        // The controller is built from the entry's own intent, so the screen gets the same extras
        // as in the app.
        val controller = Robolectric.buildActivity(ExChangeActivity::class.java, intent).setup()
        val screen = controller.get()

        screen.binding.exchangeInput.setText(MineRoutes.WELFARE_CODE)
        screen.binding.exchangeButton.performClick()
        val ok = screen.getString(R.string.common_congratulation_get)
        // The success popup is found by its text; its confirm button is then looked up in the
        // text's parent.
        UiTestUtils.waitFor { UiTestUtils.findByText(ok) != null }
        // Confirming a success closes the page.
        (UiTestUtils.findByText(ok).parent as android.view.View).findViewById<android.view.View>(R.id.btn_confirm).performClick()
        assertTrue(screen.isFinishing)
        // The coupon the answer tells of is the user's now (the coupon page lists the user's coupons).
        assertEquals(2, StubServer.state().coupons.values.count { it.uid == StubServer.state().userByPhone("13800000000").uid })

        // A fresh screen from the same intent, so nothing left on the first screen affects the
        // second try.
        val again = Robolectric.buildActivity(ExChangeActivity::class.java, intent).setup().get()
        again.binding.exchangeInput.setText(MineRoutes.WELFARE_CODE)
        again.binding.exchangeButton.performClick()
        UiTestUtils.waitFor { UiTestUtils.findByText(MineRoutes.WELFARE_BAD_MSG) != null }
        // The server's refusal message and the app's cannot-exchange text must both be on screen.
        assertTrue(UiTestUtils.findByText(again.getString(R.string.common_cannot_exchange)) != null)
        // A refusal leaves the screen open, unlike a confirmed success.
        assertFalse(again.isFinishing)
    }

    @Test
    fun settingsWelfareEntryOpensTheWelfarePage() {
        // No sign-in here: the test only checks which activity the entry starts.
        val settings = Robolectric.buildActivity(com.ld.yunphone.activity.SettingActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.tv_about_xd).performClick()
        val intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExChangeActivity::class.java.name, intent.component?.className)
    }
}
