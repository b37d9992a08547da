/*
 * Drives the sign-in password change through its screens against the stub server and checks the
 * result by signing in. changePage signs in, opens the choose page, follows its old-password entry
 * to ModifyPwdByOldActivity, fills the three fields and submits; callers then either wait for the
 * page to finish or check the refusal right away. StubServer.reset() runs after each test, because
 * a successful change leaves the stub account with another password.
 */
package com.ld.login

import android.view.View
import android.widget.EditText
import app.account.UserManager
import com.app.login.R
import com.ld.login.ui.activity.LoginActivity
import com.ld.login.ui.activity.ModifyLoginPwdActivity
import com.ld.login.ui.activity.ModifyPwdByOldActivity
import com.ld.stub.server.StubServer
import com.ld.yunphone.DeviceTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The user centre's password page, "use the old password" route, changes the sign-in password. */
@RunWith(RobolectricTestRunner::class)
class ModifyPasswordTest {

    @After
    fun seeded() = StubServer.reset()

    /** Signed in; the password page's old-password button opens the change page, filled in. */
    private fun changePage(old: String, new: String, confirm: String): ModifyPwdByOldActivity {
        DeviceTestSupport.startBackendAndSignIn()
        val choose = Robolectric.buildActivity(ModifyLoginPwdActivity::class.java).setup().get()
        choose.findViewById<View>(R.id.tv_use_old_pwd).performClick()
        // The click only records the started intent on the application shadow, and
        // nextStartedActivity takes it from there. The change page is then built from that intent,
        // so it gets whatever extras the choose page put in.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ModifyPwdByOldActivity::class.java, intent).setup().get()
        page.findViewById<EditText>(R.id.et_old_password).setText(old)
        page.findViewById<EditText>(R.id.et_new_password).setText(new)
        page.findViewById<EditText>(R.id.et_confirm_new_pwd).setText(confirm)
        // Submitting happens inside the helper, so any server answer comes after it returns and
        // callers must wait for it themselves.
        page.findViewById<View>(R.id.tv_confirm).performClick()
        return page
    }

    private fun signsIn(password: String): Boolean {
        // Null means the callback has not come yet. waitUntil polls until it is set, and the !!
        // assumes it was.
        var result: Boolean? = null
        UserManager.getInstance().loginByAccount("13800000000", password) { ok, _ -> result = ok }
        DeviceTestSupport.waitUntil("sign-in") { result != null }
        return result!!
    }

    @Test
    fun newPasswordSignsInAndTheOldOneNoMore() {
        val page = changePage("123456", "abc789", "abc789")
        // The page finishing is the sign that the server took the change.
        DeviceTestSupport.waitUntil("change") { page.isFinishing }
        // The password page signs in again with the new password (event 60).
        DeviceTestSupport.waitUntil("sign-in again") {
            // The match is on path and on the new password, so the earlier sign-in with the old
            // password does not end the wait.
            StubServer.requests().any { it.path == "api/account/login" && it.param("password") == "abc789" }
        }
        assertFalse(signsIn("123456"))
        assertTrue(signsIn("abc789"))
        // The phone signed in with while the password page was open is the sign-in screen's next offer.
        assertEquals("13800000000", Robolectric.buildActivity(LoginActivity::class.java).setup().get().mBinding.etPhone.text.toString())
    }

    @Test
    fun mismatchedConfirmIsRefused() {
        val page = changePage("123456", "abc789", "abc788")
        // This is checked with no wait: the refusal shows straight from the click.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        // No request on the modify path proves the mismatch is caught before the server is asked.
        assertTrue(StubServer.requests().none { it.path == "api/account/password/modify" })
    }
}
