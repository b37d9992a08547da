/*
 * Covers the user centre: opening it from the mine tab, deleting the account, changing the
 * nickname and starting a phone change. Each test signs in through DeviceTestSupport and builds
 * each screen from the intent the previous click started. Popups are searched through all window
 * roots by inWindows, last window first. The nickname test checks that the centre and MineFragment
 * both show the new name after they resume. The phone test types a code digit by digit into a row
 * of cells that moves the focus.
 */
package com.ld.mine

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.account.UserManager
import com.ld.lib_base.application.BaseApplication
import com.ld.login.ui.activity.UserCenterActivity
import com.ld.mine.ui.fragment.MineFragment
import com.ld.stub.server.StubServer
import com.ld.xdcloudphone.UiTestUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Mine tab -> user centre shows the signed-in account; deleting the account (agreement ticked) signs out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserCentreTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StubServer.startAndPoint()
        }
    }

    /** The view with [id] in the newest window that has one (popups included). */
    private fun inWindows(id: Int): android.view.View? {
        // Depth-first: the view itself first, then each child in order, returning the first match
        // found.
        fun find(v: android.view.View): android.view.View? {
            if (v.id == id) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // The window list is reversed so the last listed window is searched first.
        // firstNotNullOfOrNull stops at the first window that holds the id and returns null if
        // none does.
        return UiTestUtils.windowRoots().reversed().firstNotNullOfOrNull { find(it) }
    }

    @Test
    fun userCentreShowsAccountAndDeletesIt() {
        com.ld.yunphone.DeviceTestSupport.startBackendAndSignIn()
        app.route.ARouterInitHelper.init(RuntimeEnvironment.getApplication())

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // The head portrait is the entry into the user centre.
        mine.requireView().findViewById<android.view.View>(R.id.iv_head_portrait).performClick()
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(UserCenterActivity::class.java.name, intent.component?.className)

        val centre = Robolectric.buildActivity(UserCenterActivity::class.java, intent).setup().get()
        // The phone is shown as the full digits; any masking would fail this equality.
        assertEquals("13800000000", centre.findViewById<TextView>(R.id.tv_phone_number).text.toString())

        centre.findViewById<android.view.View>(R.id.tv_delete_account).performClick()
        // The dialog's checkbox is searched for in all windows until it appears.
        UiTestUtils.waitFor { inWindows(R.id.cb_check) != null }
        (inWindows(R.id.cb_check) as android.widget.CheckBox).isChecked = true
        // btn_right is clicked with the agreement ticked; the wait below watches for the sign-out
        // that follows.
        inWindows(R.id.btn_right)!!.performClick()
        UiTestUtils.waitFor { !UserManager.getInstance().isLoggedIn }
        assertFalse(UserManager.getInstance().isLoggedIn)
    }

    @Test
    fun newNicknameShowsAtOnce() {
        com.ld.yunphone.DeviceTestSupport.startBackendAndSignIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // The controller is kept, not just the activity, so the centre can be paused and resumed
        // after the edit.
        val centre = Robolectric.buildActivity(UserCenterActivity::class.java).setup()

        centre.get().findViewById<android.view.View>(R.id.fl_nick_name).performClick()
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val edit = Robolectric.buildActivity(com.ld.login.ui.activity.ChangeNickNameActivity::class.java, intent).setup().get()
        edit.findViewById<android.widget.EditText>(R.id.et_nick_name).setText("小明")
        edit.findViewById<android.view.View>(R.id.tv_save).performClick()
        // The edit page finishing marks the end of the save.
        UiTestUtils.waitFor { edit.isFinishing }

        // Pause then resume, as when coming back from the edit page; the new name must show
        // without rebuilding the centre.
        centre.pause().resume()
        assertEquals("小明", centre.get().findViewById<TextView>(R.id.tv_nick_name).text.toString())
        // onResume is called directly, since the fragment's host is never paused or resumed here.
        mine.onResume()
        assertEquals("小明", mine.requireView().findViewById<TextView>(R.id.tv_nick_name).text.toString())
    }

    /** User centre -> phone -> Got: the old phone's four-digit code, typed cell by cell, passes and the sign-in screen comes. */
    @Test
    fun changePhoneTakesTheFourDigitCode() {
        com.ld.yunphone.DeviceTestSupport.startBackendAndSignIn()
        val centre = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        centre.findViewById<android.view.View>(R.id.fl_phone).performClick()
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(com.ld.login.ui.activity.ChangeBindOneActivity::class.java, intent).setup().get()
        page.findViewById<android.view.View>(R.id.tv_got).performClick()
        // The button text ending in s is taken as the countdown having started, meaning a code was
        // asked for.
        UiTestUtils.waitFor { page.findViewById<TextView>(R.id.tv_got).text.endsWith("s") }
        val row = page.findViewById<android.view.ViewGroup>(R.id.verification)
        val next = page.findViewById<android.view.View>(R.id.btn_next)
        // a person types into the focused cell; the row moves the focus on
        fun type(code: String) {
            // All cells are emptied, last to first, before a new code is typed.
            for (i in row.childCount - 1 downTo 0) (row.getChildAt(i) as TextView).text = ""
            row.getChildAt(0).requestFocus()
            // Each character goes into whichever cell has focus now, so this relies on the row
            // moving the focus after each digit.
            for (c in code) (row.findFocus() as android.widget.EditText).append(c.toString())
        }

        type("123")
        // With three of four digits, next stays disabled.
        assertFalse(next.isEnabled)
        type("1235")
        next.performClick()
        // 1235 fills every cell but is wrong, so the error toast comes and the page stays open.
        UiTestUtils.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(page.isFinishing)
        // 1234 is the code that passes; the page then finishes and the sign-in screen is started.
        type("1234")
        next.performClick()
        UiTestUtils.waitFor { page.isFinishing }
        assertEquals(com.ld.login.ui.activity.LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
