/*
 * Checks, using the local account server, that a phone sign-in saves a session that survives a
 * fresh UserManager, that sign-out clears it and tells the server, and that failed sign-ins behave
 * correctly. Results arrive through callbacks that store them in a shared field, which awaitResult
 * polls while running the main looper.
 */
package app.account

import android.os.Looper
import com.ld.lib_base.application.BaseApplication
import com.ld.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-in with phone + password against the stand-in account server, the kept session, and sign-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserManagerTest {

    /**
     * Set by each sign-in callback and read by awaitResult; it stays null until an answer arrives.
     */
    private var result: Pair<Boolean, String?>? = null

    @Before
    fun setUp() {
        // The server is started and UserManager is pointed at it before the manager is reset, so
        // each test starts signed out against that server.
        StubServer.startAndPoint()
        StubServer.reset()
        UserManager.resetForTest()
    }

    /**
     * Callbacks are posted to the main looper, so it is idled on each 10 ms poll; with no answer
     * after 10 seconds the test fails.
     */
    private fun awaitResult(): Pair<Boolean, String?> {
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: throw AssertionError("no sign-in result")
    }

    @Test
    fun signInKeepsSessionAndSignOutEndsIt() {
        val users = UserManager.getInstance()
        users.loginByAccount("13800000000", "123456") { ok, msg -> result = ok to msg }
        assertTrue(awaitResult().first)
        assertTrue(users.isLoggedIn())
        assertEquals("10001", users.userId)
        // Pushes addressed to the user reach this device: JPush alias and tag are the uid.
        assertEquals("10001", cn.jpush.android.api.JPushInterface.getAlias())
        assertEquals(setOf("10001"), cn.jpush.android.api.JPushInterface.getTags())
        // Saved so the token can be compared once the manager has been rebuilt from storage.
        val token = users.token
        assertNotNull(token)

        // A new process reads the kept session.
        UserManager.resetForTest()
        assertEquals("10001", UserManager.getInstance().userId)
        assertEquals(token, UserManager.getInstance().token)

        // Sign-out clears the local state right away, but the logout request may reach the server
        // later, so the loop below waits up to 5 seconds for it.
        UserManager.getInstance().logoutWithContext(BaseApplication.getContext())
        assertFalse(UserManager.getInstance().isLoggedIn())
        assertNull(UserManager.getInstance().userId)
        assertNull(cn.jpush.android.api.JPushInterface.getAlias())
        assertTrue(cn.jpush.android.api.JPushInterface.getTags().isEmpty())
        val end = System.currentTimeMillis() + 5_000
        while (StubServer.requests().none { it.path.endsWith("api/account/logout") } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        assertTrue(StubServer.requests().any { it.path.endsWith("api/account/logout") })
    }

    @Test
    fun autoSignInThatCannotReachServerKeepsSession() {
        val users = UserManager.getInstance()
        users.loginByAccount("13800000000", "123456") { ok, msg -> result = ok to msg }
        assertTrue(awaitResult().first)
        // Cleared so awaitResult waits for autoLogin's own answer and not the earlier sign-in
        // result.
        result = null
        // Nothing listens there: the request fails before any server answers.
        System.setProperty("ld.baseUrl", "http://127.0.0.1:1/")
        try {
            users.autoLogin { ok, msg -> result = ok to msg }
            assertFalse(awaitResult().first)
        } finally {
            // Points the manager back at the server for the tests that follow, even if the
            // assertion above fails.
            StubServer.startAndPoint()
        }
        // A failed network call must not end the session that was already saved.
        assertTrue(users.isLoggedIn())
        assertEquals("10001", users.userId)
    }

    @Test
    fun wrongPasswordDoesNotSignIn() {
        UserManager.getInstance().loginByAccount("13800000000", "wrong") { ok, msg -> result = ok to msg }
        val (ok, msg) = awaitResult()
        assertFalse(ok)
        // The server's error message is passed to the callback unchanged.
        assertEquals("账号或密码错误", msg)
        assertFalse(UserManager.getInstance().isLoggedIn())
    }
}
