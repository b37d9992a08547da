package com.ld.yunphone

import android.os.Looper
import app.account.UserManager
import com.ld.stub.server.StubServer
import org.robolectric.Shadows.shadowOf

/** Shared steps of the device-page tests: a fresh stand-in backend and the seeded user signed in. */
object DeviceTestSupport {

    fun startBackendAndSignIn() {
        StubServer.startAndPoint()
        StubServer.reset()
        UserManager.resetForTest()
        var result: Boolean? = null
        UserManager.getInstance().loginByAccount("13800000000", "123456") { ok, _ -> result = ok }
        waitUntil("sign-in") { result != null }
        check(result == true) { "seeded user did not sign in" }
    }

    /** Runs the main looper until condition holds (network answers arrive on other threads). */
    fun waitUntil(what: String, millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
