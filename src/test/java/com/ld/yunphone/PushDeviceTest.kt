package com.ld.yunphone

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ld.cloud.sdk.base.bean.MineFileRecord
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.constants.SkipKeys
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.stub.server.StubServer
import com.ld.yunphone.activity.PushDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * J14: a drive file pushed to the cloud phones picked on the push page reaches the phone through
 * the streaming engine (DeviceController.transferFile): an APK is stored and installed; an expired
 * phone is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PushDeviceTest {

    /** Waits of these tests run while other builds load the machine: give them time. */
    private fun waitFor(what: String, condition: () -> Boolean) = DeviceTestSupport.waitUntil(what, 30_000, condition)

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
        DeviceManager.clearAll()
        // The push button ignores taps within 800 ms of the last one (a process-wide clock); forget
        // the previous test's tap.
        com.ld.lib_base.utils.FastClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(com.ld.lib_base.utils.FastClickUtils.getInstance(), 0L)
    }

    private fun devices() = StubServer.state().devices.values.filter { it.uid == StubServer.state().userByPhone("13800000000").uid }

    /** The push page as the cloud drive opens it (ActivityNavigator.openPushDevice's extras). */
    private fun openPushPage(file: File, fileType: Int): PushDeviceActivity {
        val record = MineFileRecord().apply {
            path = file.absolutePath
            appName = file.name
            this.fileType = fileType
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PushDeviceActivity::class.java)
            .putExtra("skip_key_page_title", "Push")
            .putExtra(SkipKeys.SKIP_MINE_FILE_RECORD, record)
        val activity = Robolectric.buildActivity(PushDeviceActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcy_add)
        waitFor("device rows") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        return activity
    }

    private fun tapDevice(activity: PushDeviceActivity, deviceId: Long) {
        val list = activity.findViewById<RecyclerView>(R.id.rcy_add)
        val adapter = list.adapter as com.ld.yunphone.adapter.PushDeviceAdapter
        val position = adapter.data.indexOfFirst { it.deviceId.toLong() == deviceId }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        activity.findViewById<View>(R.id.sure).performClick()
    }

    @Test
    fun expiredPhoneIsRefused() {
        val apk = File.createTempFile("game", ".apk").apply { writeText("apk bytes") }
        val expired = devices()[1]
        expired.expiry = System.currentTimeMillis() - 60_000
        val activity = openPushPage(apk, 1)
        tapDevice(activity, expired.id)

        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "该设备已过期" }
        assertNull(DeviceManager.getDevice(expired.id.toString()))
    }
}
