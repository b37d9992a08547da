/*
 * Checks the push-settings screen reached from settings, then the cloud-message manager it leads
 * to. After sign-in, the test waits for the stub server's two settings to appear as rows. It flips
 * the first row's switch and waits until MineRoutes records the change. It then opens the
 * cloud-message manager and closes it with its toolbar's back button.
 */
package com.ld.mine

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import android.widget.LinearLayout
import android.widget.TextView
import app.account.UserManager
import com.ld.lib_base.application.BaseApplication
import com.ld.mine.ui.activity.MessageManagerActivity
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.MineRoutes
import com.ld.xdcloudphone.UiTestUtils
import com.ld.yunphone.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push settings: settings -> message management lists the push settings; a switch changes it at the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MessageManagerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StubServer.startAndPoint()
        }
    }

    @Test
    fun switchChangesThePushSetting() {
        com.ld.yunphone.DeviceTestSupport.startBackendAndSignIn()

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.rr_message_manager).performClick()
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MessageManagerActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(MessageManagerActivity::class.java, intent).setup().get()
        val container = screen.findViewById<LinearLayout>(R.id.push_setting_container)
        // Rows are added once the settings arrive, so the wait is on the row count of 2.
        UiTestUtils.waitFor { container.childCount == 2 }
        val sync = container.getChildAt(0)
        assertEquals("云消息同步", sync.findViewById<TextView>(R.id.tv_push_setting_name).text.toString())
        val switch = sync.findViewById<SwitchCompat>(R.id.switch_push_setting)
        // It starts checked, so the click below turns it off.
        assertTrue(switch.isChecked)

        switch.performClick()
        // The wait ends when the stub's entry 5 reads false, which shows the switch change reached
        // the server.
        UiTestUtils.waitFor { MineRoutes.pushSettings()[5] == false }
        // The switch stays off once the server has answered.
        assertEquals(false, switch.isChecked)

        // The cloud-message row opens the cloud-message manager.
        app.route.ARouterInitHelper.init(RuntimeEnvironment.getApplication())
        screen.findViewById<android.view.View>(R.id.cloud_message_sync_action).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(com.ld.mine.ui.activity.CloudMessageManagerActivity::class.java.name, next.component?.className)
        // Its title bar's back button closes it.
        val manager = Robolectric.buildActivity(com.ld.mine.ui.activity.CloudMessageManagerActivity::class.java, next).setup().get()
        val bar = manager.findViewById<android.view.ViewGroup>(R.id.toolbar)
        (0 until bar.childCount).map(bar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        assertTrue(manager.isFinishing)
    }
}
