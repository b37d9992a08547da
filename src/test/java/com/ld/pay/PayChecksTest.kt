/*
 * These tests check AlipayImpl's callback outcomes and the WeChat visibility check under
 * Robolectric. The static PayTask.resultStatus field is set by reflection: "4000" after every
 * test, "9000" only in the paid test. payWithAlipay runs pay on a fresh Activity, then pumps the
 * main looper until Recorder holds an outcome or five seconds pass. The WeChat test installs a
 * package in the shadow package manager and watches PermissionChecker's answer change.
 */
package com.ld.pay

import android.app.Activity
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ld.pay.api.PayCallback
import com.ld.pay.entry.Result
import com.ld.pay.impl.AlipayImpl
import com.ld.pay.util.PayAppUtils
import com.ld.pay.util.PermissionChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pay module's checks: Alipay pay through the code's AlipayImpl leaves the order unpaid
 * (the Alipay stand-in never pays; only this test switches it to paid, by reflection), and
 * WeChat pay is refused while the WeChat app cannot be seen.
 */
@RunWith(RobolectricTestRunner::class)
class PayChecksTest {

    /**
     * onFailure records nothing, so an outcome sent there leaves done false and the wait runs its
     * full five seconds.
     */
    private class Recorder : PayCallback {
        var success = false
        var failure: String? = null
        var result: String? = null
        override fun onStart() {}
        override fun onFailure(code: String?, error: String?) {}
        override fun onCouponSuccess() { success = true }
        override fun onCouponFailure(msg: String?) { failure = msg }
        override fun onResult(result: String?) { this.result = result }
        override fun onWarning(msg: String?) {}
        override fun onFinish() {}
        val done get() = success || failure != null || result != null
    }

    /**
     * This restores "4000" so that a "9000" set in one test cannot carry into another, whatever
     * order JUnit runs them in.
     */
    @After
    fun resetStandIn() = setAlipayStandInStatus("4000")

    private fun setAlipayStandInStatus(status: String) {
        // A static field, hence the null receiver in set.
        val field = com.alipay.sdk.app.PayTask::class.java.getDeclaredField("resultStatus")
        field.isAccessible = true
        field.set(null, status)
    }

    private fun alipayOrder(): Result = Result().apply {
        resultCode = 0
        orderString = "biz_content=stand-in&out_trade_no=B1"
    }

    private fun payWithAlipay(): Recorder {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recorder = Recorder()
        AlipayImpl(activity, alipayOrder(), recorder).pay()
        // The five-second deadline uses wall-clock time, not Robolectric's clock.
        val end = System.currentTimeMillis() + 5000
        while (!recorder.done && System.currentTimeMillis() < end) {
            // idle runs main-thread work posted so far, and the sleep lets work on other threads
            // post more before the next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return recorder
    }

    @Test
    fun alipayLeavesTheOrderUnpaid() {
        val recorder = payWithAlipay()
        assertFalse(recorder.success)
        assertNull(recorder.result)
        assertNotNull(recorder.failure)
        // The status in the message is the "4000" left by resetStandIn.
        assertEquals("支付失败, status: 4000", recorder.failure)
    }

    @Test
    fun alipayPaidOnlyWhenTheTestSaysSo() {
        // This has to happen before payWithAlipay, which reads the status during pay.
        setAlipayStandInStatus("9000")
        val recorder = payWithAlipay()
        assertTrue(recorder.success)
        assertNull(recorder.failure)
    }

    @Test
    fun wechatPayNeedsTheWeChatAppVisible() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertFalse(PayAppUtils.isPayAppInstalled(context))
        assertFalse(PermissionChecker.isGranted(context))
        // Adding a package named PayAppUtils.WECHAT_PACKAGE is all that turns isGranted from false
        // to true here.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = PayAppUtils.WECHAT_PACKAGE })
        assertTrue(PermissionChecker.isGranted(context))
    }
}
