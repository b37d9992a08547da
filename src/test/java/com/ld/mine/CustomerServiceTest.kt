/*
 * Checks what the mine tab's online customer service entry does when signed in and when signed
 * out. setUp resets the stub server and the user session before each test, so a test is signed in
 * only if it calls signIn. clickOnlineCustomer hosts MineFragment, clears toasts, clicks the entry
 * and waits for either an activity start or a toast, then returns the host so each test can check
 * which one happened.
 */
package com.ld.mine

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.account.UserManager
import app.image2.UnicornUtil
import com.ld.lib_base.application.BaseApplication
import com.ld.mine.ui.fragment.MineFragment
import com.ld.stub.server.StubServer
import com.ld.xdcloudphone.UiTestUtils
import com.qiyukf.unicorn.ui.ServiceMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The mine tab's online customer service opens the customer-service chat for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CustomerServiceTest {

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
        // The callback may come later, so the wait polls until done is set. assertEquals(true,
        // done) fails on false and also on a null left by a timeout.
        UiTestUtils.waitFor { done != null }
        assertEquals(true, done)
    }

    /** The remote config's customer-service key, saved and loaded the way the app start does. */
    private fun configure(appKey: String) {
        // The key is set first, so saveConfig and init, called after it, run with this key.
        BaseApplication.qiyu_app_key = appKey
        UnicornUtil.saveConfig()
        UnicornUtil.init(RuntimeEnvironment.getApplication())
    }

    private fun clickOnlineCustomer(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // Cleared so the wait below can't end on an older toast.
        ShadowToast.reset()
        mine.requireView().findViewById<android.view.View>(R.id.cl_online_customer).performClick()
        // Either outcome ends the wait; the tests then check which one happened.
        UiTestUtils.waitFor { shadowOf(host).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null }
        return host
    }

    @Test
    fun onlineCustomerOpensTheChat() {
        // No remote key yet: the start configured the chat with the app's default key.
        signIn()
        val intent: Intent = shadowOf(clickOnlineCustomer()).nextStartedActivity
        assertEquals(ServiceMessageActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun signedOutTheChatStaysClosed() {
        // A key is configured but signIn is never called, so the missing session is the only thing
        // left to stop the chat.
        configure("stub-app-key")
        val signedOut = clickOnlineCustomer()
        // No activity was started, and the toast checked next is the one the click caused.
        assertNull(shadowOf(signedOut).nextStartedActivity)
        assertEquals("登录信息已失效， 请重新登录", ShadowToast.getTextOfLatestToast())
    }
}
