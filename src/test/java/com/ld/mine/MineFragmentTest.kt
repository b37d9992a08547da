/*
 * Checks what MineFragment shows when signed in and when signed out, and where its transfer entry
 * leads. setUp resets the stub server and the user session before each test. signIn and showMine
 * run the main looper by hand, so anything posted to it is handled inside the test. showMine hosts
 * the fragment in a bare themed FragmentActivity, commits it at once and idles the looper before
 * returning it.
 */
package com.ld.mine

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.account.UserManager
import com.ld.lib_base.application.BaseApplication
import com.ld.mine.ui.fragment.MineFragment
import com.ld.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mine tab shows the signed-in user (name and id) and asks the server for its messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MineFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StubServer.startAndPoint()
        }
    }

    @Before
    fun setUp() {
        StubServer.reset()
        UserManager.resetForTest()
    }

    private fun signIn() {
        var done: Boolean? = null
        UserManager.getInstance().loginByAccount("13800000000", "123456") { ok, _ -> done = ok }
        // Polls for up to 10 seconds, idling the main looper each round so a callback posted there
        // can run. If the callback never comes, done stays null and the assert below fails.
        val end = System.currentTimeMillis() + 10_000
        while (done == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The 10 ms sleep between idles gives work on other threads time to move on.
            Thread.sleep(10)
        }
        assertEquals(true, done)
    }

    private fun showMine(): MineFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idles once more so work posted while the fragment was created is done before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun showsSignedInUser() {
        signIn()
        val fragment = showMine()
        val user = UserManager.getInstance()
        assertEquals("10001", user.userId)
        val shown = fragment.requireView().findViewById<android.widget.TextView>(R.id.tv_user_id).text.toString()
        // contains rather than equals, since the shown text may hold more than the id; the shown
        // text is passed as the failure message.
        assertTrue(shown, shown.contains("10001"))
        val name = fragment.requireView().findViewById<android.widget.TextView>(R.id.tv_nick_name).text.toString()
        assertTrue(name.isNotEmpty())
        val end = System.currentTimeMillis() + 5_000
        // The message request may go out some time after the fragment shows. This polls the
        // recorded requests for up to 5 seconds without idling the looper, and endsWith matches
        // the path whatever prefix it carries.
        while (StubServer.requests().none { it.path.endsWith("api/rest/sys/msg/list") } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        assertTrue(StubServer.requests().any { it.path.endsWith("api/rest/sys/msg/list") })
    }

    @Test
    fun signedOutShowsLoginPrompt() {
        // No sign-in in this test; the session is also cleared before the fragment is shown.
        UserManager.getInstance().clearSession(BaseApplication.getContext(), null)
        val fragment = showMine()
        val name = fragment.requireView().findViewById<android.widget.TextView>(R.id.tv_nick_name).text.toString()
        // The nickname field holds the sign-in prompt string instead of a name.
        assertEquals(fragment.getString(R.string.mine_click_login), name)
    }

    @Test
    fun transferEntryOpensThePickerAndPagelessEntriesShowNoWord() {
        signIn()
        val fragment = showMine()
        val view = fragment.requireView()
        // Each of these three entries must show empty text.
        for (id in listOf(R.id.tv_auto_renew_manage, R.id.tv_change_system, R.id.tv_download_center)) {
            assertEquals("", view.findViewById<android.widget.TextView>(id).text.toString())
        }
        view.findViewById<android.view.View>(R.id.tv_transfer_device).performClick()
        // The intent is read from the fragment's host activity.
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(com.ld.yunphone.activity.SelectDeviceActivity::class.java.name, intent.component?.className)
        // The parcelable extra under SKIP_JUMP_ACTIVITY must equal JumpActivity.TRANSFER_DEVICE.
        assertEquals(com.ld.lib_common.bean.JumpActivity.TRANSFER_DEVICE,
            intent.getParcelableExtra<com.ld.lib_common.bean.JumpActivity>(com.ld.lib_base.constants.SkipKeys.SKIP_JUMP_ACTIVITY))
    }
}
